package com.garrilin.streannott;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.garrilin.streannott.activity.SplashscreenActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import standin.BackendServer;

/**
 * Runs the app from its start for a person to follow, not as a test: the backend stand-in on this machine, then
 * SplashscreenActivity, and each screen that the app opens after it, printing the screen and its visible text.
 * Left out of the test run; README gives the command.
 */
@RunWith(RobolectricTestRunner.class)
public class StartRun {

    @Test
    public void run() {
        BackendServer server = AppHost.startBackend();
        System.out.println("backend stand-in at " + server.baseUrl());
        try {
            Activity screen = Robolectric.buildActivity(SplashscreenActivity.class).setup().get();
            // Five is a cap, so a screen that keeps opening others cannot keep the walk going
            // forever; a null screen ends it early.
            for (int step = 0; step < 5 && screen != null; step++) {
                AppHost.waitUntil(() -> true);
                print(screen);
                Intent next = waitForNextScreen();
                // The intent is handed to the builder so that its extras reach the next screen.
                screen = next == null ? null : Robolectric.buildActivity(activityClass(next), next).setup().get();
            }
        } finally {
            server.stop();
        }
    }

    private static Intent waitForNextScreen() {
        try {
            // peekNextStartedActivity only looks, so the wait does not use up the intent.
            // getNextStartedActivity below then removes it, so the next call waits for a newly
            // started screen.
            AppHost.waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        } catch (AssertionError timedOut) {
            // An AssertionError from waitUntil means no screen was started in time, which ends the
            // walk.
            return null;
        }
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    @SuppressWarnings("unchecked")
    private static Class<? extends Activity> activityClass(Intent intent) {
        try {
            return (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    private static void print(Activity screen) {
        System.out.println("== " + screen.getClass().getSimpleName());
        printText(screen.getWindow().getDecorView());
    }

    private static void printText(View view) {
        // INVISIBLE and GONE views are skipped together with all their children.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too and are printed; empty texts are left out.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("   " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                printText(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
