/*
 * Decides whether the user may enter the inside-game feature, and if not why, from the stored
 * reseller, the login flags in shared preferences and the stored user options. The checks run in a
 * fixed order, so the first case that matches wins.
 */
package com.garrilin.streannott.inside_game;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.user.UserOptions;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.storage.app.ResellerProvider;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;

public class InsideGameUtil {

    public enum GameAccess {
        GRANTED,
        IS_SKIP,
        IS_AUTO,
        NO_PLAN_OPTION,
        TERMS_NOT_ACCEPTED,
        UNKNOWN
    }

    public static GameAccess getUserGameAccessState() {
        // UNKNOWN stays the result when no reseller is stored, or when neither auto nor skip login
        // applies and no user options are stored.
        GameAccess state = GameAccess.UNKNOWN;

        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        if(basicReseller != null) {
            // Auto sign-in counts only when the logged-in username equals the reseller's auto
            // sign-in username, and it beats the skip flag.
            if (basicReseller.isAutoSignIn() && SharedPreferencesHelper.getUsername().equals(basicReseller.getAutoSignInUsername())) {
                state = GameAccess.IS_AUTO;
            } else if (SharedPreferencesHelper.getLoggedWithSkip()) {
                state = GameAccess.IS_SKIP;
            } else {
                UserOptions userOptions = UserDatabaseProvider.provideUserOptionsDataSource().getOptions();
                if(userOptions != null) {
                    if(userOptions.getInsideGameOption()) {
                        // The terms block access only when the reseller requires the popups.
                        if(ResellerProvider.requiresTermsPrivacyPopups() && !SharedPreferencesHelper.isInsideGameTermsOfUseAccepted()) {
                            state = GameAccess.TERMS_NOT_ACCEPTED;
                        } else {
                            state = GameAccess.GRANTED;
                        }
                    } else {
                        state = GameAccess.NO_PLAN_OPTION;
                    }
                }
            }
        }

        return state;
    }
}
