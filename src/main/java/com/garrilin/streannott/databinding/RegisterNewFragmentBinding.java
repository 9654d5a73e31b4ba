/*
 * Binds the views of the register_new_fragment layout to typed, final fields so callers can reach
 * each form control without their own lookups. A caller either inflates the layout through one of
 * the inflate overloads, which both end in bind, or passes an already inflated root to bind
 * directly. bind looks up each required view by ID under the root in a fixed order, stops at the
 * first one not found and throws with that ID's resource name. Only when every lookup succeeds
 * does it call the private constructor, so every public field of a built instance is non-null. The
 * root must be a ScrollView.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.checkbox.MaterialCheckBox;
import com.garrilin.streannott.R;
import com.garrilin.streannott.util.views.CustomTextInputLayout;
import com.garrilin.streannott.util.views.dropdownfield.DropDownField;

/**
 * Instances hold only the view references taken when bind ran, and all of them are final, so
 * inflating the layout again needs a new binding rather than a reused one.
 */
public final class RegisterNewFragmentBinding implements ViewBinding {
  /**
   * The inflated root; getRoot returns it, and registerNewScrollView points at this same object
   * because bind passes the root for both.
   */
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final DropDownField agerangeDropdown;

  @NonNull
  public final EditText birthdayEt;

  @NonNull
  public final TextView birthdayLabel;

  @NonNull
  public final LinearLayout birthdayWrapper;

  @NonNull
  public final LinearLayout checkboxesWrapper;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final TextView codeLabel;

  @NonNull
  public final LinearLayout codeWrapper;

  @NonNull
  public final EditText confirmEmailEt;

  @NonNull
  public final TextView confirmEmailLabel;

  @NonNull
  public final LinearLayout confirmEmailWrapper;

  @NonNull
  public final EditText confirmPasswordEt;

  @NonNull
  public final CustomTextInputLayout confirmPasswordInput;

  @NonNull
  public final TextView confirmPasswordLabel;

  @NonNull
  public final LinearLayout confirmPasswordWrapper;

  @NonNull
  public final DropDownField countryDropdown;

  @NonNull
  public final EditText emailEt;

  @NonNull
  public final TextView emailLabel;

  @NonNull
  public final LinearLayout emailWrapper;

  @NonNull
  public final EditText favoriteActorEt;

  @NonNull
  public final TextView favoriteActorLabel;

  @NonNull
  public final LinearLayout favoriteActorWrapper;

  @NonNull
  public final EditText firstNameEt;

  @NonNull
  public final TextView firstNameLabel;

  @NonNull
  public final LinearLayout firstNameWrapper;

  @NonNull
  public final TextView genderError;

  @NonNull
  public final RadioButton genderFemale;

  @NonNull
  public final RadioGroup genderGroup;

  @NonNull
  public final TextView genderLabel;

  @NonNull
  public final RadioButton genderMale;

  @NonNull
  public final RadioButton genderOther;

  @NonNull
  public final LinearLayout genderWrapper;

  @NonNull
  public final MaterialCheckBox newsletterCheckbox;

  @NonNull
  public final TextView newsletterLabel;

  @NonNull
  public final LinearLayout newsletterWrapper;

  @NonNull
  public final EditText passwordEt;

  @NonNull
  public final CustomTextInputLayout passwordInput;

  @NonNull
  public final TextView passwordLabel;

  @NonNull
  public final LinearLayout passwordWrapper;

  @NonNull
  public final EditText phoneEt;

  @NonNull
  public final TextView phoneLabel;

  @NonNull
  public final LinearLayout phoneWrapper;

  @NonNull
  public final Button registerBtn;

  /**
   * Not looked up by ID: bind passes the cast root itself here, so this is the same ScrollView
   * object that getRoot returns.
   */
  @NonNull
  public final ScrollView registerNewScrollView;

  @NonNull
  public final DropDownField sportsDropdown;

  @NonNull
  public final EditText surnameEt;

  @NonNull
  public final TextView surnameLabel;

  @NonNull
  public final LinearLayout surnameWrapper;

  @NonNull
  public final MaterialCheckBox termsCheckbox;

  @NonNull
  public final TextView termsLabel;

  @NonNull
  public final LinearLayout termsWrapper;

