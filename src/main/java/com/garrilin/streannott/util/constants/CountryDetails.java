/*
 * Builds, once, when the class is first used, two parallel arrays from the platform's ISO country
 * list: English display names sorted ignoring case, and their two-letter codes.
 */
package com.garrilin.streannott.util.constants;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * The countries a user can pick in the profile: English names in alphabetical order, and at the
 * same index the ISO 3166 code of each.
 */
public class CountryDetails {

    public static final String[] country;
    public static final String[] code;

    static {
        List<String[]> countries = new ArrayList<>();
        for (String isoCode : Locale.getISOCountries()) {
            countries.add(new String[]{new Locale("", isoCode).getDisplayCountry(Locale.ENGLISH), isoCode});
        }
        // Names and codes are sorted together as pairs, so index i in both arrays still refers to
        // one country. The code for a picked position p is code[p].
        Collections.sort(countries, (a, b) -> a[0].compareToIgnoreCase(b[0]));

        country = new String[countries.size()];
        code = new String[countries.size()];
        for (int i = 0; i < countries.size(); i++) {
            country[i] = countries.get(i)[0];
            code[i] = countries.get(i)[1];
        }
    }
}
