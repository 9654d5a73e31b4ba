/*
 * Static helpers that build option lists for the registration form's sports, year and age-range
 * pickers.
 */
package com.garrilin.streannott.register;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class RegisterUtil {
    /**
     * Returns null rather than an empty list when the cached reseller has no sports. Otherwise it
     * returns a sorted copy with a single-space entry first, e.g. [" ", "Golf", "Tennis"].
     */
    public static ArrayList<String> getSportsList() {
        ArrayList<String> sportsList = null;
        BasicResellerDTO resellerDTO = AppDatabaseProvider.provideBasicResellerDataSource().getBasicReseller();

        if (resellerDTO != null && resellerDTO.getSports()!=null && resellerDTO.getSports().size() > 0) {
            sportsList = new ArrayList<>();

            List<String> sports = new ArrayList<>();
            sports.addAll(resellerDTO.getSports());

            Collections.sort(sports);

            sportsList.add(" ");
            sportsList.addAll(sports);

        }
        return sportsList;
    }

    /**
     * A blank first entry, then each year from 1920 to 2022 inclusive as a string, 104 items in
     * all.
     */
    public static ArrayList<String> getYearList() {
        ArrayList<String> years = new ArrayList<>();
        Integer start = 1920;
        Integer end = 2022;

        years.add("");

        for (int i = start; i <= end; i++) {
            years.add(((Integer) i).toString());
        }

        return years;
    }

    /**
     * Fixed labels; unlike the other two lists, there is no blank first entry.
     */
    public static ArrayList<String> getAgeRangeList() {
        ArrayList<String> years = new ArrayList<>();

        years.add("9-12");
        years.add("13-16");
        years.add("17-21");
        years.add("21+");

        return years;
    }
}
