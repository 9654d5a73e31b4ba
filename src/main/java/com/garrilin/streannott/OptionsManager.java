/*
 * Reads reseller switches from whichever reseller copy is stored: the full one in preferences
 * first, else the basic one in the app database.
 */
package com.garrilin.streannott;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.model.reseller.ResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;

/**
 * Features the reseller turns on for this app.
 */
public class OptionsManager {

    /**
     * Whether a logged-in user picks one of the account profiles before the main screen. The full
     * reseller is asked first, then the basic one; false when neither is stored.
     */
    public static boolean supportsAccountProfiles() {
        ResellerDTO fullReseller = SharedPreferencesHelper.getFullReseller();
        if (fullReseller != null) {
            // A stored full reseller decides alone, even when its answer is false; the basic
            // reseller is then never read.
            return fullReseller.isHasAccountProfiles();
        }

        BasicResellerDTO basicReseller = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();
        return basicReseller != null && basicReseller.isHasAccountProfiles();
    }
}
