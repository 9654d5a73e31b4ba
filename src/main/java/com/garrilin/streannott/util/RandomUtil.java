/*
 * Hands out random ints from one shared SecureRandom.
 */
package com.garrilin.streannott.util;

import java.security.SecureRandom;

/**
 * Random values for ad requests, which ad servers use as cache busters.
 */
public class RandomUtil {

    private static final SecureRandom random = new SecureRandom();

    /**
     * A positive number of up to nine digits.
     */
    public static int generateRandomNumber() {
        // nextInt(999999999) gives 0 to 999999998, so the result runs from 1 to 999999999 and is
        // never 0.
        return 1 + random.nextInt(999999999);
    }
}
