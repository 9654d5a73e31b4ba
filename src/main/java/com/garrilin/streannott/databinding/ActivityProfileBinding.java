/*
 * Gives typed access to the views of the activity_profile layout, mostly form inputs, labels,
 * spinners and wrappers. Callers get an instance from either inflate method, which both go through
 * bind, or from bind on an existing root. bind checks the required views one by one and stops with
 * a NullPointerException naming the first missing ID. Five views (datePickBtn, pickDateBtn,
 * preferNotToSay, registerEmail and registerEmailWrapper) are looked up without a check and are
 * stored as null when the layout lacks them, so code using those fields must test for null first.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.wrapp.floatlabelededittext.FloatLabeledEditText;

public final class ActivityProfileBinding implements ViewBinding {
  /**
   * Root of the inflated layout, a RelativeLayout, handed out through getRoot.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final LinearLayout additionalWrapper;

  /**
   * Null when the inflated layout has no view with this ID; bind does not treat its absence as an
   * error.
   */
  @Nullable
  public final Button datePickBtn;

  @NonNull
  public final ImageView editImage;

  @NonNull
  public final RadioButton female;

  @NonNull
  public final RadioGroup genderRadioGroup;

  @NonNull
  public final ImageView ivSelectIcon;

  @NonNull
  public final FloatLabeledEditText lastNameEditText;

  @NonNull
  public final LinearLayout linearLayoutAgeRange;

  @NonNull
  public final LinearLayout linearLayoutDateOfBirth;

  @NonNull
  public final RadioButton male;

  /**
   * May be null for the same reason as datePickBtn; bind stores whatever the lookup returns.
   */
  @Nullable
  public final Button pickDateBtn;

  /**
   * May be null; the gender radio group can lack this third choice while male and female are still
   * required.
   */
  @Nullable
  public final RadioButton preferNotToSay;

  @NonNull
  public final EditText registerAddress;

  @NonNull
  public final Spinner registerAgeRangeSpinner;

  @NonNull
  public final TextView registerAgeRangeText;

  @NonNull
  public final EditText registerBirthDate;

  @NonNull
  public final Button registerButton;

  @NonNull
  public final EditText registerCity;

  @NonNull
  public final LinearLayout registerCityAdressWrapper;

  @NonNull
  public final Spinner registerCountry;

  @NonNull
  public final TextView registerDateBirthText;

  /**
   * May be null; when both this field and registerEmailWrapper are missing, bind still succeeds.
   */
  @Nullable
  public final EditText registerEmail;

  @Nullable
  public final FloatLabeledEditText registerEmailWrapper;

  @NonNull
  public final EditText registerFirstname;

  @NonNull
  public final TextView registerGenderText;

  @NonNull
  public final EditText registerLastname;

  /**
   * Typed as a Button, not an EditText, so this entry is expected to be a clickable control; a
   * view of another class at this ID makes the assignment in bind throw ClassCastException.
   */
  @NonNull
  public final Button registerPassword;

  @NonNull
  public final EditText registerPhone;

  @NonNull
  public final Spinner registerSport;

  @NonNull
  public final EditText registerState;

  @NonNull
  public final EditText registerUsername;

  @NonNull
  public final EditText registerZip;

  private ActivityProfileBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout additionalWrapper, @Nullable Button datePickBtn,
      @NonNull ImageView editImage, @NonNull RadioButton female, @NonNull RadioGroup genderRadioGroup,
      @NonNull ImageView ivSelectIcon, @NonNull FloatLabeledEditText lastNameEditText,
      @NonNull LinearLayout linearLayoutAgeRange, @NonNull LinearLayout linearLayoutDateOfBirth,
      @NonNull RadioButton male, @Nullable Button pickDateBtn,
      @Nullable RadioButton preferNotToSay, @NonNull EditText registerAddress,
      @NonNull Spinner registerAgeRangeSpinner, @NonNull TextView registerAgeRangeText,
      @NonNull EditText registerBirthDate, @NonNull Button registerButton,
      @NonNull EditText registerCity, @NonNull LinearLayout registerCityAdressWrapper,
      @NonNull Spinner registerCountry, @NonNull TextView registerDateBirthText,
      @Nullable EditText registerEmail, @Nullable FloatLabeledEditText registerEmailWrapper,
      @NonNull EditText registerFirstname, @NonNull TextView registerGenderText,
      @NonNull EditText registerLastname, @NonNull Button registerPassword,
      @NonNull EditText registerPhone, @NonNull Spinner registerSport, @NonNull EditText registerState,
      @NonNull EditText registerUsername, @NonNull EditText registerZip) {
    this.rootView = rootView;
    this.additionalWrapper = additionalWrapper;
    this.datePickBtn = datePickBtn;
    this.editImage = editImage;
    this.female = female;
    this.genderRadioGroup = genderRadioGroup;
    this.ivSelectIcon = ivSelectIcon;
    this.lastNameEditText = lastNameEditText;
    this.linearLayoutAgeRange = linearLayoutAgeRange;
    this.linearLayoutDateOfBirth = linearLayoutDateOfBirth;
    this.male = male;
    this.pickDateBtn = pickDateBtn;
    this.preferNotToSay = preferNotToSay;
    this.registerAddress = registerAddress;
    this.registerAgeRangeSpinner = registerAgeRangeSpinner;
    this.registerAgeRangeText = registerAgeRangeText;
    this.registerBirthDate = registerBirthDate;
    this.registerButton = registerButton;
    this.registerCity = registerCity;
    this.registerCityAdressWrapper = registerCityAdressWrapper;
    this.registerCountry = registerCountry;
    this.registerDateBirthText = registerDateBirthText;
    this.registerEmail = registerEmail;
    this.registerEmailWrapper = registerEmailWrapper;
    this.registerFirstname = registerFirstname;
    this.registerGenderText = registerGenderText;
    this.registerLastname = registerLastname;
    this.registerPassword = registerPassword;
    this.registerPhone = registerPhone;
    this.registerSport = registerSport;
    this.registerState = registerState;
    this.registerUsername = registerUsername;
    this.registerZip = registerZip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is neither attached nor given layout params from
    // a parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach false, so the returned view is the layout root and not the
    // parent; attaching is done by hand just below.
    View root = inflater.inflate(R.layout.activity_profile, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true; a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityProfileBinding bind(@NonNull View rootView) {
    // Tracks the ID of the last required lookup; the optional lookups never write to it, so the
    // error path always names a required view.
    int id;
    // A break out of this block skips the constructor call and reaches the exception below; only a
    // run in which every required view is found returns a binding.
    missingId: {
      id = R.id.additional_wrapper;
      LinearLayout additionalWrapper = rootView.findViewById(id);
      if (additionalWrapper == null) {
        break missingId;
      }

      // Optional in some layout variants
      Button datePickBtn = rootView.findViewById(R.id.date_pick_btn);

      id = R.id.edit_image;
      ImageView editImage = rootView.findViewById(id);
      if (editImage == null) {
        break missingId;
      }

      id = R.id.female;
      RadioButton female = rootView.findViewById(id);
      if (female == null) {
        break missingId;
      }

      id = R.id.genderRadioGroup;
      RadioGroup genderRadioGroup = rootView.findViewById(id);
      if (genderRadioGroup == null) {
        break missingId;
      }

      id = R.id.ivSelectIcon;
      ImageView ivSelectIcon = rootView.findViewById(id);
      if (ivSelectIcon == null) {
        break missingId;
      }

      id = R.id.last_name_edit_text;
      // Found by ID and assigned to FloatLabeledEditText, a view type from a library; a different
      // view class at this ID throws ClassCastException.
      FloatLabeledEditText lastNameEditText = rootView.findViewById(id);
      if (lastNameEditText == null) {
        break missingId;
      }

      id = R.id.linear_layout_age_range;
      LinearLayout linearLayoutAgeRange = rootView.findViewById(id);
      if (linearLayoutAgeRange == null) {
        break missingId;
      }

      id = R.id.linear_layout_date_of_birth;
      LinearLayout linearLayoutDateOfBirth = rootView.findViewById(id);
      if (linearLayoutDateOfBirth == null) {
        break missingId;
      }

      id = R.id.male;
      RadioButton male = rootView.findViewById(id);
      if (male == null) {
        break missingId;
      }

      // Looked up without setting id or checking for null, so a missing button leaves pickDateBtn
      // null and bind keeps going.
      Button pickDateBtn = rootView.findViewById(R.id.pick_date_btn);

      // Optional in the same way; a null result here is passed through to the field unchanged.
      RadioButton preferNotToSay = rootView.findViewById(R.id.prefer_not_to_say);

      id = R.id.register_address;
      EditText registerAddress = rootView.findViewById(id);
      if (registerAddress == null) {
        break missingId;
      }

      id = R.id.register_age_range_spinner;
      Spinner registerAgeRangeSpinner = rootView.findViewById(id);
      if (registerAgeRangeSpinner == null) {
        break missingId;
      }

      id = R.id.register_age_range_text;
      TextView registerAgeRangeText = rootView.findViewById(id);
      if (registerAgeRangeText == null) {
        break missingId;
      }

      id = R.id.register_birth_date;
      EditText registerBirthDate = rootView.findViewById(id);
      if (registerBirthDate == null) {
        break missingId;
      }

      id = R.id.register_button;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      id = R.id.register_city;
      EditText registerCity = rootView.findViewById(id);
      if (registerCity == null) {
        break missingId;
      }

      id = R.id.register_city_adress_wrapper;
      LinearLayout registerCityAdressWrapper = rootView.findViewById(id);
      if (registerCityAdressWrapper == null) {
        break missingId;
      }

      id = R.id.register_country;
      Spinner registerCountry = rootView.findViewById(id);
      if (registerCountry == null) {
        break missingId;
      }

      id = R.id.register_date_birth_text;
      TextView registerDateBirthText = rootView.findViewById(id);
      if (registerDateBirthText == null) {
        break missingId;
      }

      // Optional email field; like the other unchecked lookups it does not touch id, so a later
      // failure still reports the right required view.
      EditText registerEmail = rootView.findViewById(R.id.register_email);

      // Optional wrapper; it may be missing together with or apart from registerEmail, since bind
      // checks neither.
      FloatLabeledEditText registerEmailWrapper = rootView.findViewById(R.id.register_email_wrapper);

      id = R.id.register_firstname;
      EditText registerFirstname = rootView.findViewById(id);
      if (registerFirstname == null) {
        break missingId;
      }

      id = R.id.register_gender_text;
      TextView registerGenderText = rootView.findViewById(id);
      if (registerGenderText == null) {
        break missingId;
      }

      id = R.id.register_lastname;
      EditText registerLastname = rootView.findViewById(id);
      if (registerLastname == null) {
        break missingId;
      }

      id = R.id.register_password;
      Button registerPassword = rootView.findViewById(id);
      if (registerPassword == null) {
        break missingId;
      }

      id = R.id.register_phone;
      EditText registerPhone = rootView.findViewById(id);
      if (registerPhone == null) {
        break missingId;
      }

      id = R.id.register_sport;
      Spinner registerSport = rootView.findViewById(id);
      if (registerSport == null) {
        break missingId;
      }

      id = R.id.register_state;
      EditText registerState = rootView.findViewById(id);
      if (registerState == null) {
        break missingId;
      }

      id = R.id.register_username;
      EditText registerUsername = rootView.findViewById(id);
      if (registerUsername == null) {
        break missingId;
      }

      id = R.id.register_zip;
      EditText registerZip = rootView.findViewById(id);
      if (registerZip == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout here; a root of another type throws ClassCastException
      // even when every child was found.
      return new ActivityProfileBinding((RelativeLayout) rootView, additionalWrapper, datePickBtn,
          editImage, female, genderRadioGroup, ivSelectIcon, lastNameEditText, linearLayoutAgeRange,
          linearLayoutDateOfBirth, male, pickDateBtn, preferNotToSay, registerAddress,
          registerAgeRangeSpinner, registerAgeRangeText, registerBirthDate, registerButton,
          registerCity, registerCityAdressWrapper, registerCountry, registerDateBirthText,
          registerEmail, registerEmailWrapper, registerFirstname, registerGenderText,
          registerLastname, registerPassword, registerPhone, registerSport, registerState,
          registerUsername, registerZip);
    }
    // Turns the numeric ID into a readable package:type/entry name, for example
    // "<package>:id/register_zip" when the zip field is missing, and adds it to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
