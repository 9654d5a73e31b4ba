/*
 * Stand-in for Google Pay's PaymentsClient (play-services-wallet is not served here): answers unpaid. There is no
 * Google Pay here, so loadPaymentData returns a task that fails with API_NOT_CONNECTED; AutoResolveHelper hands that
 * to the activity as RESULT_ERROR. Nothing is ever charged and no PaymentData is ever produced.
 */
package com.google.android.gms.wallet;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public class PaymentsClient {

    PaymentsClient() {
    }

    /**
     * The request is ignored; the real client shows the Google Pay sheet for it.
     */
    public Task<PaymentData> loadPaymentData(PaymentDataRequest request) {
        return Tasks.forException(new ApiException(
                new Status(CommonStatusCodes.API_NOT_CONNECTED, "Google Pay is not available here")));
    }
}