  @NonNull
  public final DropDownField yearDropdown;

  /**
   * Private, so bind is the only path that builds an instance; the arguments are stored without
   * checks, relying on bind having already rejected any null lookup.
   */
  private RegisterNewFragmentBinding(@NonNull ScrollView rootView,
      @NonNull DropDownField agerangeDropdown, @NonNull EditText birthdayEt,
      @NonNull TextView birthdayLabel, @NonNull LinearLayout birthdayWrapper,
      @NonNull LinearLayout checkboxesWrapper, @NonNull EditText codeEt,
      @NonNull TextView codeLabel, @NonNull LinearLayout codeWrapper, @NonNull EditText confirmEmailEt,
      @NonNull TextView confirmEmailLabel, @NonNull LinearLayout confirmEmailWrapper,
      @NonNull EditText confirmPasswordEt, @NonNull CustomTextInputLayout confirmPasswordInput,
      @NonNull TextView confirmPasswordLabel, @NonNull LinearLayout confirmPasswordWrapper,
      @NonNull DropDownField countryDropdown, @NonNull EditText emailEt, @NonNull TextView emailLabel,
      @NonNull LinearLayout emailWrapper, @NonNull EditText favoriteActorEt,
      @NonNull TextView favoriteActorLabel, @NonNull LinearLayout favoriteActorWrapper,
      @NonNull EditText firstNameEt, @NonNull TextView firstNameLabel,
      @NonNull LinearLayout firstNameWrapper, @NonNull TextView genderError,
      @NonNull RadioButton genderFemale, @NonNull RadioGroup genderGroup,
      @NonNull TextView genderLabel, @NonNull RadioButton genderMale,
      @NonNull RadioButton genderOther, @NonNull LinearLayout genderWrapper,
      @NonNull MaterialCheckBox newsletterCheckbox, @NonNull TextView newsletterLabel,
      @NonNull LinearLayout newsletterWrapper, @NonNull EditText passwordEt,
      @NonNull CustomTextInputLayout passwordInput, @NonNull TextView passwordLabel,
      @NonNull LinearLayout passwordWrapper, @NonNull EditText phoneEt,
      @NonNull TextView phoneLabel, @NonNull LinearLayout phoneWrapper, @NonNull Button registerBtn,
      @NonNull ScrollView registerNewScrollView, @NonNull DropDownField sportsDropdown,
      @NonNull EditText surnameEt, @NonNull TextView surnameLabel,
      @NonNull LinearLayout surnameWrapper, @NonNull MaterialCheckBox termsCheckbox,
      @NonNull TextView termsLabel, @NonNull LinearLayout termsWrapper,
      @NonNull DropDownField yearDropdown) {
    this.rootView = rootView;
    this.agerangeDropdown = agerangeDropdown;
    this.birthdayEt = birthdayEt;
    this.birthdayLabel = birthdayLabel;
    this.birthdayWrapper = birthdayWrapper;
    this.checkboxesWrapper = checkboxesWrapper;
    this.codeEt = codeEt;
    this.codeLabel = codeLabel;
    this.codeWrapper = codeWrapper;
    this.confirmEmailEt = confirmEmailEt;
    this.confirmEmailLabel = confirmEmailLabel;
    this.confirmEmailWrapper = confirmEmailWrapper;
    this.confirmPasswordEt = confirmPasswordEt;
    this.confirmPasswordInput = confirmPasswordInput;
    this.confirmPasswordLabel = confirmPasswordLabel;
    this.confirmPasswordWrapper = confirmPasswordWrapper;
    this.countryDropdown = countryDropdown;
    this.emailEt = emailEt;
    this.emailLabel = emailLabel;
    this.emailWrapper = emailWrapper;
    this.favoriteActorEt = favoriteActorEt;
    this.favoriteActorLabel = favoriteActorLabel;
    this.favoriteActorWrapper = favoriteActorWrapper;
    this.firstNameEt = firstNameEt;
    this.firstNameLabel = firstNameLabel;
    this.firstNameWrapper = firstNameWrapper;
    this.genderError = genderError;
    this.genderFemale = genderFemale;
    this.genderGroup = genderGroup;
    this.genderLabel = genderLabel;
    this.genderMale = genderMale;
    this.genderOther = genderOther;
    this.genderWrapper = genderWrapper;
    this.newsletterCheckbox = newsletterCheckbox;
    this.newsletterLabel = newsletterLabel;
    this.newsletterWrapper = newsletterWrapper;
    this.passwordEt = passwordEt;
    this.passwordInput = passwordInput;
    this.passwordLabel = passwordLabel;
    this.passwordWrapper = passwordWrapper;
    this.phoneEt = phoneEt;
    this.phoneLabel = phoneLabel;
    this.phoneWrapper = phoneWrapper;
    this.registerBtn = registerBtn;
    this.registerNewScrollView = registerNewScrollView;
    this.sportsDropdown = sportsDropdown;
    this.surnameEt = surnameEt;
    this.surnameLabel = surnameLabel;
    this.surnameWrapper = surnameWrapper;
    this.termsCheckbox = termsCheckbox;
    this.termsLabel = termsLabel;
    this.termsWrapper = termsWrapper;
    this.yearDropdown = yearDropdown;
  }

