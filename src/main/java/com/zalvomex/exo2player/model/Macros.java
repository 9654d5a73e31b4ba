/*
 * Holds bracketed placeholder tokens and groups them into public arrays, one array per value.
 * Width, height, birth year, gender and consent can each be written two ways, and each array lists
 * both spellings, while the gdpr value has just one.
 */
package com.zalvomex.exo2player.model;

public class Macros {

    private static final String PLAYER_WIDTH_VAR1 = "[PLAYER_WIDTH]";
    private static final String PLAYER_WIDTH_VAR2 = "[playerWidth]";
    private static final String PLAYER_HEIGHT_VAR1 = "[PLAYER_HEIGHT]";
    private static final String PLAYER_HEIGHT_VAR2 = "[playerHeight]";
    private static final String BIRTH_YEAR_VAR1 = "[USER_BIRTHYEAR]";
    private static final String BIRTH_YEAR_VAR2 = "[Birth year]";
    private static final String GENDER_VAR1 = "[USER_GENDER]";
    private static final String GENDER_VAR2 = "[gender]";
    private static final String GDPR_CONSENT_VAR1 = "[CONSENT]";
    private static final String GDPR_CONSENT_VAR2 = "[gdprConsent]";
    private static final String GDPR_VAR1 = "[gdpr]";

    /**
     * A caller that substitutes a value can loop over its array, so every spelling of that
     * placeholder is replaced and no single token has to be named.
     */
    public static final String[] PLAYER_WIDTH = {PLAYER_WIDTH_VAR1, PLAYER_WIDTH_VAR2};
    public static final String[] PLAYER_HEIGHT = {PLAYER_HEIGHT_VAR1, PLAYER_HEIGHT_VAR2};
    public static final String[] BIRTH_YEAR = {BIRTH_YEAR_VAR1, BIRTH_YEAR_VAR2};
    public static final String[] GENDER = {GENDER_VAR1, GENDER_VAR2};
    public static final String[] GDPR_CONSENT = {GDPR_CONSENT_VAR1, GDPR_CONSENT_VAR2};
    /**
     * Holds the "[gdpr]" placeholder, so substituting GDPR rewrites "[gdpr]" and leaves
     * "[CONSENT]" to GDPR_CONSENT.
     */
    public static final String[] GDPR = {GDPR_VAR1};
}
