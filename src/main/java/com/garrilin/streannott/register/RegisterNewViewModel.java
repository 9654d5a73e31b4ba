/*
 * Validates a registration form and submits it to the auth API, publishing every outcome through
 * LiveData. The screen reads the RegisterField getters to decide which inputs are shown and
 * required, then passes each value with its flag into registerValidate. registerValidate computes
 * a FormState per field, combines them into finalState, builds a RegisterUser and posts both as a
 * RegisterFormState. A caller then hands that user to register, which posts true to
 * startRegistrationState and later posts a RegistrationResult from the Retrofit callback.
 * postValue is used throughout, so observers receive values on the main thread whichever thread
 * called in.
 */
package com.garrilin.streannott.register;

import android.text.TextUtils;
import android.util.Patterns;
import android.view.View;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.CustomError;
import com.garrilin.streannott.model.post.RegisterUser;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.Logger;

import java.lang.annotation.Annotation;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.concurrent.TimeUnit;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class RegisterNewViewModel extends ViewModel {

    /**
     * A private mutable holder paired with a read-only LiveData view, as in the two pairs below,
     * so only this class can post values.
     */
    private final MutableLiveData<RegisterFormState> registerStateMutableLiveData = new MutableLiveData<>();
    public LiveData<RegisterFormState> registerState = registerStateMutableLiveData;

    private final MutableLiveData<RegistrationResult> registrationResultMutable = new MutableLiveData<>();
    public LiveData<RegistrationResult> registrationResult = registrationResultMutable;

    private final MutableLiveData<Boolean> startRegistrationMutable = new MutableLiveData<>();
    public LiveData<Boolean> startRegistrationState = startRegistrationMutable;

    /**
     * Each value is paired with a flag, and a field whose flag is false always validates as VALID.
     * The result is posted rather than returned, so callers must observe registerState. Most
     * strings are dereferenced only when their flag is set, but email is lowercased
     * unconditionally and must not be null. code is copied into the user without any validation.
     */
    public void registerValidate(boolean isTerm, boolean isTermShown,
                                 String fName, boolean isNameShown,
                                 String surname, boolean isSurNameShown,
                                 String password, boolean isPasswordShown,
                                 String confirmPassword, boolean isConfirmPasswordShown,
                                 String email, boolean isEmailMandatory,
                                 String confirmEmail, boolean isConfirmShown,
                                 String phone, boolean isPhone,
                                 String country, boolean isCountry,
                                 int gender, boolean isGender,
                                 long birthDate, boolean isBirthday,
                                 String code,
                                 String sports, boolean isSports,
                                 String year, boolean isYearShown,
                                 String ageRange, boolean isAgeRangeShown,
                                 String favoriteActor, boolean isFavoriteActor,
                                 boolean subscribedForEmailMarketing) {
        RegisterFormState registrationForm = new RegisterFormState();
        registrationForm.terms = validateTerms(isTerm, isTermShown);
        registrationForm.fName = validateName(fName, isNameShown);
        registrationForm.surname = validateName(surname, isSurNameShown);
        registrationForm.password = validatePassword(password, isPasswordShown);
        registrationForm.confirmPassword = validateConfirmPassword(password, confirmPassword, isConfirmPasswordShown);
        registrationForm.email = validateEmail(email, isEmailMandatory);
        registrationForm.confirmEmail = validateConfirmEmail(email, confirmEmail, isConfirmShown);
        registrationForm.phone = validatePhone(phone, isPhone);
        registrationForm.gender = validateGender(gender, isGender);
        registrationForm.country = validateCountry(country, isCountry);
        registrationForm.birthday = validateBirthday(birthDate, isBirthday);

        registrationForm.year = validateYear(year, isYearShown);
        registrationForm.ageRange = validateAgeRange(ageRange, isAgeRangeShown);
        registrationForm.sport = validateSport(sports, isSports);
        registrationForm.favoriteActor = validateFavoriteActor(favoriteActor, isFavoriteActor);

        // Reads every per-field state assigned above, so it must stay after them.
        registrationForm.finalState = validateForm(registrationForm);

        // The user is built whether or not the form is valid; finalState is what tells an observer
        // whether it is ready to submit.
        RegisterUser user = new RegisterUser();
        user.setFirstname(fName);
        user.setLastname(surname);
        user.setPassword(password);

        // The same lowercased email is reused as the username below.
        user.setEmails(Arrays.asList(email.toLowerCase()));
        user.setCountry(country);
        user.setPhone(phone);
        user.setGender(gender);

        // Zero means no birthday was picked, which validateBirthday also treats as unset, so the
        // date is only sent when one exists.
        if (birthDate != 0) {
            user.setDateOfBirth(birthDate);
        }
        user.setUsername(email.toLowerCase());
        user.setResellerId("YOUR_RESELLER_ID");
        user.setSubscribedForEmailMarketing(subscribedForEmailMarketing);

        // TextUtils.isEmpty treats null and "" alike, so these optional values may be null and are
        // then simply left unset.
        if (!TextUtils.isEmpty(favoriteActor)) {
            user.setFavoriteActor(favoriteActor);
        }
        if (!TextUtils.isEmpty(code)) {
            user.setVoucherCode(code);
        }
        if (!TextUtils.isEmpty(sports)) {
            user.setSports(Arrays.asList(sports));
        }
        // A non-numeric year such as "19x0" throws NumberFormatException, which marks year INVALID
        // and leaves yearOfBirth unset.
        if (!TextUtils.isEmpty(year)) {
            try {
                user.setYearOfBirth(Integer.parseInt(year));
            } catch (Exception e) {
                registrationForm.year = FormState.INVALID;
            }
        }

        registrationForm.user = user;

        // If this is posted twice before the main thread runs, observers see only the last form.
        registerStateMutableLiveData.postValue(registrationForm);
    }

    /**
     * Same pattern as validateYear, validateAgeRange and validateFavoriteActor: a hidden field
     * always passes, and a shown one fails only when null or empty.
     */
    private FormState validateSport(String sports, boolean isSports) {
        if (!isSports)
            return FormState.VALID;

        if (TextUtils.isEmpty(sports))
            return FormState.INVALID;

        return FormState.VALID;
    }

    private FormState validateYear(String year, boolean isYearShown) {
        if (!isYearShown)
            return FormState.VALID;

        if (TextUtils.isEmpty(year))
            return FormState.INVALID;

        return FormState.VALID;
    }

    private FormState validateAgeRange(String ageRange, boolean isAgeRangeShown) {
        if (!isAgeRangeShown)
            return FormState.VALID;

        if (TextUtils.isEmpty(ageRange))
            return FormState.INVALID;

        return FormState.VALID;
    }

    private FormState validateFavoriteActor(String favoriteActor, boolean isFavoriteActor) {
        if (!isFavoriteActor)
            return FormState.VALID;

        if (TextUtils.isEmpty(favoriteActor))
            return FormState.INVALID;

        return FormState.VALID;
    }


    /**
     * When shown, the epoch-millisecond birthday must be non-zero and no later than the current
     * time minus one day. A date picked for the current moment fails, and one at least 24 hours
     * ago passes.
     */
    private FormState validateBirthday(long birthday, boolean isBirthday) {
        if (!isBirthday) {
            return FormState.VALID;
        }
        FormState formState;
        //validate date: must be set and not later than yesterday
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.YEAR, 0);
        cal.add(Calendar.DATE, -1);
        Date fdate = cal.getTime();
        if (birthday == 0 || birthday > fdate.getTime()) {
            formState = FormState.INVALID;
        } else {
            formState = FormState.VALID;
        }

        return formState;
    }

    private boolean isDateOver18(Calendar birthday, long condition) {
        return condition + TimeUnit.DAYS.toMillis(365) < birthday.getTimeInMillis();
    }

    /**
     * -1 is the unselected value; any other int passes because no range is checked.
     */
    private FormState validateGender(int gender, boolean isGender) {
        if (isGender && gender == -1) {
            return FormState.INVALID;
        }
        return FormState.VALID;
    }

    private FormState validateTerms(boolean isTerm, boolean isTermShown) {
        if (isTermShown) {
            if (!isTerm) {
                return FormState.INVALID;
            }
        }

        return FormState.VALID;
    }

    /**
     * Used for both first name and surname; any string of at least one character passes, including
     * whitespace only.
     */
    private FormState validateName(String name, boolean isSurNameShown) {
        if (isSurNameShown) {
            if (name.length() < 1) {
                return FormState.INVALID;
            }
        }

        return FormState.VALID;
    }

    /**
     * Fails if the two strings differ or if the confirmation alone fails isValidPassword.
     */
    private FormState validateConfirmPassword(String password, String confirmPassword, boolean isConfirmPasswordShown) {
        if (isConfirmPasswordShown) {
            if (!password.equals(confirmPassword) || !isValidPassword(confirmPassword)) {
                return FormState.INVALID;
            }
        }
        return FormState.VALID;
    }

    private FormState validatePassword(String password, boolean isPasswordShown) {
        if (isPasswordShown) {
            if (!isValidPassword(password))
                return FormState.INVALID;
        }
        return FormState.VALID;
    }


    /**
     * && binds tighter than ||, so a shown number needs a '+' at the start or end and more than
     * six characters. For example, "+1234" fails on length, "1234567" fails for lacking a plus,
     * and "+123456" passes.
     */
    private FormState validatePhone(String phone, boolean isPhoneShown) {
        if (isPhoneShown) {
            if (!phone.startsWith("+") && !phone.endsWith("+") || phone.length() <= 6) {
                return FormState.INVALID;
            }
        }

        return FormState.VALID;
    }

    private FormState validateCountry(String country, boolean isCountryShown) {
        if (isCountryShown) {
            if (country.length() <= 0) {
                return FormState.INVALID;
            }
        }

        return FormState.VALID;
    }

    /**
     * Uses the Android EMAIL_ADDRESS pattern through isValidEmail; when not mandatory, any value
     * passes, including an empty string.
     */
    private FormState validateEmail(String email, boolean isEmailMandatory) {
        if (isEmailMandatory) {
            if (!isValidEmail(email)) {
                return FormState.INVALID;
            }
        }

        return FormState.VALID;
    }

    private FormState validateConfirmEmail(final String email, String confirmEmail, boolean isConfirmShown) {
        if (isConfirmShown) {
            if (!email.equals(confirmEmail) || !isValidEmail(confirmEmail)) {
                return FormState.INVALID;
            }
        }

        return FormState.VALID;
    }

    /**
     * In every getter the first argument is visibility and the second is mandatoriness, and a
     * hidden field is never mandatory. Only last name, other gender and sports consult reseller
     * data; the rest are fixed.
     */
    public RegisterField getFirstNameFieldState() {
        return new RegisterField(true, true);
    }

    public RegisterField getLastNameFieldState() {
        // When the reseller setting is off, the field is hidden and its validation flag should be
        // passed as false.
        if (ResellerProvider.showLastNameOption()) {
            return new RegisterField(true, true);
        } else {
            return new RegisterField(false, false);
        }
    }

    public RegisterField getPhoneFieldState() {
        return new RegisterField(true, false);
    }

    public RegisterField getConfirmEmailFieldState() {
        return new RegisterField(false, false);
    }

    public RegisterField getBirthdayFieldState() {
        return new RegisterField(true, false);
    }

    public RegisterField getGenderFieldState() {
        return new RegisterField(true, true);
    }

    public RegisterField getGenderOtherFieldState() {
        if (ResellerProvider.showOtherGenderOption()) {
            return new RegisterField(true, false);
        } else {
            return new RegisterField(false, false);
        }
    }

    public RegisterField getCountryFieldState() {
        return new RegisterField(true, true);
    }

    public RegisterField getNewsletterFieldState() {
        return new RegisterField(false, false);
    }

    public RegisterField getCodeFieldState() {
        return new RegisterField(false, false);
    }

    public RegisterField getSportsFieldState() {
        RegisterField sportsField = new RegisterField(false, false);
        // Reads the cached reseller from local storage; the null and size checks below keep a
        // missing reseller or sports list from throwing.
        BasicResellerDTO resellerDTO = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        if (resellerDTO != null && resellerDTO.getSports() != null && resellerDTO.getSports().size() > 0) {
            sportsField = new RegisterField(false, false);
        }

        return sportsField;
    }

    public RegisterField getYearFieldState() {
        return new RegisterField(false, false);
    }

    public RegisterField getAgeRangeFieldState() {
        return new RegisterField(false, false);
    }

    public RegisterField getPasswordFieldState() {
        return new RegisterField(true, true);
    }

    public RegisterField getConfirmPasswordFieldState() {
        return new RegisterField(true, true);
    }

    public RegisterField getFavoriteActorFieldState() {
        return new RegisterField(false, false);
    }

    public RegisterField getEmailFieldState() {
        return new RegisterField(true,true);
    }

    /**
     * Needs at least 8 characters, plus one upper-case letter, one lower-case letter and one digit
     * or symbol; spaces and caseless letters count toward none of these. For example, "Abcdefg1"
     * passes at its last character, "abcdefg1" fails because it has no upper-case letter, and
     * "Abc12" fails on length before any scan.
     */
    public boolean isValidPassword(String password) {
        int charsLength = 8;

        if (password.length() < charsLength) {
            return false;
        } else {
            // digits and any non-letter, non-space symbols count towards hasDigit
            boolean hasDigit = false;
            boolean hasLower = false;
            boolean hasUpper = false;

            for (int x = 0; x < password.length(); ++x) {
                Character i = password.charAt(x);
                if (Character.isDigit(i)) {
                    hasDigit = true;
                } else if (Character.isDigit(i) || Character.isLetter(i) || Character.isSpaceChar(i)) {
                    if (Character.isUpperCase(i)){
                        hasUpper=true;
                    }else if (Character.isLowerCase(i)) {
                        hasLower = true;
                    }
                } else {
                    hasDigit=true;
                }

                // Checked on every character so the scan can stop early; a password that never
                // meets all three falls through to false.
                if(hasDigit && hasUpper && hasLower) {
                    return true;
                }
            }

        }

        return false;
    }

    /**
     * Posts true first so observers can react to the start, then sends asynchronously; the outcome
     * arrives only later through registrationResult.
     */
    public void register(RegisterUser user) {
        startRegistrationMutable.postValue(true);
        AppController.getInstance()
                .getAuthApiInterface()
                .registerUser("YOUR_CLIENT_ID",
                        user,
                        true,
                        Helper.getCountryCode()
                ).enqueue(new Callback<UserDTO>() {
            @Override
            public void onResponse(Call<UserDTO> call, Response<UserDTO> response) {

                // A 2xx status with a null body takes the failure branch.
                if (response.isSuccessful() && response.body() != null) {
                    UserDTO body = response.body();
                    RegistrationResult result = new RegistrationResult();
                    result.setUser(response.body());
                    // Keeps the submitted RegisterUser next to the server's UserDTO for the
                    // observer.
                    result.setPreRegisterUser(user);
                    result.setSuccess(true);
                    registrationResultMutable.postValue(result);
                } else {
                    RegistrationResult result = new RegistrationResult();
                    result.setSuccess(false);

                    try {
                        // Converts the error body into CustomError with the Retrofit converter.
                        // Any exception, including a null body or a null conversion result, ends
                        // with code -1.
                        CustomError error = (CustomError) AppController.getInstance()
                                .getApiInterfaceRetrofit()
                                .responseBodyConverter(CustomError.class, new Annotation[0])
                                .convert(response.errorBody());

                        result.setCode(error.getCode());

                        Logger.log(error.toString());
                    } catch (Exception e) {
                        result.setCode(-1);
                    }

                    registrationResultMutable.postValue(result);
                }
            }

            @Override
            public void onFailure(Call<UserDTO> call, Throwable t) {
                // A failure with no HTTP response posts success false without setting any code.
                RegistrationResult result = new RegistrationResult();
                result.setSuccess(false);
                registrationResultMutable.postValue(result);
            }
        });
    }

    private boolean isValidEmail(String email) {
        return !TextUtils.isEmpty(email) && Patterns.EMAIL_ADDRESS.matcher(email).matches();
    }

    /**
     * A single field state other than VALID, including null, makes the whole form INVALID.
     */
    private FormState validateForm(RegisterFormState form) {
        if (form.terms == FormState.VALID && form.fName == FormState.VALID && form.surname == FormState.VALID && form.password == FormState.VALID
                && form.confirmPassword == FormState.VALID && form.email == FormState.VALID && form.confirmEmail == FormState.VALID
                && form.country == FormState.VALID && form.gender == FormState.VALID && form.birthday == FormState.VALID
                && form.year == FormState.VALID && form.ageRange == FormState.VALID && form.favoriteActor == FormState.VALID
                && form.sport == FormState.VALID && form.phone == FormState.VALID) {
            return FormState.VALID;
        } else {
            return FormState.INVALID;
        }
    }

    public enum FormState {
        VALID,
        INVALID
    }

    /**
     * A non-static inner class, so each instance holds a reference to this ViewModel;
     * registerValidate fills every field and the user before posting.
     */
    public class RegisterFormState {
        public FormState terms;
        public FormState fName;
        public FormState surname;
        public FormState email;
        public FormState confirmEmail;
        public FormState password;
        public FormState confirmPassword;
        public FormState phone;
        public FormState country;
        public FormState gender;
        public FormState birthday;
        public FormState year;
        public FormState ageRange;
        public FormState favoriteActor;
        public FormState finalState;
        public FormState sport;

        public RegisterUser user;
    }

    /**
     * visibility mirrors isVisible as View.VISIBLE or View.GONE. Hiding a field through either
     * constructor or setVisible also clears isMandatory, and the three-argument constructor clears
     * isCheckedByDefault too. Showing a field again with setVisible does not restore isMandatory.
     */
    public class RegisterField {
        private boolean isVisible;
        private boolean isMandatory;
        private boolean isCheckedByDefault=false;
        private int visibility;

        public RegisterField(boolean isVisible, boolean isMandatory) {
            this.isVisible = isVisible;
            this.isMandatory = isMandatory;

            if (isVisible) {
                this.visibility = View.VISIBLE;
            } else {
                this.visibility = View.GONE;
                this.isMandatory = false;
            }
        }

        public RegisterField(boolean isVisible, boolean isMandatory, boolean isCheckedByDefault) {
            this.isVisible = isVisible;
            this.isMandatory = isMandatory;
            this.isCheckedByDefault = isCheckedByDefault;


            if (isVisible) {
                this.visibility = View.VISIBLE;
            } else {
                this.visibility = View.GONE;
                this.isMandatory = false;
                this.isCheckedByDefault = false;

            }
        }

        public boolean isVisible() {
            return isVisible;
        }

        public void setVisible(boolean visible) {
            isVisible = visible;
            if (visible) {
                this.visibility = View.VISIBLE;
            } else {
                this.visibility = View.GONE;
                this.isMandatory = false;
            }
        }

        public boolean isMandatory() {
            return isMandatory;
        }

        public boolean isCheckedByDefault() {
            return isCheckedByDefault;
        }

        public int getVisibility() {
            return visibility;
        }
    }
}
