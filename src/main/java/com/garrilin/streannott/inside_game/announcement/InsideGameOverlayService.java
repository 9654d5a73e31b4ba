/*
 * Bound service that turns show-overlay broadcasts into a countdown for registered callbacks. A
 * receiver registered in onCreate reads either a cancel extra or a start time. A future start time
 * starts a one-second CountDownTimer and asks callbacks to show the overlay, each tick sends the
 * remaining time as text, and the finish clears the stored announcement. Clients bind, get the
 * instance through LocalBinder and add a callback; onDestroy stops the timer and unregisters the
 * receiver.
 */
package com.garrilin.streannott.inside_game.announcement;

import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Binder;
import android.os.Build;
import android.os.CountDownTimer;
import android.os.IBinder;

import com.garrilin.streannott.util.Helper;

import java.util.LinkedList;
import java.util.List;

public class InsideGameOverlayService extends Service {

    /**
     * Count of bindings: raised in onBind and onRebind, lowered in onUnbind.
     */
    private int binded = 0;
    private InsideGameOverlayBroadcastReceiver broadcastReceiver;
    private boolean announcementReceived = false;
    private CountDownTimer countDownTimer;
    private long gameStartTime = 0;

    /**
     * Listeners run in the order they were added on every show, tick and cancel, and a callback
     * added twice runs twice.
     */
    private List<InsideGameOverlayServiceCallback> callbacks = new LinkedList<>();

    @Override
    public void onCreate() {
        // Removes a stored announcement whose start time has passed, before the receiver starts
        // listening.
        AnnouncementManager.sync();
        super.onCreate();
        registerInsideGameReceiver();

        if (announcementReceived) {
            showAnnouncement();
        }
    }

    @Override
    public void onRebind(Intent intent) {
        binded++;
        super.onRebind(intent);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        binded--;
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        cancelCountdown();
        unregisterInsideGameReceiver();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        binded++;
        return mBinder;
    }

    private void registerInsideGameReceiver() {
        broadcastReceiver = new InsideGameOverlayBroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                // A cancel extra takes precedence, so any start time in the same intent is
                // ignored; the countdown stops and each callback hears of the cancel.
                if (intent.hasExtra(ARG_INSIDE_GAME_CANCEL)) {
                    removeAnnouncement();
                    for (InsideGameOverlayServiceCallback callback : callbacks) {
                        callback.onGameCanceled();
                    }
                } else {
                    long startTime = getStartTimeFromIntent(intent);
                    startAnnouncement(startTime);
                }
            }
        };
        IntentFilter filter = new IntentFilter(InsideGameOverlayBroadcastReceiver.ACTION_SHOW_INSIDE_GAME_OVERLAY);
        // Only the app's own broadcasts are taken; from Android 13 that has to be said.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(broadcastReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(broadcastReceiver, filter);
        }
    }

    private void startAnnouncement(long gameStartTimeInSec){
        // A zero start time, which is also what a missing extra yields, leaves all state
        // unchanged.
        if (gameStartTimeInSec != 0) {
            gameStartTime = gameStartTimeInSec;
            announcementReceived = true;
            // Remaining milliseconds: for a start 90000 ms after now, timerDiff is 90000 and the
            // timer ticks about once a second for 90 seconds.
            long timerDiff = gameStartTimeInSec - System.currentTimeMillis();
            if (timerDiff > 0) {
                cancelCountdown();
                startCountdown(timerDiff);
                showAnnouncement();
            } else {
                // A start time at or before now resets the fields set above and shows nothing.
                gameStartTime = 0;
                announcementReceived = false;
            }
        }
    }

    private long getStartTimeFromIntent(Intent intent) {
        return  intent != null ? intent.getLongExtra(InsideGameOverlayBroadcastReceiver.ARG_INSIDE_GAME_START_TIME, 0) : 0L;
    }

    public void removeAnnouncement() {
        cancelCountdown();
        announcementReceived = false;
        gameStartTime = 0;
    }

    public void addCallback(InsideGameOverlayServiceCallback callback) {
        this.callbacks.add(callback);
    }

    public void removeCallback(InsideGameOverlayServiceCallback callback) {
        this.callbacks.remove(callback);
    }

    private void unregisterInsideGameReceiver() {
        if (broadcastReceiver != null) {
            try {
                unregisterReceiver(broadcastReceiver);
            } catch (Exception e) {}
        }
    }

    private void cancelCountdown(){
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    private void startCountdown(long timerDiff) {
        // onFinish only clears the stored announcement and notifies no callback.
        countDownTimer = new CountDownTimer(timerDiff, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                String timeLeft = Helper.transformTimeCounter(InsideGameOverlayService.this, millisUntilFinished);
                timerTick(timeLeft);
            }

            @Override
            public void onFinish() {
                AnnouncementManager.clear();
            }
        }.start();
    }

    public boolean isAnnouncementReceived() {
        return announcementReceived;
    }

    public void timerTick(String timerText){
        for (InsideGameOverlayServiceCallback callback : callbacks) {
            callback.onTimerTick(timerText);
        }
    }

    public void showAnnouncement() {
        for (InsideGameOverlayServiceCallback callback : callbacks) {
            callback.showOverlay();
        }
    }

    private final IBinder mBinder = new LocalBinder();

    /**
     * Lets a client in the same process get the service object directly after binding.
     */
    public class LocalBinder extends Binder {
        public InsideGameOverlayService getService() {
            // Return this service instance so clients can call public methods
            return InsideGameOverlayService.this;
        }
    }
}