  /**
   * Narrows ViewBinding's View return type to ScrollView so callers get the scrolling root without
   * a cast.
   */
  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's layout params are not built from any container and the root is not
   * attached; the caller must add getRoot to a view hierarchy itself.
   */
  @NonNull
  public static RegisterNewFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RegisterNewFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout params for the root from the
    // layout's attributes; attaching is always left to the next step, because with attachToRoot
    // true the inflater would return the parent and bind would then search the wrong view.
    View root = inflater.inflate(R.layout.register_new_fragment, parent, false);
    // When attachToParent is true the parent must not be null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    // The freshly inflated root, not the parent, is bound, so its lookups only see this layout's
    // views.
    return bind(root);
  }

  @NonNull
  public static RegisterNewFragmentBinding bind(@NonNull View rootView) {
    // Set before every lookup so that, when a lookup fails and the block is left, it still holds
    // the ID of the view that was missing.
    int id;
    // Breaking out of this labeled block means a view was not found; the block ends in a return,
    // so the code after it runs only on a break.
    missingId: {
      // Lookups run in a fixed order and the first failure wins, so if both agerange_dropdown and
      // year_dropdown are absent only agerange_dropdown is reported.
      id = R.id.agerange_dropdown;
      // findViewById searches rootView and its descendants and returns null when no view has the
      // ID; the assignment casts to the declared type, so a view of another class under this ID
      // throws ClassCastException rather than being treated as missing.
      DropDownField agerangeDropdown = rootView.findViewById(id);
      if (agerangeDropdown == null) {
        break missingId;
      }

      id = R.id.birthday_et;
      EditText birthdayEt = rootView.findViewById(id);
      if (birthdayEt == null) {
        break missingId;
      }

      id = R.id.birthday_label;
      TextView birthdayLabel = rootView.findViewById(id);
      if (birthdayLabel == null) {
        break missingId;
      }

      id = R.id.birthday_wrapper;
      LinearLayout birthdayWrapper = rootView.findViewById(id);
      if (birthdayWrapper == null) {
        break missingId;
      }

      id = R.id.checkboxes_wrapper;
      LinearLayout checkboxesWrapper = rootView.findViewById(id);
      if (checkboxesWrapper == null) {
        break missingId;
      }

      id = R.id.code_et;
      EditText codeEt = rootView.findViewById(id);
      if (codeEt == null) {
        break missingId;
      }

      id = R.id.code_label;
      TextView codeLabel = rootView.findViewById(id);
      if (codeLabel == null) {
        break missingId;
      }

      id = R.id.code_wrapper;
      LinearLayout codeWrapper = rootView.findViewById(id);
      if (codeWrapper == null) {
        break missingId;
      }

      id = R.id.confirm_email_et;
      EditText confirmEmailEt = rootView.findViewById(id);
      if (confirmEmailEt == null) {
        break missingId;
      }

      id = R.id.confirm_email_label;
      TextView confirmEmailLabel = rootView.findViewById(id);
      if (confirmEmailLabel == null) {
        break missingId;
      }

      id = R.id.confirm_email_wrapper;
      LinearLayout confirmEmailWrapper = rootView.findViewById(id);
      if (confirmEmailWrapper == null) {
        break missingId;
      }

      id = R.id.confirm_password_et;
      EditText confirmPasswordEt = rootView.findViewById(id);
      if (confirmPasswordEt == null) {
        break missingId;
      }

      id = R.id.confirm_password_input;
      CustomTextInputLayout confirmPasswordInput = rootView.findViewById(id);
      if (confirmPasswordInput == null) {
        break missingId;
      }

      id = R.id.confirm_password_label;
      TextView confirmPasswordLabel = rootView.findViewById(id);
      if (confirmPasswordLabel == null) {
        break missingId;
      }

      id = R.id.confirm_password_wrapper;
      LinearLayout confirmPasswordWrapper = rootView.findViewById(id);
      if (confirmPasswordWrapper == null) {
        break missingId;
      }

      id = R.id.country_dropdown;
      DropDownField countryDropdown = rootView.findViewById(id);
      if (countryDropdown == null) {
        break missingId;
      }

      id = R.id.email_et;
      EditText emailEt = rootView.findViewById(id);
      if (emailEt == null) {
        break missingId;
      }

      id = R.id.email_label;
      TextView emailLabel = rootView.findViewById(id);
      if (emailLabel == null) {
        break missingId;
      }

      id = R.id.email_wrapper;
      LinearLayout emailWrapper = rootView.findViewById(id);
      if (emailWrapper == null) {
        break missingId;
      }

      id = R.id.favorite_actor_et;
      EditText favoriteActorEt = rootView.findViewById(id);
      if (favoriteActorEt == null) {
        break missingId;
      }

      id = R.id.favorite_actor_label;
      TextView favoriteActorLabel = rootView.findViewById(id);
      if (favoriteActorLabel == null) {
        break missingId;
      }

      id = R.id.favorite_actor_wrapper;
      LinearLayout favoriteActorWrapper = rootView.findViewById(id);
      if (favoriteActorWrapper == null) {
        break missingId;
      }

      id = R.id.first_name_et;
      EditText firstNameEt = rootView.findViewById(id);
      if (firstNameEt == null) {
        break missingId;
      }

      // These ID constants, like the three surname ones further down, are spelled in camelCase
      // while most here are snake_case; renaming any ID in the layout must be matched here by its
      // exact spelling.
      id = R.id.firstNameLabel;
      TextView firstNameLabel = rootView.findViewById(id);
      if (firstNameLabel == null) {
        break missingId;
      }

      id = R.id.firstNameWrapper;
      LinearLayout firstNameWrapper = rootView.findViewById(id);
      if (firstNameWrapper == null) {
        break missingId;
      }

      id = R.id.gender_error;
      TextView genderError = rootView.findViewById(id);
      if (genderError == null) {
        break missingId;
      }

      id = R.id.gender_female;
      RadioButton genderFemale = rootView.findViewById(id);
      if (genderFemale == null) {
        break missingId;
      }

      id = R.id.gender_group;
      RadioGroup genderGroup = rootView.findViewById(id);
      if (genderGroup == null) {
        break missingId;
      }

      id = R.id.gender_label;
      TextView genderLabel = rootView.findViewById(id);
      if (genderLabel == null) {
        break missingId;
      }

      id = R.id.gender_male;
      RadioButton genderMale = rootView.findViewById(id);
      if (genderMale == null) {
        break missingId;
      }

      id = R.id.gender_other;
      RadioButton genderOther = rootView.findViewById(id);
      if (genderOther == null) {
        break missingId;
      }

      id = R.id.gender_wrapper;
      LinearLayout genderWrapper = rootView.findViewById(id);
      if (genderWrapper == null) {
        break missingId;
      }

      id = R.id.newsletter_checkbox;
      MaterialCheckBox newsletterCheckbox = rootView.findViewById(id);
      if (newsletterCheckbox == null) {
        break missingId;
      }

      id = R.id.newsletter_label;
      TextView newsletterLabel = rootView.findViewById(id);
      if (newsletterLabel == null) {
        break missingId;
      }

      id = R.id.newsletter_wrapper;
      LinearLayout newsletterWrapper = rootView.findViewById(id);
      if (newsletterWrapper == null) {
        break missingId;
      }

      id = R.id.password_et;
      EditText passwordEt = rootView.findViewById(id);
      if (passwordEt == null) {
        break missingId;
      }

      id = R.id.password_input;
      CustomTextInputLayout passwordInput = rootView.findViewById(id);
      if (passwordInput == null) {
        break missingId;
      }

      id = R.id.password_label;
      TextView passwordLabel = rootView.findViewById(id);
      if (passwordLabel == null) {
        break missingId;
      }

      id = R.id.password_wrapper;
      LinearLayout passwordWrapper = rootView.findViewById(id);
      if (passwordWrapper == null) {
        break missingId;
      }

      id = R.id.phone_et;
      EditText phoneEt = rootView.findViewById(id);
      if (phoneEt == null) {
        break missingId;
      }

      id = R.id.phone_label;
      TextView phoneLabel = rootView.findViewById(id);
      if (phoneLabel == null) {
        break missingId;
      }

      id = R.id.phone_wrapper;
      LinearLayout phoneWrapper = rootView.findViewById(id);
      if (phoneWrapper == null) {
        break missingId;
      }

      id = R.id.register_btn;
      Button registerBtn = rootView.findViewById(id);
      if (registerBtn == null) {
        break missingId;
      }

      // The root is cast between the button and sports dropdown lookups, so a root that is not a
      // ScrollView throws ClassCastException before the remaining views are checked, while views
      // looked up earlier are still reported as missing first.
      ScrollView rootScrollView = (ScrollView) rootView;

      id = R.id.sports_dropdown;
      DropDownField sportsDropdown = rootView.findViewById(id);
      if (sportsDropdown == null) {
        break missingId;
      }

      id = R.id.surnameEt;
      EditText surnameEt = rootView.findViewById(id);
      if (surnameEt == null) {
        break missingId;
      }

      id = R.id.surnameLabel;
      TextView surnameLabel = rootView.findViewById(id);
      if (surnameLabel == null) {
        break missingId;
      }

      id = R.id.surnameWrapper;
      LinearLayout surnameWrapper = rootView.findViewById(id);
      if (surnameWrapper == null) {
        break missingId;
      }

      id = R.id.terms_checkbox;
      MaterialCheckBox termsCheckbox = rootView.findViewById(id);
      if (termsCheckbox == null) {
        break missingId;
      }

      id = R.id.terms_label;
      TextView termsLabel = rootView.findViewById(id);
      if (termsLabel == null) {
        break missingId;
      }

      id = R.id.terms_wrapper;
      LinearLayout termsWrapper = rootView.findViewById(id);
      if (termsWrapper == null) {
        break missingId;
      }

      id = R.id.year_dropdown;
      DropDownField yearDropdown = rootView.findViewById(id);
      if (yearDropdown == null) {
        break missingId;
      }

      // Reached only after every lookup returned a view; the root is cast again for rootView, and
      // rootScrollView, the same object, fills registerNewScrollView.
      return new RegisterNewFragmentBinding((ScrollView) rootView, agerangeDropdown, birthdayEt,
          birthdayLabel, birthdayWrapper, checkboxesWrapper, codeEt, codeLabel, codeWrapper,
          confirmEmailEt, confirmEmailLabel, confirmEmailWrapper, confirmPasswordEt,
          confirmPasswordInput, confirmPasswordLabel, confirmPasswordWrapper, countryDropdown,
          emailEt, emailLabel, emailWrapper, favoriteActorEt, favoriteActorLabel,
          favoriteActorWrapper, firstNameEt, firstNameLabel, firstNameWrapper, genderError,
          genderFemale, genderGroup, genderLabel, genderMale, genderOther, genderWrapper,
          newsletterCheckbox, newsletterLabel, newsletterWrapper, passwordEt, passwordInput,
          passwordLabel, passwordWrapper, phoneEt, phoneLabel, phoneWrapper, registerBtn,
          rootScrollView, sportsDropdown, surnameEt, surnameLabel, surnameWrapper, termsCheckbox,
          termsLabel, termsWrapper, yearDropdown);
    }
    // Reached only by a break; getResourceName turns the stored int into the full resource name,
    // so a missing year dropdown gives a message ending in id/year_dropdown.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here instead of returning null means callers never hold a binding with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
