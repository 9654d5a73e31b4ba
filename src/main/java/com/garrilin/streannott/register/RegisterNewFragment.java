/*
 * Runs a registration form that a view model, shared across the host activity, drives. That view
 * model decides which fields show, which are mandatory and which defaults apply. onViewCreated
 * first fills the dropdown lists, the terms text and the register button. onActivityCreated then
 * gets the view model, subscribes to its form state and configures each field from its field
 * state. Pressing register sends every value and mandatory flag to registerValidate. The observer
 * then either registers the returned user or marks each invalid field. Picking a country also
 * swaps the dialling prefix at the start of the phone number.
 */
package com.garrilin.streannott.register;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.RadioButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.databinding.RegisterNewFragmentBinding;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LowercaseInputFilter;
import com.garrilin.streannott.util.ViewBackgroundHelper;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class RegisterNewFragment extends Fragment {
    private static final String TAG = RegisterNewFragment.class.getSimpleName();

    /**
     * Scoped to the activity and only assigned in onActivityCreated, so anything using it must run
     * after that callback.
     */
    private RegisterNewViewModel mViewModel;
    /**
     * Holds view references only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private RegisterNewFragmentBinding binding;

    //Data
    private String mLastNumber;
    /**
     * Value from Helper.getDateFromDatePicker for the chosen birth date; stays 0 until the dialog
     * has been dismissed at least once, and that 0 is what registerValidate receives otherwise.
     */
    private long birthDate;

    //Settings
    private RegisterNewViewModel.RegisterField fNameField, surnameField, phoneField, countryField, birthdayField, genderField,
            sportsField, codeField, newsletterField, emailField, confirmEmailField, passwordField, confirmPasswordField,
            yearField, ageRangeField, favoriteActorField, genderOtherField;

    public static RegisterNewFragment newInstance() {
        return new RegisterNewFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = RegisterNewFragmentBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTermsTv();
        setCountryAdapter();
        setSportsAdapter();
        setYearsAdapter();
        setAgeRangeAdapter();
        setRegisterBtn();
    }

    /**
     * Only a visible terms block is validated; setTermsTv hides it when reseller data lacks either
     * link, so acceptance is then not required.
     */
    private boolean shouldCheckFieldValidity(View term) {
        return term.getVisibility() == View.VISIBLE;
    }

    /**
     * Each setter stores its field state in a member and applies visibility and label; the
     * register click later reads those members, so this must have run before the first click.
     */
    private void setRegistrationForm() {
        setNameField();
        setSurnameField();
        setPhoneField();
        setPasswordField();
        setConfirmPassField();
        setEmailField();
        setConfirmEmailField();
        setBirthdayField();
        setGenderField();
        setCountryField();
        setSportsField();
        setYearField();
        setAgeRangeField();
        setFavoriteActorField();
        setNewsletterField();
        setCodeField();
    }

    private void setSurnameField() {
        surnameField = mViewModel.getLastNameFieldState();
        binding.surnameWrapper.setVisibility(surnameField.getVisibility());
        // Label text is only set for a visible field; a mandatory surname gets an asterisk
        // appended to the plain label.
        if (surnameField.isVisible()){
            String mandatorySuffix = getString(R.string.surname);
            mandatorySuffix = surnameField.isMandatory() ? mandatorySuffix.concat("*") : mandatorySuffix;
            binding.surnameLabel.setText(mandatorySuffix);
        }

    }

    private void setPasswordField() {
        passwordField = mViewModel.getPasswordFieldState();
        binding.passwordWrapper.setVisibility(passwordField.getVisibility());
        // Focusing an empty password shows the rule text at once, before the user types anything.
        binding.passwordEt.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus && TextUtils.isEmpty(binding.passwordEt.getText())) {
                binding.passwordInput.setErrorEnabled(true);
                binding.passwordInput.setError(getString(R.string.new_password_validation));
            }
        });
        binding.passwordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

                if (mViewModel.isValidPassword(charSequence.toString())) {
                    binding.passwordInput.setError(null);
                    binding.passwordInput.setErrorEnabled(false);

                } else {
                    binding.passwordInput.setErrorEnabled(true);
                    binding.passwordInput.setError(getString(R.string.new_password_validation));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void setConfirmPassField() {
        confirmPasswordField = mViewModel.getConfirmPasswordFieldState();
        binding.confirmPasswordWrapper.setVisibility(confirmPasswordField.getVisibility());
        binding.confirmPasswordEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                binding.confirmPasswordEt.setBackgroundResource(R.drawable.europa_et);
                binding.confirmPasswordInput.setError(null);
                binding.confirmPasswordInput.setErrorEnabled(false);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void afterTextChanged(Editable editable) {
            }
        });
    }

    private void setEmailField() {
        emailField = mViewModel.getEmailFieldState();
        binding.emailWrapper.setVisibility(emailField.getVisibility());
        // The same lowercase filter is applied to both email fields, so the two can be compared
        // directly.
        setEmailFieldsFilter();
    }

    private void setConfirmEmailField() {
        confirmEmailField = mViewModel.getConfirmEmailFieldState();
        binding.confirmEmailWrapper.setVisibility(confirmEmailField.getVisibility());
    }

    private void setPhoneField() {
        phoneField = mViewModel.getPhoneFieldState();

        binding.phoneWrapper.setVisibility(phoneField.getVisibility());
        // The label follows the mandatory flag alone; visibility is applied separately above.
        if (phoneField.isMandatory()) {
            binding.phoneLabel.setText(getString(R.string.register_phone_mandatory));
        } else {
            binding.phoneLabel.setText(getString(R.string.register_phone));
        }
    }

    private void setGenderField() {
        genderField = mViewModel.getGenderFieldState();
        if (genderField.isMandatory()) {
            binding.genderLabel.setText(getString(R.string.register_gender_mandatory));
        } else {
            binding.genderLabel.setText(getString(R.string.register_gender));
        }
        binding.genderWrapper.setVisibility(genderField.getVisibility());

        // The free-text gender field has its own field state and visibility, separate from the
        // radio group.
        genderOtherField  = mViewModel.getGenderOtherFieldState();
        binding.genderOther.setVisibility(genderOtherField.getVisibility());
        setGenderRadio();
    }

    private void setYearField() {
        yearField = mViewModel.getYearFieldState();
        binding.yearDropdown.setVisibility(yearField.getVisibility());
        if (yearField.isMandatory()) {
            binding.yearDropdown.setLabelName(getString(R.string.register_year_mandatory));
        } else {
            binding.yearDropdown.setLabelName(getString(R.string.register_year));
        }
    }

    private void setSportsField() {
        sportsField = mViewModel.getSportsFieldState();
        binding.sportsDropdown.setVisibility(sportsField.getVisibility());
        if (sportsField.isMandatory()) {
            binding.sportsDropdown.setLabelName(getString(R.string.register_sport_mandatory));
        } else {
            binding.sportsDropdown.setLabelName(getString(R.string.register_sport));
        }
    }

    private void setAgeRangeField() {
        ageRangeField = mViewModel.getAgeRangeFieldState();
        binding.agerangeDropdown.setVisibility(ageRangeField.getVisibility());
        if (ageRangeField.isMandatory()) {
            binding.agerangeDropdown.setLabelName(getString(R.string.register_age_range_mandatory));
        } else {
            binding.agerangeDropdown.setLabelName(getString(R.string.register_age_range));
        }
    }

    private void setFavoriteActorField() {
        favoriteActorField = mViewModel.getFavoriteActorFieldState();
        binding.favoriteActorWrapper.setVisibility(favoriteActorField.getVisibility());
    }

    private void setCountryField() {
        countryField = mViewModel.getCountryFieldState();
        binding.countryDropdown.setVisibility(countryField.getVisibility());
        // Picks between the two country labels by the mandatory flag, like the other dropdowns.
        if (countryField.isMandatory()) {
            binding.countryDropdown.setLabelName(getString(R.string.register_country));
        } else {
            binding.countryDropdown.setLabelName(getString(R.string.register_country_not_mandatory));
        }
    }

    private void setBirthdayField() {
        birthdayField = mViewModel.getBirthdayFieldState();
        if (birthdayField.isMandatory()) {
            binding.birthdayLabel.setText(getString(R.string.register_date_of_birth_mandatory));
        } else {
            binding.birthdayLabel.setText(getString(R.string.register_date_of_birth));
        }
        binding.birthdayWrapper.setVisibility(birthdayField.getVisibility());
        // Each tap opens a new date dialog; the date is read only when that dialog is dismissed.
        binding.birthdayEt.setOnClickListener(view -> {
            AlertDialog alertDialog = Helper.showDateOfBirthDialog(requireContext());
            // Any dismissal stores the picker's current value, so closing the dialog without
            // changes still sets birthDate to whatever the picker shows.
            alertDialog.setOnDismissListener(dialog -> {
                if (binding.birthdayEt != null) {
                    binding.birthdayEt.setError(null);
                    DatePicker datePicker = alertDialog.findViewById(R.id.register_birth_date_picker);
                    Calendar calendar = Calendar.getInstance();
                    calendar.add(Calendar.YEAR, 0);
                    calendar.add(Calendar.DATE, -1);
                    // Overwrites birthDate, then shows it in the field as yyyyMMdd text through
                    // DateTimeParser.
                    birthDate = Helper.getDateFromDatePicker(datePicker);
                    binding.birthdayEt.setText(DateTimeParser.parseStartTimeyyyyMMdd(this.birthDate));
                }
            });
        });
    }

    private void setNameField() {
        fNameField = mViewModel.getFirstNameFieldState();
        binding.firstNameWrapper.setVisibility(fNameField.getVisibility());
        fNameField.isVisible();
    }

    private void setCodeField() {
        codeField = mViewModel.getCodeFieldState();
        binding.codeWrapper.setVisibility(codeField.getVisibility());
        // Fills the app name into the code label's format string.
        binding.codeLabel.setText(String.format(getString(R.string.app_name_code), getString(R.string.app_name)));
    }

    private void setNewsletterField() {
        newsletterField = mViewModel.getNewsletterFieldState();
        binding.newsletterWrapper.setVisibility(newsletterField.getVisibility());
        // Starts the checkbox in the state the field settings choose; the user can still change
        // it.
        binding.newsletterCheckbox.setChecked(newsletterField.isCheckedByDefault());
        binding.newsletterLabel.setText(String.format(getString(R.string.newsletter_acceptance), getString(R.string.app_name)));
    }

    /**
     * One filter array instance is shared by both email fields.
     */
    private void setEmailFieldsFilter() {
        InputFilter[] filters = new InputFilter[1];
        filters[0] = new LowercaseInputFilter();
        binding.emailEt.setFilters(filters);
        binding.confirmEmailEt.setFilters(filters);
    }

    private void setRegisterBtn() {
        // Applies the shared rounded style before wiring the click.
        ViewBackgroundHelper.setDefaultRoundedButtonView(binding.registerBtn, requireContext());

        binding.registerBtn.setOnClickListener((v) -> {
            // Sends raw texts, dropdown selections, the gender index, birthDate and each field's
            // mandatory flag in one call; the result comes back through registerState, observed in
            // onActivityCreated.
            mViewModel.registerValidate(binding.termsCheckbox.isChecked(),
                    shouldCheckFieldValidity(binding.termsWrapper), binding.firstNameEt.getText().toString(),
                    fNameField.isMandatory(), binding.surnameEt.getText().toString(), surnameField.isMandatory(),
                    binding.passwordEt.getText().toString(), passwordField.isMandatory(), binding.confirmPasswordEt.getText().toString(),
                    confirmPasswordField.isMandatory(), binding.emailEt.getText().toString(), emailField.isMandatory(),
                    binding.confirmEmailEt.getText().toString(), confirmEmailField.isMandatory(),
                    binding.phoneEt.getText().toString(), phoneField.isMandatory(), binding.countryDropdown.getSelection(),
                    countryField.isMandatory(), getSelectedGender(), genderField.isMandatory(), birthDate,
                    birthdayField.isMandatory(), binding.codeEt.getText().toString(), binding.sportsDropdown.getSelection(),
                    sportsField.isMandatory(), binding.yearDropdown.getSelection(), yearField.isMandatory(), binding.agerangeDropdown.getSelection(),
                    ageRangeField.isMandatory(), binding.favoriteActorEt.getText().toString(), favoriteActorField.isMandatory(), binding.newsletterCheckbox.isChecked());
        });
    }

    private void setGenderRadio() {
        // Any change of selection clears the gender error. The error icon sits on one button only:
        // the second child without the "other" option, otherwise the last child. It matches the
        // button the observer marks.
        binding.genderGroup.setOnCheckedChangeListener((radioGroup, i) -> {
            RadioButton radioButton;
            if (!ResellerProvider.showOtherGenderOption()) {
                radioButton = (RadioButton) binding.genderGroup.getChildAt(1);
            } else {
                radioButton = (RadioButton) binding.genderGroup.getChildAt(binding.genderGroup.getChildCount() - 1);
            }
            radioButton.setError(null);
            binding.genderError.setVisibility(View.GONE);
        });
    }

    private void setTermsTv() {
        // Reseller data is read once; the span click handlers below capture this same object.
        BasicResellerDTO basicResellerDTO = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        // Without reseller data or either URL, the terms block is hidden and no spans are built.
        if (basicResellerDTO == null
                || TextUtils.isEmpty(basicResellerDTO.getTermsOfUseURL()) || TextUtils.isEmpty(basicResellerDTO.getPrivacyURL())) {
            binding.termsWrapper.setVisibility(View.GONE);
            return;
        }

        String terms = getString(R.string.accept_terms_and_conditions, getString(R.string.app_name));
        Spannable spannable = new SpannableString(terms);
        String termsSpan = getString(R.string.terms_of_use).toLowerCase();
        String privacySpan = getString(R.string.privacy_policy).toLowerCase();

        // Without LinkMovementMethod the text view would not pass taps on to the clickable spans.
        binding.termsLabel.setMovementMethod(LinkMovementMethod.getInstance());

        ClickableSpan clickableTerms = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // A failure to build or start the web view intent is only logged, and the tap does
                // nothing.
                if (basicResellerDTO != null && !TextUtils.isEmpty(basicResellerDTO.getTermsOfUseURL())) {
                    try {
                        Intent intent = WebViewActivity.createIntent(getActivity(), basicResellerDTO.getTermsOfUseURL(), true);
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TAG, "setTermsTv terms: ", e);
                    }
                }
            }

            // Draws the phrase in the link colour without an underline.
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(requireContext().getResources().getColor(R.color.link_color));
                ds.setUnderlineText(false);
            }
        };

        ClickableSpan clickablePrivacy = new ClickableSpan() {
            @Override
            public void onClick(@NonNull View view) {
                // Same guard and logging as the terms span, but for the privacy URL.
                if (basicResellerDTO != null && !TextUtils.isEmpty(basicResellerDTO.getPrivacyURL())) {
                    try {
                        Intent intent = WebViewActivity.createIntent(getActivity(), basicResellerDTO.getPrivacyURL(), true);
                        startActivity(intent);
                    } catch (Exception e) {
                        Log.e(TAG, "setTermsTv privacy: ", e);
                    }
                }
            }

            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(requireContext().getResources().getColor(R.color.link_color));
                ds.setUnderlineText(false);
            }
        };

        // Both the full text and the phrases are lowercased, so matching ignores case; each span
        // covers the first occurrence of its phrase.
        spannable.setSpan(clickableTerms, terms.toLowerCase().indexOf(termsSpan),
                terms.toLowerCase().indexOf(termsSpan) + termsSpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannable.setSpan(clickablePrivacy, terms.toLowerCase().indexOf(privacySpan),
                terms.toLowerCase().indexOf(privacySpan) + privacySpan.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        binding.termsLabel.setText(spannable);

        // Checking the box clears the error; unchecking leaves any error as it is.
        binding.termsCheckbox.setOnCheckedChangeListener((compoundButton, conditionsAccepted) -> {
            if (conditionsAccepted) {
                binding.termsCheckbox.setError(null);
            }
        });
    }

    private void setYearsAdapter() {
        // Year and age-range lists come straight from RegisterUtil with no filtering.
        ArrayList<String> yearList = RegisterUtil.getYearList();
        binding.yearDropdown.setAdapter(yearList);
    }

    private void setAgeRangeAdapter() {
        ArrayList<String> ageRange = RegisterUtil.getAgeRangeList();
        binding.agerangeDropdown.setAdapter(ageRange);
    }

    private void setSportsAdapter() {
        ArrayList<String> sportsList = RegisterUtil.getSportsList();
        // A reseller without sports gets null here, and the field stays empty.
        if (sportsList != null) {
            binding.sportsDropdown.setAdapter(sportsList);
        }
    }

    private void setCountryAdapter() {
        // Lists each ISO region by its display name in the default locale, sorted alphabetically,
        // so a dropdown position only maps back to a code by name.
        String[] countries = Locale.getISOCountries();
        List<String> countryStrings = new LinkedList<>();

        for (String country : countries) {
            Locale loc = new Locale("", country);
            countryStrings.add(loc.getDisplayCountry());
        }

        Collections.sort(countryStrings);
        binding.countryDropdown.setAdapter(countryStrings);

        // Reads whatever visibility the dropdown has at this point; setCountryField runs later, in
        // onActivityCreated. When the dropdown is not visible, the phone field just starts with
        // "+".
        if (binding.countryDropdown.getVisibility() == View.VISIBLE) {
            binding.countryDropdown.setListener((name, position) -> {
                // The old prefix is replaced wherever it appears in the current text. Example:
                // "+44123" with mLastNumber "+44", then choosing a country whose prefix is "+33",
                // gives "+33123". If that throws, the text becomes the bare new prefix.
                if (mLastNumber != null) {
                    try {
                        binding.phoneEt.setText(binding.phoneEt.getText().toString().replace(mLastNumber, getCountryZipCode(countryStrings, position)));
                    } catch (Exception e) {
                        binding.phoneEt.setText(getCountryZipCode(countryStrings, position));
                    }
                } else {
                    binding.phoneEt.setText(getCountryZipCode(countryStrings, position));
                }
                // The prefix is stored after the text is updated, so the next selection replaces
                // this one; null is returned because the listener type demands a return value.
                mLastNumber = getCountryZipCode(countryStrings, position);
                return null;
            });
        } else {
            binding.phoneEt.setText("+");
        }
    }

    /**
     * Maps a sorted list position back to a display name, then to an ISO code by comparing display
     * names. With no break, the last matching code wins.
     */
    private String getCountryZipCode(List<String> countryStrings, int position) {
        String CountryID = null;
        String CountryZipCode = "";
        String[] countries = Locale.getISOCountries();

        for (String country : countries) {
            Locale loc = new Locale("", country);
            String countryName = loc.getDisplayCountry();
            if (countryName.equals(countryStrings.get(position))) {
                CountryID = country;
            }
        }
        // Each CountryCodes entry is split on commas: the first part is the dial code, the trimmed
        // second part is compared with the ISO code. An entry "44,GB" gives "+44" for the name
        // whose code is GB.
        String[] rl = getResources().getStringArray(R.array.CountryCodes);
        for (String aRl : rl) {
            String[] g = aRl.split(",");
            if (g[1].trim().equals(CountryID)) {
                CountryZipCode = g[0];
                break;
            }
        }

        // With no matching entry CountryZipCode stays empty, so only "+" is returned.
        return "+" + CountryZipCode;
    }

    /**
     * Returns -1 when nothing is checked, otherwise the checked button's index among all the
     * group's children, not its view id.
     */
    private int getSelectedGender() {
        int checkedGenderId = binding.genderGroup.getCheckedRadioButtonId();
        if (checkedGenderId == -1) {
            return checkedGenderId;
        }
        return binding.genderGroup.indexOfChild(binding.genderGroup.findViewById(checkedGenderId));
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Using requireActivity as the owner shares this view model with anything else in the same
        // activity.
        mViewModel = new ViewModelProvider(requireActivity()).get(RegisterNewViewModel.class);

        // Bound to the view lifecycle, so updates stop after onDestroyView; each update builds a
        // fresh error icon for the fields it marks.
        mViewModel.registerState.observe(getViewLifecycleOwner(), formState -> {
            Drawable errorIcon = ContextCompat.getDrawable(requireContext(), R.drawable.ic_baseline_error_24);
            errorIcon.setBounds(0, 0, errorIcon.getIntrinsicWidth(), errorIcon.getIntrinsicWidth());

            // A valid form goes straight to register with the user object built during validation;
            // no field errors are touched.
            if (formState.finalState == RegisterNewViewModel.FormState.VALID) {
                mViewModel.register(formState.user);
            } else {
                if (formState.fName == RegisterNewViewModel.FormState.INVALID) {
                    binding.firstNameEt.setError(getString(R.string.required_field), errorIcon);
                }

                if (formState.surname == RegisterNewViewModel.FormState.INVALID) {
                    binding.surnameEt.setError(getString(R.string.required_field), errorIcon);
                }

                if (formState.password == RegisterNewViewModel.FormState.INVALID) {
                    binding.passwordInput.setErrorEnabled(true);
                    binding.passwordInput.setError(getString(R.string.new_password_validation));
                }

                if (formState.confirmPassword == RegisterNewViewModel.FormState.INVALID) {
                    binding.confirmPasswordInput.setErrorEnabled(true);
                    binding.confirmPasswordInput.setError(getString(R.string.invalid_value_for_confirm_password));
                }

                if (formState.email == RegisterNewViewModel.FormState.INVALID) {
                    binding.emailEt.setError(getString(R.string.invalid_value_for_email), errorIcon);
                }

                if (formState.confirmEmail == RegisterNewViewModel.FormState.INVALID) {
                    binding.confirmEmailEt.setError(getString(R.string.invalid_value_email_confirmation), errorIcon);
                }

                // Marks the same radio child that setGenderRadio clears, and shows the separate
                // error view that setGenderRadio hides.
                if (formState.gender == RegisterNewViewModel.FormState.INVALID) {
                    RadioButton radioButton;
                    if (!ResellerProvider.showOtherGenderOption()) {
                        radioButton = ((RadioButton) binding.genderGroup.getChildAt(1));
                    } else {
                        radioButton = (RadioButton) binding.genderGroup.getChildAt(binding.genderGroup.getChildCount() - 1);
                    }
                    radioButton.setError("", errorIcon);
                    binding.genderError.setVisibility(View.VISIBLE);
                }

                if (formState.phone == RegisterNewViewModel.FormState.INVALID) {
                    binding.phoneEt.setError(getString(R.string.required_field), errorIcon);
                }

                if (formState.birthday == RegisterNewViewModel.FormState.INVALID) {
                    binding.birthdayEt.setError(getString(R.string.required_field), errorIcon);
                }

                if (formState.terms == RegisterNewViewModel.FormState.INVALID) {
                    binding.termsCheckbox.setError(getString(R.string.required_field), errorIcon);
                }

                // The dropdowns show their own error state rather than an EditText error.
                if (formState.year == RegisterNewViewModel.FormState.INVALID) {
                    binding.yearDropdown.showError();
                }

                if (formState.sport == RegisterNewViewModel.FormState.INVALID) {
                    binding.sportsDropdown.showError();
                }

                if (formState.ageRange == RegisterNewViewModel.FormState.INVALID) {
                    binding.agerangeDropdown.showError();
                }

                if (formState.favoriteActor == RegisterNewViewModel.FormState.INVALID) {
                    binding.favoriteActorEt.setError(getString(R.string.required_field), errorIcon);
                }

                // After a failed validation the button is left enabled for another attempt.
                binding.registerBtn.setEnabled(true);
            }
        });

        // Runs only after mViewModel is set and the observer is in place, because every field
        // setter reads its state from the view model.
        setRegistrationForm();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the view references once the view is gone; any listener or callback that reaches
        // binding after this would find null.
        binding = null;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }
}
