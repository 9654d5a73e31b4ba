/*
 * Stand-in for Google Pay's AutoResolveHelper (play-services-wallet is not served here): when the task completes it
 * sends the activity its result through Activity.createPendingResult, so onActivityResult gets it with the request
 * code. A failed task (the stand-in PaymentsClient's only answer) gives RESULT_ERROR with the failure's Status in
 * the data intent; anything else gives RESULT_CANCELED. There is no resolution UI to show, and RESULT_OK with
 * payment data never happens here.
 */
package com.google.android.gms.wallet;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.Intent;
import android.util.Log;

import androidx.annotation.Nullable;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.CommonStatusCodes;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;

public final class AutoResolveHelper {

    public static final int RESULT_ERROR = 1;

    private static final String TAG = "AutoResolveHelper";
    private static final String EXTRA_STATUS = "com.google.android.gms.common.api.AutoResolveHelper.status";

    private AutoResolveHelper() {
    }

    public static void resolveTask(Task<PaymentData> task, Activity activity, int requestCode) {
        task.addOnCompleteListener(activity, completed -> {
            Intent data = new Intent();
            int resultCode = Activity.RESULT_CANCELED;
            if (!completed.isSuccessful() && !completed.isCanceled()) {
                Exception failure = completed.getException();
                Status status = failure instanceof ApiException
                        ? new Status(((ApiException) failure).getStatusCode(),
                                ((ApiException) failure).getStatusMessage())
                        : new Status(CommonStatusCodes.INTERNAL_ERROR, String.valueOf(failure));
                data.putExtra(EXTRA_STATUS, status);
                resultCode = RESULT_ERROR;
            }
            PendingIntent result = activity.createPendingResult(requestCode, data, PendingIntent.FLAG_ONE_SHOT);
            try {
                result.send(resultCode);
            } catch (PendingIntent.CanceledException e) {
                Log.w(TAG, "the activity no longer takes results", e);
            }
        });
    }

    @Nullable
    public static Status getStatusFromIntent(@Nullable Intent data) {
        return data == null ? null : data.getParcelableExtra(EXTRA_STATUS);
    }
}
