/*
 * Requests the VOD items of one category and delivers them to a Listener on the Android main
 * thread. The category id and the viewAll flag are fixed when the task is built. execute adds the
 * stored access token and the device type reported by DeviceUtil to the request. Errors go to
 * listener.onError, and completion is ignored.
 */
package com.garrilin.streannott.background.retrofit.tasks;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.DeviceUtil;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class VodInCategoryTask implements RetrofitTask {

    Listener listener;
    String categoryId;
    /**
     * Primitive copy of the constructor's Boolean argument, which is unboxed on assignment.
     */
    boolean viewAll;

    public VodInCategoryTask(String categoryId, Boolean viewAll, Listener listener) {
        this.listener = listener;
        this.categoryId = categoryId;
        this.viewAll = viewAll;
    }

    @Override
    public void execute() {
        String token = SharedPreferencesHelper.getFullAccessToken();
        // Read on every execute, not cached at construction.
        String deviceType = DeviceUtil.getDeviceType();

        AppController.getInstance().getApiInterface().getVodsInCategory(token, categoryId, viewAll, deviceType)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<FeaturedContentDTO>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passed to the listener so the caller can cancel the request.
                        listener.onDisposable(d);
                    }

                    @Override
                    public void onNext(List<FeaturedContentDTO> response) {
                        listener.onResponse(response);
                    }

                    @Override
                    public void onError(Throwable e) {
                        listener.onError(e);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
    
    public interface Listener extends RetrofitTaskListener{
        void onResponse(List<FeaturedContentDTO> response);
    }
}
