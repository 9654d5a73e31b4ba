/*
 * Loads all content of one category through RetrofitTasks.getVodsInCategory. It publishes either
 * the list on contentState or the failure on contentErrorState for the screen to observe. Every
 * subscription handed back is kept in a CompositeDisposable, which onCleared disposes. After that,
 * a request still running no longer delivers results.
 */
package com.garrilin.streannott.application_layout.category_view_all;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.background.retrofit.tasks.VodInCategoryTask;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

/**
 * Loads the whole content of one category for the "view all" screen (the view-all page of
 * GET services/user/vods/category/{id}).
 */
public class ViewAllViewModel extends ViewModel {

    private final MutableLiveData<List<FeaturedContentDTO>> content = new MutableLiveData<>();
    /**
     * Read-only view of content, so observers cannot post values themselves.
     */
    public final LiveData<List<FeaturedContentDTO>> contentState = content;

    private final MutableLiveData<Throwable> contentError = new MutableLiveData<>();
    public final LiveData<Throwable> contentErrorState = contentError;

    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void getContentForCategory(String categoryId) {
        // Each call starts a new request. postValue is used because the callbacks may arrive off
        // the main thread.
        RetrofitTasks.getVodsInCategory(categoryId, true, new VodInCategoryTask.Listener() {
            @Override
            public void onResponse(List<FeaturedContentDTO> response) {
                content.postValue(response);
            }

            @Override
            public void onError(Throwable throwable) {
                contentError.postValue(throwable);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                // Collected so onCleared can cancel every request this model started.
                mCompositeDisposable.add(disposable);
            }
        });
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Once disposed, a CompositeDisposable disposes anything added later at once, so late
        // calls do nothing.
        mCompositeDisposable.dispose();
    }
}
