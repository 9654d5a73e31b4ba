/*
 * Fades a MediaPlayer's volume on an AsyncTask. doInBackground computes each level on a worker
 * thread and publishes it, and onProgressUpdate applies that level on the main thread and passes
 * it to the listener. Cancelling the task stops the loop at its next check.
 */
package com.garrilin.streannott.inside_game;

import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.util.Log;

/**
 * Fades a MediaPlayer's volume from one level to another in small steps, easing in and out, and
 * reports each level set to the listener. execute takes the target volume first, then the current
 * one: execute(to, from). A player released during the fade ends it.
 */
public class ChangeVolumeWithEasing extends AsyncTask<Float, Float, Void> {

    private static final String TAG = ChangeVolumeWithEasing.class.getSimpleName();
    private static final int STEPS = 10;
    private static final long STEP_DURATION_MS = 50;

    private final MediaPlayer mediaPlayer;
    private final FloatListener listener;

    public ChangeVolumeWithEasing(MediaPlayer mediaPlayer, FloatListener listener) {
        this.mediaPlayer = mediaPlayer;
        this.listener = listener;
    }

    @Override
    protected Void doInBackground(Float... volumes) {
        float to = volumes[0];
        // If the second value is missing or null, the fade starts from full volume, 1.
        float from = volumes.length > 1 && volumes[1] != null ? volumes[1] : 1f;
        // Starting at step 1 means the first level is already one step away from `from`. The last
        // step has t = 1, which gives exactly `to`. The fade takes about 10 × 50 ms, that is 500
        // ms.
        for (int step = 1; step <= STEPS && !isCancelled(); step++) {
            float t = (float) step / STEPS;
            // Ease in-out (smoothstep): slow at both ends of the fade.
            float eased = t * t * (3 - 2 * t);
            // For example, from 1 to 0: step 1 has t = 0.1, eased 0.01 × 2.8 = 0.028, giving
            // 0.972. Step 5 has t = 0.5, eased 0.5, giving 0.5.
            publishProgress(from + (to - from) * eased);
            try {
                Thread.sleep(STEP_DURATION_MS);
            } catch (InterruptedException e) {
                // cancel(true) interrupts this sleep. Restoring the flag and breaking out ends the
                // task.
                Thread.currentThread().interrupt();
                break;
            }
        }
        return null;
    }

    @Override
    protected void onProgressUpdate(Float... values) {
        float volume = values[0];
        try {
            mediaPlayer.setVolume(volume, volume);
        } catch (IllegalStateException e) {
            Log.w(TAG, "player released during the fade", e);
            // Cancelling stops any further levels, and the listener is not told about the level
            // that failed.
            cancel(true);
            return;
        }
        if (listener != null) {
            listener.onValue(volume);
        }
    }

    public interface FloatListener {
        void onValue(float value);
    }
}
