/*
 * Answers reseller-dependent UI and feature questions through static flags. Some combine the full
 * reseller kept in shared preferences with the basic reseller stored in the database, and prefer
 * the full one when it exists; one reads an app resource; the rest return fixed values. Nothing is
 * cached, so the methods that read stored data read it again on every call.
 */
package com.garrilin.streannott.storage.app;

import com.garrilin.streannott.R;
import com.garrilin.streannott.adapter.recycler.SearchCategoriesAdapter;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class ResellerProvider {

    /**
     * The full reseller wins when present: if the full reseller says false and the basic one says
     * true, the result is false. With neither stored, the result is false.
     */
    public static boolean showPlansScreenAfterRegister() {
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        ResellerDTO fullReseller = SharedPreferencesHelper.getFullReseller();

        if (fullReseller != null) {
            return fullReseller.isShowPlansScreenAfterRegister();
        } else if (basicReseller != null) {
            return basicReseller.isShowPlansScreenAfterRegister();
        }

        return false;
    }

    /**
     * Reads the basic reseller's login-intro flag, and returns false when no basic reseller is
     * stored.
     */
    public static boolean hasPlansIntro() {
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        if (basicReseller != null) {
            return basicReseller.isHasLoginIntro();
        } else
            return false;
    }

    /**
     * Applies only to a skip login, or to an auto sign-in where the username equals the configured
     * auto-sign-in name. In that case the result is true if either registration restriction is off
     * or social logins are shown; both restrictions on and social logins off give false. The full
     * reseller is dereferenced whenever loggedWithSkip is false, and the basic reseller whenever
     * the first condition holds.
     */
    public static boolean addCreateAccountSetting() {
        ResellerDTO fullReseller = SharedPreferencesHelper.getFullReseller();
        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        boolean loggedWithSkip = SharedPreferencesHelper.getLoggedWithSkip();

        if (loggedWithSkip || (fullReseller.isAutoSignIn() && SharedPreferencesHelper.getUsername().equals(fullReseller.getAutoSignInUsername()))){
            return !basicReseller.isRestrictUserRegistrationFromApp() || !basicReseller.isRestrictUserRegistrationFromAppNew() || basicReseller.getShowSocialLogins();
        } else {
            return false;
        }
    }

    /**
     * Same condition as the first branch of addCreateAccountSetting. Because of short-circuiting,
     * the full reseller is only dereferenced when the user did not log in with skip.
     */
    public static boolean isLoggedWithSkipAutoUser() {
        ResellerDTO fullReseller = SharedPreferencesHelper.getFullReseller();
        return SharedPreferencesHelper.getLoggedWithSkip() || (fullReseller.isAutoSignIn() && SharedPreferencesHelper.getUsername().equals(fullReseller.getAutoSignInUsername()));
    }

    public static boolean usesCustomBackButtonInMain() {
        return false;
    }

    public static boolean supportsUserMigration() {
        return false;
    }

    /**
     * Search is enabled unless the full reseller hides the search bar, and stays enabled when no
     * full reseller is stored.
     */
    public static boolean supportSearchFunctionality() {
        ResellerDTO fullReseller = SharedPreferencesHelper.getFullReseller();
        if(fullReseller != null) {
            return !fullReseller.getHideSearchBar();
        }

        return true;
    }

    public static SearchCategoriesAdapter.Type getSearchType() {
        return SearchCategoriesAdapter.Type.CATEGORY;
    }

    public static boolean showDescriptionInSeasons() {
        return true;
    }

    public static boolean isButtonOvalOnDetails() {
        return true;
    }

    /**
     * Comes from a boolean resource, so Android resource qualifiers or build resources can change
     * it without code changes.
     */
    public static boolean checkResellerIdUpdate() {
        return AppController.getInstance().getResources().getBoolean(R.bool.check_reseller_id_update);
    }

    public static boolean showOtherGenderOption() {
        return false;
    }

    public static boolean showEventsInEpgTab() {
        return false;
    }

    public static boolean showFullSearchOnMain() {
        return false;
    }

    public static String getInsideChatTimeFormat() {
        return "24hTimeType";
    }

    public static boolean showSkipBtnOnSplash() {
        return false;
    }

    public static boolean requiresTermsPrivacyPopups() {
        return true;
    }

    public static boolean showLastNameOption() {
        return true;
    }

    public static boolean manuallyApplyBackgroundInMain() {
        return false;
    }
}
