/*
 * Looks up a content item by id through the access-check API call and publishes either the parsed
 * item or an error message. getContentInfo subscribes on the IO scheduler and also parses there,
 * so results are handed over with postValue, which delivers them on the main thread. Each
 * request's subscription is added to one CompositeDisposable. onCleared disposes it, dropping any
 * reply still pending when the view model goes away.
 */
package com.garrilin.streannott.finder;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.ApiInterface;
import com.garrilin.streannott.model.content.Channel;
import com.garrilin.streannott.model.content.Radio;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

public class FinderViewModel extends ViewModel {
    CompositeDisposable disposable = new CompositeDisposable();

    private MutableLiveData<Object> contentMutable = new MutableLiveData<>();
    /**
     * Read-only views of the mutable holders; observers receive a VideoOnDemand, Channel or Radio
     * typed as Object.
     */
    public LiveData<Object> content = contentMutable;

    private MutableLiveData<String> errorMutable = new MutableLiveData<>();
    public LiveData<String> error = errorMutable;

    public void getContentInfo(String id) {
        ApiInterface apiInterface = AppController.getInstance().getApiInterface();
        disposable.add(apiInterface.checkAccess(SharedPreferencesHelper.getFullAccessToken(), id, null, SharedPreferencesHelper.getAccountProfileId(), false)
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(jsonObject -> {
                    if (jsonObject != null) {
                        // The reply is sorted by shape: a type plus content means a found item, a
                        // code plus message means a server-reported error, and anything else is
                        // reported as invalid. A radio is parsed from the content member alone,
                        // while the vod and channel builders receive the whole object.
                        if (jsonObject.has("type") && jsonObject.has("content")) {
                            String type = jsonObject.get("type").getAsString();
                            switch (type) {
                                case "vod":
                                    VideoOnDemand vod = VideoOnDemand.createVodFromJson(jsonObject);
                                    contentMutable.postValue(vod);
                                    break;
                                case "channel":
                                    Channel channel = Channel.createChannelFromJson(jsonObject);
                                    contentMutable.postValue(channel);
                                    break;
                                case "radio":
                                    Radio radio = new Gson().fromJson(jsonObject.get("content"), Radio.class);
                                    contentMutable.postValue(radio);
                                    break;
                                default:
                                    // An unknown type such as "episode" becomes an error message
                                    // rather than content, so no screen is opened.
                                    errorMutable.postValue("Content of type " + type + " is not yet supported by the debugging finder");
                                    break;
                            }
                        } else if (jsonObject.has("code") && jsonObject.has("message")) {
                            // For example, a message "Not found" with code 404 posts "response:
                            // Not found 404".
                            errorMutable.postValue("response: " + jsonObject.get("message").getAsString() + " " + jsonObject.get("code").getAsInt());
                        } else {
                            errorMutable.postValue("invalid");
                        }
                    } else {
                        errorMutable.postValue("Null response");
                    }
                }, throwable -> {
                    // Transport or parsing failures reach the same error stream. The message may
                    // be null here, which the fragment shows as a generic toast.
                    errorMutable.postValue(throwable.getMessage());
                }));
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        disposable.dispose();
    }
}
