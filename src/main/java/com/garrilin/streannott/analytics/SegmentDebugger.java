/*
 * When debug mode is on in shared preferences, appends Segment trait and property maps to
 * Segment.txt in the app's internal files directory, so tracked events can be inspected on the
 * device. Each logSegmentEvent overload runs its file write in an RxJava Completable on the io
 * scheduler, then logs completion or prints the error on the main thread. Each record is a
 * newline, the event name, one key=value line per entry and a separator line. clearSegmentLogs
 * deletes the file.
 */
package com.garrilin.streannott.analytics;

import android.util.Log;

import com.segment.analytics.Properties;
import com.segment.analytics.Traits;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Completable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

//this class is used for debugging Segment
public class SegmentDebugger {

    public static void logSegmentEvent(String event, Traits traits) {

        // The debug flag is checked at call time; when it is off, nothing is written and no
        // background work is scheduled.
        if (SharedPreferencesHelper.getDebugMode()) {
            Completable.fromRunnable(() -> {
                eventTraits(event, traits);
            })

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        Log.i("Segment Event", "completed traits");
                    },
                    error -> {
                        error.printStackTrace();
                    });
        }
    }

    private static void eventTraits(String event, Traits traits) {
        try {
            File file = new File(AppController.getInstance().getFilesDir(), "Segment.txt");
            // Append mode keeps earlier events, so the file grows until clearSegmentLogs deletes
            // it.
            FileOutputStream fos = new FileOutputStream(file, true);
            fos.write(("\n" + event + "\n").getBytes());

            for (Map.Entry<String, Object> entry : traits.entrySet()) {
                // Values are joined by string concatenation, so a null value is written as the
                // text null.
                fos.write((entry.getKey() + "=" + entry.getValue() + "\n").getBytes());
            }
            // The separator has no trailing newline; the next record's leading newline starts it
            // on a fresh line.
            fos.write("======================================".getBytes());
            fos.close();

        } catch (Exception e) {
            // I/O failures and a null traits map are printed and swallowed here, so the
            // Completable still completes and its error callback is not reached for them.
            e.printStackTrace();
        }
    }

    /**
     * Follows the same path as the Traits overload, but for Properties.
     */
    public static void logSegmentEvent(String event, Properties properties) {
        if (SharedPreferencesHelper.getDebugMode()) {
            Completable.fromRunnable(() -> {
                eventProperties(event, properties);
            })

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(() -> {
                        Log.i("Segment Event", "completed properties");
                    },
                    error -> {
                        error.printStackTrace();
                    });

        }
    }

    private static void eventProperties(String event, Properties properties) {
        try {
            File file = new File(AppController.getInstance().getFilesDir(), "Segment.txt");

            FileOutputStream fos = new FileOutputStream(file, true);
            fos.write(("\n" + event + "\n").getBytes());

            for (Map.Entry<String, Object> entry : properties.entrySet()) {
                fos.write((entry.getKey() + "=" + entry.getValue() + "\n").getBytes());
            }
            fos.write("======================================".getBytes());
            fos.close();

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clearSegmentLogs() {
        // deleteFile resolves the name in the same internal files directory the writers use, so it
        // removes the appended log.
        AppController.getInstance().getApplicationContext().deleteFile("Segment.txt");
    }
}
