/*
 * Shows and edits the signed-in user's profile. The form is filled from a UserDTO passed in the
 * intent, or from the local user store. The user can crop and upload a new avatar, change the
 * password and send edited fields to the server. onCreate first sends away users who may not edit
 * a profile. Then init binds the views and resolves the user, and the populate methods fill the
 * spinners and fields in a fixed order. The avatar upload, password change and profile update run
 * asynchronously and update the views from callbacks. A not-exported broadcast receiver lets a
 * token refresh replay the last password-change or profile-update request, which is why editUser
 * keeps its request in a field.
 */
package com.garrilin.streannott.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.Menu;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.google.gson.JsonObject;
import com.zalvomex.insidechat.util.BaseUtils;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.CustomError;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.fragment.BackHandledFragment;
import com.garrilin.streannott.listener.OnImageUploadCallback;
import com.garrilin.streannott.miniorange.MiniOrangeConfig;
import com.garrilin.streannott.model.post.RegisterUser;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.register.RegisterUtil;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.ConnectionHelper;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.LocaleHelper;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.ViewBackgroundHelper;
import com.garrilin.streannott.util.constants.CountryDetails;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageView;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Converter;
import retrofit2.Response;

public class ProfileActivity extends BaseActivity implements BackHandledFragment.BackHandlerInterface,
        AdapterView.OnItemSelectedListener {

    /**
     * Result code handed back to the calling activity once an avatar upload succeeds, so the
     * caller can tell the profile image changed.
     */
    public static final int UPDATED_IMAGE = 521;
    /**
     * User being shown. It comes from the "user" intent extra, falls back to the local user store
     * in init, and is replaced by the server's copy after an avatar upload.
     */
    private UserDTO user;
    private RadioGroup register_gender;
    private TextView register_gender_text, register_date_birth_text;
    private RadioButton gender_male, gender_female;
    private EditText register_firstname;
    private EditText register_lastname;
    /**
     * Last request passed to editUser, kept so TokenRefreshBroadcastReceiver can send it again
     * after a token refresh.
     */
    private RegisterUser paramsEditedUser;

    private ImageView ivSelectIcon;
    private ImageView ivEditAvatar;
    private LinearLayout linear_layout_date_of_birth,linear_layout_age_range,register_address_wrapper;
    private EditText register_birth_date, register_username, register_address, register_zip,
            register_state, register_city, register_email, register_phone;
    private Spinner register_country, register_sport, register_age_range_spinner;
    private Button register_button,date_pick_button, register_password;
    /**
     * Options menu captured in onCreateOptionsMenu; the avatar upload callback uses its last item
     * to refresh the notification icon and skips that step while it is still null.
     */
    private Menu menu;
    /**
     * Read from the "forceUser" extra; when true, onCreate and populateUser flag missing birth
     * date or gender as required.
     */
    private boolean forceUserToUpdate;

    private Button datePickButton;
    private FloatLabeledEditText register_email_wrapper;
    private FloatLabeledEditText last_name_edit_text;

    private TokenRefreshBroadcastReceiver tokenRefreshBroadcastReceiver;
    /**
     * True for the first five seconds after populateUser runs, so the country selection made while
     * filling the form does not overwrite the stored phone number.
     */
    private boolean onLoad = true;
    private ResellerDTO mResellerDTO;


    /**
     * Opens the profile with no user extra, so init loads the user from the local user store.
     */
    public static Intent createIntent(Context context) {
        Intent intent = new Intent(context, ProfileActivity.class);
        return intent;
    }

    /**
     * Passes the user as a serializable "user" extra, which onCreate reads back with
     * getSerializableExtra.
     */
    public static Intent createIntent(Context context, UserDTO user) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("user", user);
        return intent;
    }

    /**
     * Same as the two-argument form plus the "forceUser" flag that makes birth date and gender
     * required.
     */
    public static Intent createIntent(Context context, UserDTO user, boolean forceUserToUpdate) {
        Intent intent = new Intent(context, ProfileActivity.class);
        intent.putExtra("user", user);
        intent.putExtra("forceUser", forceUserToUpdate);
        return intent;
    }
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Keeps the menu so the avatar upload callback can reach its items later.
        this.menu = menu;
        return super.onCreateOptionsMenu(menu);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mResellerDTO = SharedPreferencesHelper.getFullReseller();
        // Because && binds tighter than ||, this reads as (auto-login with the reseller's auto
        // sign-in username) or skipped login or not logged in; any one of the three sends the user
        // to SettingsActivity instead of the profile.
        if (SharedPreferencesHelper.ismIsAutoLogin()&& SharedPreferencesHelper.getUsername().equals(mResellerDTO.getAutoSignInUsername())||
                SharedPreferencesHelper.getLoggedWithSkip()||
                !AppController.isUserLoggedIn){
            Intent intent = new Intent(this, SettingsActivity.class);
            // NEW_TASK with CLEAR_TOP clears the activities above SettingsActivity if it is
            // already in the stack, and finish plus return stop onCreate before any profile view
            // is built.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent);
            finish();
            return;
        }
        setContentView(R.layout.activity_profile);
        // Logs a screen-open analytics event with the user id before the form is filled.
        new FirebaseAnalyticsBundleBuilder()
                .appendUserId(SharedPreferencesHelper.getUserId())
                .appendScreen("My Profile")
                .buildAndSend("OpenScreen");
        new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("Account Settings");

        // A missing extra leaves user null here; init then tries the local user store.
        user = getIntent().hasExtra("user") ? (UserDTO) getIntent().getSerializableExtra("user") : null;
        forceUserToUpdate = getIntent().getBooleanExtra("forceUser", false);
        init();
        // init calls finish when no user can be found at all, and the populate steps below would
        // dereference that null user, so onCreate stops here.
        if (isFinishing()) {
            return;
        }
        // Countries are populated before populateUser, because populateUser selects a spinner
        // position that must already exist in the adapter.
        populateCountries();
        populateAgeRange();
        selectProfileIcon();
        setupEditAvatarIcon();
        populateSports();
        populateUser(user);
        // When the update is forced, a preference flag is set and the first missing field is
        // marked. A missing birth date plus a missing gender gives one combined message; otherwise
        // only the single missing field's message is shown.
        if (mResellerDTO != null && forceUserToUpdate) {
            SharedPreferencesHelper.setUserForceRedirectToProfile(true);
            // getCheckedRadioButtonId returns -1 when no gender radio button is checked.
            if (register_birth_date.getText().length() == 0 && register_gender.getCheckedRadioButtonId() == -1) {
                register_birth_date.setError(getString(R.string.required_field));
                showSnackbarMessage(getResources().getString(R.string.force_user_update_profile_message));
            } else if (register_birth_date.getText().length() == 0) {
                register_birth_date.setError(getString(R.string.required_field));
                showSnackbarMessage(getResources().getString(R.string.string_profile_date_of_birth_alert));
            } else if (register_gender.getCheckedRadioButtonId() == -1) {
                // The gender error is shown on the male button only; the group's change listener
                // clears it as soon as any option is checked.
                gender_male.setError(getResources().getString(R.string.required_field));
                showSnackbarMessage(getResources().getString(R.string.string_profile_gender_alert));
            }

        }
        // Colours are applied last, after init has bound every button they touch.
        setupButtonsColors();
        setupResetPassBtn(user);
    }

    /**
     * Applies the reseller's button and button-text colours only when both are non-empty;
     * otherwise the layout's own styling stays. Color.parseColor throws IllegalArgumentException
     * for a string it cannot read, such as a colour name it does not know.
     */
    private void setupButtonsColors() {
        if (mResellerDTO != null && !TextUtils.isEmpty(mResellerDTO.getAppButtonsColor()) &&
                !TextUtils.isEmpty(mResellerDTO.getAppButtonsTextColor())) {

            ViewBackgroundHelper.setRoundedBackground(register_button,
                    Color.parseColor(mResellerDTO.getAppButtonsColor()),this);
            ViewBackgroundHelper.setRoundedBackground(date_pick_button,
                    Color.parseColor(mResellerDTO.getAppButtonsColor()),this);
            ViewBackgroundHelper.setRoundedBackground(register_password,
                    Color.parseColor(mResellerDTO.getAppButtonsColor()),this);
            register_button.setTextColor(Color.parseColor(mResellerDTO.getAppButtonsTextColor()));
            date_pick_button.setTextColor(Color.parseColor(mResellerDTO.getAppButtonsTextColor()));
            register_password.setTextColor(Color.parseColor(mResellerDTO.getAppButtonsTextColor()));

            // A ColorStateList uses the first state set that matches, so a disabled radio button
            // is tinted gray and an enabled one gets the reseller button colour.
            ColorStateList colorStateList = new ColorStateList(
                    new int[][]{
                            new int[]{-android.R.attr.state_enabled}, //disabled
                            new int[]{android.R.attr.state_enabled} //enabled
                    },
                    new int[]{
                            Color.GRAY, //disabled
                            Color.parseColor(mResellerDTO.getAppButtonsColor()) //enabled
                    }
            );

            ((RadioButton) this.findViewById(R.id.male)).setButtonTintList(colorStateList);
            ((RadioButton) this.findViewById(R.id.female)).setButtonTintList(colorStateList);
            ((RadioButton) this.findViewById(R.id.prefer_not_to_say)).setButtonTintList(colorStateList);
        }
    }

    private void setupEditAvatarIcon() {
        // The edit badge and the avatar itself (see selectProfileIcon) both open the same cropper.
        ivEditAvatar.setOnClickListener(view -> cropImage());
    }

    /**
     * Copies each non-null user value into its view. The user must be non-null here, because every
     * line dereferences it and onCreate only reaches this after init has found one.
     */
    private void populateUser(UserDTO user) {

        if (user.getAddress() != null) {
            register_address.setText(user.getAddress());
        }
        if (user.getFirstname() != null) {
            register_firstname.setText(user.getFirstname());
        }
        if (user.getLastname() != null) {
            register_lastname.setText(user.getLastname());
        }
        if (user.getState() != null) {
            register_state.setText(user.getState());
        }
        if (user.getUsername() != null) {
            register_username.setText(user.getUsername());
            // The username can be shown but not edited once it is set.
            register_username.setEnabled(false);
        }
        // Gender codes are 0 male, 1 female and 2 prefer not to say. Any other value leaves the
        // group unchecked, and a forced update then marks the male button as required.
        // registerUser maps the buttons back to the same numbers.
        if (user.getGender() == 0) {
            register_gender.check(findViewById(R.id.male).getId());
        } else if (user.getGender() == 1) {
            register_gender.check(findViewById(R.id.female).getId());
        } else if(user.getGender() == 2) {
            register_gender.check(findViewById(R.id.prefer_not_to_say).getId());
        } else if (forceUserToUpdate) {
            gender_male.setError(getResources().getString(R.string.required_field));
        }
        // A birth date of 0 means none is stored. A set value is both shown and copied into
        // birthDate, so an untouched date is sent back unchanged by registerUser.
        if (user.getDateOfBirth() != 0) {
            register_birth_date.setText(DateTimeParser.parseStartTimeddMMyyyy(user.getDateOfBirth()));
            birthDate = new Date(user.getDateOfBirth()).getTime();
        }
        if (user.getCity() != null) {
            register_city.setText(user.getCity());
        }
        // A zip of 0 is treated as empty and leaves the field blank.
        if (user.getZip() != null && user.getZip() != 0) {
            register_zip.setText(String.valueOf(user.getZip()));
        }
        // Only the first stored e-mail is shown, and registerUser sends back a one-element list.
        if (!user.getEmails().isEmpty()) {
            register_email.setText(user.getEmails().get(0));
        }
        if (user.getCountry() != null) {
            // findCountry returns a 1-based position that matches the spinner, whose index 0 is
            // the prompt entry.
            register_country.setSelection(findCountry(user.getCountry()));
        }
        if (user.getAgeRange() != null) {
            register_age_range_spinner.setSelection(findAgeRange(user.getAgeRange()));
        }
        if (user.getSports() != null) {
            user.getSports().size();
        }

        // The listener is attached only after the stored country has been selected, and onLoad
        // guards against the selection events that still arrive later.
        register_country.setOnItemSelectedListener(this);
        if (user.getPhone() != null) {
            register_phone.setText(user.getPhone());
        }
        // After five seconds onLoad becomes false, and from then on picking a country writes its
        // code into the phone field.
        new Handler().postDelayed(() -> onLoad = false,5000);
    }

    /**
     * Accounts whose user type is exactly "social" get no password button; every other case,
     * including a null user or an empty type, shows it.
     */
    private void setupResetPassBtn(UserDTO user) {
        if (user != null && !TextUtils.isEmpty(user.getUserType()) &&
                user.getUserType().equals("social")) {
            register_password.setVisibility(View.GONE);
        } else {
            register_password.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Pairs a calling number with a country code and prints both in toString.
     */
    private static class CountryCode {

        public String getCallNumber() {
            return callNumber;
        }

        public void setCallNumber(String callNumber) {
            this.callNumber = callNumber;
        }

        public String getCode() {
            return code;
        }

        public void setCode(String code) {
            this.code = code;
        }

        public String callNumber;
        public String code;

        public CountryCode(String callNumber, String code) {
            this.callNumber = callNumber;
            this.code = code;
        }

        @Override
        public String toString() {
            return "CountryCode{" +
                    "callNumber='" + callNumber + '\'' +
                    ", code='" + code + '\'' +
                    '}';
        }
    }

    /**
     * Position 0 is the "select country" prompt and never touches the phone. For example, position
     * 3 writes countryCodes.get(3), which is CountryDetails.code[2] because both lists start with
     * the prompt.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            if(!onLoad){
                register_phone.setText(countryCodes.get(position));
            }
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }

    /**
     * Parallel spinner lists: countries and countryCodes both hold the prompt at index 0 followed
     * by CountryDetails entries in the same order, so a spinner position indexes both.
     */
    private ArrayList<String> countries = new ArrayList<>();
    private ArrayList<String> countryCodes = new ArrayList<>();
    private ArrayList<String> age_ranges = new ArrayList<>();
    private ArrayList<String> sports = new ArrayList<>();

    /**
     * Counts from 1 so the result lines up with the spinner after the prompt. A match on
     * CountryDetails.country[0] returns 1, and an unknown country returns 0, which selects the
     * prompt.
     */
    private int findCountry(String country) {
        int position = 0;
        for (String c : CountryDetails.country) {
            position += 1;
            if (country.equals(c))
                return position;
        }

        return 0;
    }

    /**
     * CountryDetails.country and CountryDetails.code must keep the same order and length, because
     * onItemSelected reads a code by the country's position.
     */
    private void populateCountries() {
        countries.add(getString(R.string.select_country_android));
        countryCodes.add(getString(R.string.select_country_android));
        countries.addAll(Arrays.asList(CountryDetails.country));
        countryCodes.addAll(Arrays.asList(CountryDetails.code));
        ArrayAdapter countryAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, countries);
        register_country.setAdapter(countryAdapter);
    }

    /**
     * Counts from 0 because the age-range adapter has no prompt entry. An unknown range also
     * returns 0 and so selects the first range.
     */
    private int findAgeRange(String ageRange) {
        int index = 0;
        for (String range : RegisterUtil.getAgeRangeList()) {

            if (ageRange.equals(range))
                return index;

            index += 1;
        }
        return 0;
    }

    private void populateAgeRange() {
        age_ranges.addAll(RegisterUtil.getAgeRangeList());
        ArrayAdapter ageRangeAdapter = new ArrayAdapter(this, android.R.layout.simple_spinner_dropdown_item, age_ranges);
        register_age_range_spinner.setAdapter(ageRangeAdapter);
    }

    /**
     * The sport spinner is always hidden, whatever sports the stored reseller data lists.
     */
    private void populateSports() {
        BasicResellerDTO basicRes = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (basicRes != null && basicRes.getSports() != null) {
            basicRes.getSports().size();
        }
        register_sport.setVisibility(View.GONE);
        
    }

    /**
     * Binds the views, resolves the user, draws the avatar and registers the token receiver. It
     * finishes the activity when no user is available, and onCreate checks for that afterwards.
     */
    protected void init() {
        // The third gender option is shown only when the reseller setting allows it.
        if (!ResellerProvider.showOtherGenderOption()) {
            findViewById(R.id.prefer_not_to_say).setVisibility(View.GONE);
        }
        datePickButton = (Button) findViewById(R.id.date_pick_btn);
        register_address = (EditText) findViewById(R.id.register_address);
        register_firstname = (EditText) findViewById(R.id.register_firstname);
        register_lastname = (EditText) findViewById(R.id.register_lastname);
        register_email = (EditText) findViewById(R.id.register_email);
        register_password = (Button) findViewById(R.id.register_password);
        register_phone = (EditText) findViewById(R.id.register_phone);
        register_state = (EditText) findViewById(R.id.register_state);
        register_username = (EditText) findViewById(R.id.register_username);
        register_gender = (RadioGroup) findViewById(R.id.genderRadioGroup);
        gender_male = (RadioButton) findViewById(R.id.male);
        gender_female = (RadioButton) findViewById(R.id.female);
        register_birth_date = (EditText) findViewById(R.id.register_birth_date);
        register_city = (EditText) findViewById(R.id.register_city);
        register_country = (Spinner) findViewById(R.id.register_country);
        register_age_range_spinner = (Spinner) findViewById(R.id.register_age_range_spinner);
        linear_layout_date_of_birth = (LinearLayout) findViewById(R.id.linear_layout_date_of_birth);
        linear_layout_age_range = (LinearLayout) findViewById(R.id.linear_layout_age_range);
        register_zip = (EditText) findViewById(R.id.register_zip);
        date_pick_button = (Button) findViewById(R.id.pick_date_btn);
        LinearLayout additionalWrapper = (LinearLayout) findViewById(R.id.additional_wrapper);
        additionalWrapper.setVisibility(View.VISIBLE);
        register_button = (Button) findViewById(R.id.register_button);
        register_sport = (Spinner) findViewById(R.id.register_sport);
        register_address_wrapper = (LinearLayout) findViewById(R.id.register_city_adress_wrapper);
        // Checking any gender clears the required-field error that a forced update puts on the
        // male button.
        register_gender.setOnCheckedChangeListener((group, checkedId) -> {

            gender_male.setError(null);
        });
        register_gender_text = (TextView) findViewById(R.id.register_gender_text);
        register_date_birth_text = (TextView) findViewById(R.id.register_date_birth_text);
        register_email_wrapper = findViewById(R.id.register_email_wrapper);
        last_name_edit_text = findViewById(R.id.last_name_edit_text);
        ivEditAvatar = findViewById(R.id.edit_image);
        // The age-range block is always hidden, although its spinner is still filled and selected.
        linear_layout_age_range.setVisibility(View.GONE);
        register_password.setOnClickListener(v -> changePassword());

        // Falls back to the locally stored user when no user came through the intent.
        if (user == null) {
            user = UserDatabaseProvider.provideUserDataSource().getUser();
        }

        ivSelectIcon = findViewById(R.id.ivSelectIcon);
        // Without a user nothing can be shown, so the activity finishes before the receiver is
        // registered; onDestroy tolerates that missing registration.
        if (user == null) {
            finish();
            return;
        }
        if (user.getUsername() != null) {
            // The full name is used for the text avatar when MiniOrange is supported, or when the
            // username is all digits (matches requires the whole string to match [0-9]+), and both
            // names exist. For example, username "12345" with names "A" and "B" draws from "A B",
            // while "abc" draws from "abc".
            if ((MiniOrangeConfig.getInstance().isSupported() || user.getUsername().matches("[0-9]+")) &&
                    user.getFirstname() != null && user.getLastname() != null) {
                ivSelectIcon.setImageDrawable(BaseUtils.createTextDrawable(user.getFirstname() + " " + user.getLastname()));
            } else {
                ivSelectIcon.setImageDrawable(BaseUtils.createTextDrawable(user.getUsername()));
            }
        }
        // A stored image URL is loaded over the text avatar, which stays visible until the image
        // arrives or if it fails.
        if (user.getImage() != null) {
            Picasso.get().load(user.getImage()).into(ivSelectIcon);
        }

        if (!ResellerProvider.showLastNameOption()) {
            last_name_edit_text.setVisibility(View.GONE);
        }
        // Registered with RECEIVER_NOT_EXPORTED, so only broadcasts from inside the app with this
        // action reach it; it is unregistered in onDestroy.
        tokenRefreshBroadcastReceiver = new TokenRefreshBroadcastReceiver();
        ContextCompat.registerReceiver(this, tokenRefreshBroadcastReceiver, new IntentFilter("tokenBroadcastReceiverIntent"), ContextCompat.RECEIVER_NOT_EXPORTED);
    }

    private void selectProfileIcon() {
        ivSelectIcon.setOnClickListener(view -> cropImage());
    }

    /**
     * Starts the cropper activity with guidelines on; its result comes back through
     * onActivityResult under CROP_IMAGE_ACTIVITY_REQUEST_CODE.
     */
    private void cropImage() {
        CropImage.activity()
                .setGuidelines(CropImageView.Guidelines.ON)
                .start(this);
    }



    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Uri resultUri = null;

        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK) {
                resultUri = result.getUri();
            }
        }

        if (resultUri != null) {
            try {
                Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), resultUri);
                // The file name is the current time in milliseconds, so each upload gets a new
                // cache file; deleteOnExit removes it only when the virtual machine exits.
                File cacheFile = new File(getCacheDir(), System.currentTimeMillis() + ".png");
                cacheFile.createNewFile();
                cacheFile.deleteOnExit();

                ByteArrayOutputStream bos = new ByteArrayOutputStream();
                // PNG is lossless, so the quality argument 0 has no effect on the output.
                bitmap.compress(Bitmap.CompressFormat.PNG, 0, bos);
                byte[] bitmapdata = bos.toByteArray();

                FileOutputStream fos = new FileOutputStream(cacheFile);
                fos.write(bitmapdata);
                fos.flush();
                fos.close();
                ProfileActivity context = this;
                // The context local lets the anonymous callback pass the activity to
                // Helper.checkNotificationIcon.
                RetrofitTasks.uploadAvatar(cacheFile, new OnImageUploadCallback() {
                    @Override
                    public void uploaded(UserDTO user) {
                        // Replaces the shown user with the server's copy, shows the local bitmap
                        // at once, then lets Glide load the server image over it.
                        setResult(UPDATED_IMAGE);
                        ProfileActivity.this.user = user;
                        ivSelectIcon.setImageBitmap(bitmap);

                        Glide.with(ivSelectIcon)
                            .load(user.getImage())
                            .into(ivSelectIcon);

                        // The last menu item is the notification icon refreshed by the helper; an
                        // empty or not-yet-created menu is skipped.
                        if (menu != null && menu.size() > 0) {
                            Helper.checkNotificationIcon(context, menu.getItem(menu.size() - 1));
                        }

                    }

                    @Override
                    public void uploadedAccountProfileImage(JsonObject account) {

                    }
                });

            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    protected void onDestroy() {
        // unregisterReceiver throws IllegalArgumentException for a receiver that was never
        // registered, which happens when onCreate returned before init registered it.
        try {
            unregisterReceiver(tokenRefreshBroadcastReceiver);
        } catch (Exception e){}
        super.onDestroy();

    }

    /**
     * Click handler for the save button. It checks e-mail, first name and, if enabled, last name
     * in that order and stops at the first failure; only then does it build the update request,
     * and only when online.
     */
    public void registerUser(View v) {

        if (!Helper.isValidEmail(register_email.getText().toString().trim())) {
            register_email.setError(getString(R.string.invalid_value));
            Helper.showAlert(ProfileActivity.this, getString(R.string.invalid_value),
                    getString(R.string.invalid_value_for_email), getString(R.string.ok));
            return;
        }

        if (register_firstname.getText().toString().trim().length() == 0) {
            register_firstname.setError(getString(R.string.invalid_value));
            Helper.showAlert(ProfileActivity.this,
                    LocaleHelper.getStringWithLocaleById(R.string.invalid_value, SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.invalid_value_for_firstname, SharedPreferencesHelper.getSelectedLanguage(), this),
                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
            return;
        }

        // Last name is required only when the reseller setting shows that field.
        if (ResellerProvider.showLastNameOption()) {

            if (register_lastname.getText().toString().trim().length() == 0) {
                register_lastname.setError(getString(R.string.invalid_value));
                Helper.showAlert(ProfileActivity.this,
                        LocaleHelper.getStringWithLocaleById(R.string.invalid_value, SharedPreferencesHelper.getSelectedLanguage(), this),
                        LocaleHelper.getStringWithLocaleById(R.string.invalid_value_for_lastname, SharedPreferencesHelper.getSelectedLanguage(), this),
                        LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
                return;
            }
        }

        if (ConnectionHelper.isConnectedToInternet(this)) {
            HashMap<String, String> attributes = new HashMap<>();
            int zip = 0;
            try {
                // A blank or non-numeric zip makes Integer.valueOf throw and is sent as 0.
                zip = Integer.valueOf(register_zip.getText().toString());
            } catch (Exception e) {

            }
            List<String> emails = new ArrayList<>();
            emails.add(register_email.getText().toString());
            // Maps the checked button to 0, 1 or 2 as in populateUser; no selection sends -1.
            int selectedGender = -1;
            if (register_gender.getCheckedRadioButtonId() != -1) {
                if (register_gender.getCheckedRadioButtonId() == findViewById(R.id.male).getId()) {
                    selectedGender = 0;
                } else if (register_gender.getCheckedRadioButtonId() == findViewById(R.id.female).getId()) {
                    selectedGender = 1;
                } else if (register_gender.getCheckedRadioButtonId() == findViewById(R.id.prefer_not_to_say).getId()) {
                    selectedGender = 2;
                }
            }

            String selectedCountry = "";
            // ArrayAdapter item ids equal positions, so id 0 is the prompt and sends an empty
            // country instead of the prompt text.
            if (register_country.getSelectedItemId() != 0) {
                selectedCountry = register_country.getSelectedItem().toString();
            }

            register_age_range_spinner.getSelectedItem();
            List<String> sports = new ArrayList<>();
            BasicResellerDTO basicResellerDTO = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

            if (basicResellerDTO != null && basicResellerDTO.getSports() != null && !(basicResellerDTO.getSports().size() == 0)) {
                if ((register_sport.getSelectedItem() != null)) {
                    register_sport.getSelectedItemPosition();
                }
            }
            // The request always carries a one-element sports list holding an empty string.
            sports.add("");

            // birthDate is 0 unless populateUser or the date picker set it.
            RegisterUser editedUser = new RegisterUser(register_username.getText().toString(),
                    null,
                    register_firstname.getText().toString(),
                    register_lastname.getText().toString(),
                    birthDate,
                    register_city.getText().toString(),
                    register_state.getText().toString(),
                    "",
                    selectedGender,
                    register_address.getText().toString(),
                    register_phone.getText().toString(), emails,
                    "CAPTCHA_KEY_PLACEHOLDER",
                    zip,
                    selectedCountry, sports, "", attributes);

            // The button stays disabled until one of editUser's callbacks re-enables it, which
            // prevents a second submit while a request is in flight.
            register_button.setEnabled(false);
            editUser(editedUser);
        } else {
            ConnectionHelper.showNetworkProblemDialog(this);
        }
    }

    /**
     * Birth date in epoch milliseconds sent with the update; it is set by populateUser from the
     * stored user or by the date picker dialog.
     */
    private long birthDate;

    /**
     * Reads the picker whenever the dialog is dismissed, however that happens. A date later than
     * this moment minus one day is rejected; anything else is stored in birthDate and shown in the
     * field.
     */
    public void showDatePickerDialog(View v) {
        final AlertDialog dialog = Helper.showDateOfBirthDialog(this);
        dialog.setOnDismissListener(dialog1 -> {
            DatePicker picker = (DatePicker) dialog.findViewById(R.id.register_birth_date_picker);
            Calendar calendar = Calendar.getInstance();
            // Adding 0 years leaves the year unchanged; only the one-day step back changes the
            // limit.
            calendar.add(Calendar.YEAR, 0);
            calendar.add(Calendar.DATE, -1);
            Date today = calendar.getTime();
            birthDate = Helper.getDateFromDatePicker(picker);

            // A rejected date still stays in birthDate, because it was assigned above before this
            // check.
            if (birthDate > today.getTime()) {
                register_birth_date.setError(getString(R.string.invalid_value));
                Helper.showAlert(ProfileActivity.this,
                        LocaleHelper.getStringWithLocaleById(R.string.invalid_value, SharedPreferencesHelper.getSelectedLanguage(), this),
                        LocaleHelper.getStringWithLocaleById(R.string.invalid_value_for_birthdate, SharedPreferencesHelper.getSelectedLanguage(), this),
                        LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), this));
            } else {
                register_birth_date.setError(null);
                register_birth_date.setText(DateTimeParser.parseStartTimeyyyyMMdd(birthDate));
            }
        });
    }

    @Override
    public void setSelectedFragment(BackHandledFragment selectedFragment) {
        this.selectedFragment = selectedFragment;
    }

    /**
     * Opens the change-password dialog. It can also be called by TokenRefreshBroadcastReceiver to
     * reopen the dialog after a token refresh.
     */
    public void changePassword() {
        Logger.log("changePassword clicked");
        final AlertDialog alertDialog = Helper.showChangePasswordDialog(this);

		// Replacing the positive button's own click listener keeps the dialog open when validation
		// fails; it is dismissed only after a successful change in sendPostToChangePassword.
		alertDialog.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				EditText oldPasswordEdit = (EditText) alertDialog.findViewById(R.id.change_password_old);
                EditText newPasswordAgainEdit = (EditText) alertDialog.findViewById(R.id.change_password_new_again);
                EditText newPasswordEdit = (EditText) alertDialog.findViewById(R.id.change_password_new);
                // The two new entries must match, and then be at least 6 characters; "abc12" (5
                // characters) is rejected. The old password is not checked here, only by the
                // server.
                if (!newPasswordEdit.getText().toString().equals(newPasswordAgainEdit.getText().toString())) {
                    newPasswordEdit.setError(getString(R.string.password_mismatch));
                    newPasswordAgainEdit.setError(getString(R.string.password_mismatch));
                } else if (newPasswordEdit.getText().toString().length() < 6) {
                    newPasswordEdit.setError(getString(R.string.invalid_value_for_password));
                    newPasswordAgainEdit.setError(getString(R.string.invalid_value_for_password));
                } else {
                    sendPostToChangePassword(alertDialog, oldPasswordEdit.getText().toString(), newPasswordEdit.getText().toString());
                }
            }
        });
    }

    /**
     * Sends the old and new password with the stored access token. On success the new password is
     * saved locally and the dialog closes; on any error the dialog stays open so the user can try
     * again.
     */
    private void sendPostToChangePassword(final AlertDialog alertDialog, String oldPass, String newPass) {
        Logger.log("change password ");
        Call<Object> callChangePassword = AppController.getInstance().getApiInterface().changeUserPassword(
                SharedPreferencesHelper.getFullAccessToken(), oldPass, newPass);
        callChangePassword.enqueue(new Callback<Object>() {

            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {

                if (response.isSuccessful() && response.body() != null) {
                    Helper.showAlert(ProfileActivity.this,
                            LocaleHelper.getStringWithLocaleById(R.string.password_successfully_changed_title, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                            LocaleHelper.getStringWithLocaleById(R.string.password_successfully_changed_text, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                            LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this));

                    SharedPreferencesHelper.putPassword(newPass);
                    alertDialog.dismiss();
                } else if (response != null) {
                    try {
                        // Turns the error body into CustomError with the app's Retrofit converter.
                        // Code 630 means the old password was wrong, and every other code gets the
                        // generic server-error alert.
                        Converter<ResponseBody, CustomError> converter =
                                AppController.getInstance().getApiInterfaceRetrofit().responseBodyConverter(CustomError.class, new Annotation[0]);
                        CustomError error = converter.convert(response.errorBody());
                        if (error.getCode() == 630) {
                            final AlertDialog alert = Helper.showAlert(
                                    ProfileActivity.this,
                                    LocaleHelper.getStringWithLocaleById(R.string.invalid_old_password, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                                    LocaleHelper.getStringWithLocaleById(R.string.invalid_old_password_text, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this));
                            // Helper.showAlert can return null, so the dismiss handler is attached
                            // only to a real dialog.
                            if (alert != null) {
                                alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {

                                    @Override
                                    public void onClick(View v) {
                                        alert.dismiss();
                                    }
                                });
                            }
                        } else {
                            Helper.showAlert(
                                    ProfileActivity.this,
                                    LocaleHelper.getStringWithLocaleById(R.string.server_error, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                                    LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this));
                        }
                    } catch (Exception e) {
                        // If the conversion fails, the generic alert is shown; a failure while
                        // showing that alert is logged rather than thrown.
                        try {
                            Helper.showAlert(
                                    ProfileActivity.this,
                                    LocaleHelper.getStringWithLocaleById(R.string.server_error, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                                    LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this));
                        } catch (Exception ex) {
                            Logger.logError(" sendPostToChangePassword exception ", ex);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
            }
        });
    }

    /**
     * Sends the edited profile with the stored access token. The request is kept in
     * paramsEditedUser first, so a token refresh can replay it.
     */
    public void editUser(RegisterUser editedUser) {
        paramsEditedUser = editedUser;
        ProfileActivity context = this;
        Call<UserDTO> callEditUser = AppController.getInstance().getApiInterface().updateUser(
                SharedPreferencesHelper.getFullAccessToken(), editedUser);
        callEditUser.enqueue(new Callback<UserDTO>() {
            @Override
            public void onResponse(Call<UserDTO> call, Response<UserDTO> response) {
                // On success the username typed in the form and the returned user are saved to
                // preferences, the group analytics event is sent, and a success alert is shown.
                if (response.isSuccessful() && response.body() != null) {
                    SharedPreferencesHelper.putUsername(register_username.getText().toString());
                    SharedPreferencesHelper.putUser(response.body());
                    new FirebaseAnalyticsBundleBuilder().sendSegmentGroup(context,response.body());
                    final AlertDialog alert = Helper.showOnlyAlert(ProfileActivity.this,
                            LocaleHelper.getStringWithLocaleById(R.string.successfully_edited_title, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                            LocaleHelper.getStringWithLocaleById(R.string.successfully_edited_text, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                            LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this));
                    if (alert != null) {
                        alert.getButton(AlertDialog.BUTTON_POSITIVE).setOnClickListener(v -> alert.dismiss());
                    }
                    // Every path, whether success, error response or network failure, re-enables
                    // the save button that registerUser disabled.
                    register_button.setEnabled(true);
                } else {
                    register_button.setEnabled(true);
                    try {
                        // The server-error alert appears only when the failed response has an
                        // error body.
                        if (response != null && response.errorBody() != null) {
                            Helper.showAlert(ProfileActivity.this,
                                    LocaleHelper.getStringWithLocaleById(R.string.server_error, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                                    LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                                    LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this));
                        }
                    } catch (Exception e) {
                        Helper.showAlert(ProfileActivity.this,
                                LocaleHelper.getStringWithLocaleById(R.string.server_error, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                                LocaleHelper.getStringWithLocaleById(R.string.server_error_try_again, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this),
                                LocaleHelper.getStringWithLocaleById(R.string.ok, SharedPreferencesHelper.getSelectedLanguage(), ProfileActivity.this));
                    }
                }
            }

            @Override
            public void onFailure(Call<UserDTO> call, Throwable t) {
                register_button.setEnabled(true);
                ConnectionHelper.showNetworkProblemDialog(ProfileActivity.this);
            }
        });
    }

    /**
     * Listens for the in-app "tokenBroadcastReceiverIntent" broadcast. It reads the
     * "tokenBroadcastInfo" extra and replays the matching operation.
     */
    public class TokenRefreshBroadcastReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            Logger.log("TokenRefreshBroadcastReceiver onReceive " + intent.getStringExtra("tokenBroadcastInfo"));
            if (intent != null && intent.getExtras() != null && intent.hasExtra("tokenBroadcastInfo")) {
                String tokenBroadcastInfo = intent.getStringExtra("tokenBroadcastInfo");
                // "changeUserPassword" only reopens the password dialog, so the user has to enter
                // the passwords again. "editUser" resends the last stored profile request
                // unchanged.
                if (tokenBroadcastInfo.equals("changeUserPassword")) {
                    changePassword();
                } else if (tokenBroadcastInfo.equals("editUser")) {
                    editUser(paramsEditedUser);
                }
            }
        }
    }


}
