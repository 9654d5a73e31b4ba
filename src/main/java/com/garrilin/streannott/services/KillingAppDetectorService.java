/*
 * Started-only service that does work only when the app's task is removed from recents: it sends a
 * stream-end request, disposes the app's shared disposables, then stops itself; onBind returns
 * null, so it cannot be bound.
 */
package com.garrilin.streannott.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.util.Logger;

public class KillingAppDetectorService extends Service {


    public KillingAppDetectorService(){
        Logger.log("KillingAppDetectorService cons");
    }

    @Override
    public IBinder onBind(Intent intent) {
        Logger.log("KillingAppDetectorService onBind");

        return null;
    }


    @Override
    public void onTaskRemoved(Intent rootIntent) {
        Logger.log("KillingAppDetectorService  onTaskRemoved called");
        super.onTaskRemoved(rootIntent);

        RetrofitTasks.sendStreamEndRequest(false);
        // Disposing cancels every subscription in the shared container, and any added to it
        // afterwards is disposed immediately.
        AppController.mCompositeDisposable.dispose();

        stopSelf();

    }
}
