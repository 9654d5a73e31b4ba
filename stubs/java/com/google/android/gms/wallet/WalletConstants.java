/*
 * Stand-in for Google Pay's WalletConstants (play-services-wallet is not served here): the environments a
 * Wallet.WalletOptions can name. The stand-in client answers unpaid in either.
 */
package com.google.android.gms.wallet;

public final class WalletConstants {

    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
