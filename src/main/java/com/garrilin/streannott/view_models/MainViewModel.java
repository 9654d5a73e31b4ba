/*
 * Holds UI state shared by the main screen: tab layout content loaded from TabLayoutRepository,
 * toolbar icon visibility, view-all clicks and a language pick for a video. Most values sit in a
 * private MutableLiveData exposed as read-only LiveData; the two tab layout holders are public and
 * mutable. getTabLayout needs the screenHeight constructor, because the no-argument one leaves
 * tabLayoutRepository null. Subscriptions are disposed in onCleared.
 */
package com.garrilin.streannott.view_models;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.garrilin.streannott.application_layout.tab_layout.TabLayoutRepository;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.content.VideoOnDemand;
import com.garrilin.streannott.model.misc.CategoryViewBundle;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SingleLiveEvent;

import io.reactivex.disposables.CompositeDisposable;

public class MainViewModel extends ViewModel {

    public final MutableLiveData<TabLayoutContent> tabLayout = new MutableLiveData<>();
    /**
     * Two separate holders let observers tell a first load from a refresh; getTabLayout picks one
     * by its flag.
     */
    public final MutableLiveData<TabLayoutContent> updatedTabLayout = new MutableLiveData<>();

    private TabLayoutRepository tabLayoutRepository;
    private int screenHeight;

    private MutableLiveData<Boolean> searchIconVisibility = new MutableLiveData<>();
    public LiveData<Boolean> searchIconVisibilityState = searchIconVisibility;

    private MutableLiveData<Boolean> menuIconVisibility = new MutableLiveData<>();
    public LiveData<Boolean> menuIconVisibilityState = menuIconVisibility;

    private MutableLiveData<CategoryViewBundle> clickOnViewAll = new MutableLiveData<>();
    public LiveData<CategoryViewBundle> clickOnViewAllState = clickOnViewAll;


    private SingleLiveEvent<VideoOnDemand> pickedLangStreamMutable = new SingleLiveEvent<>();
    public LiveData<VideoOnDemand> pickedLangStreamState = pickedLangStreamMutable;

    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public MainViewModel() {
    }

    public MainViewModel(int screenHeight) {
        this.screenHeight = screenHeight;
        tabLayoutRepository = new TabLayoutRepository(screenHeight);
    }

    /**
     * No schedulers are set here, so the callback thread depends on the repository's Observable,
     * which is why postValue is used. Passing true routes the result to updatedTabLayout, and
     * false routes it to tabLayout.
     */
    public void getTabLayout(boolean updateTabLayout) {
        mCompositeDisposable.add(tabLayoutRepository.getTabLayout().subscribe(tabLayoutContent -> {
                    if (updateTabLayout) {
                        updatedTabLayout.postValue(tabLayoutContent);
                    } else {
                        tabLayout.postValue(tabLayoutContent);
                    }

                }, t -> {
                    Logger.logError("MainViewModel getTabLayout", t);
                    t.printStackTrace();
                    // On failure, null goes to the same holder a success would use, so its
                    // observer must treat null as a failed load.
                    if (updateTabLayout) {
                        updatedTabLayout.postValue(null);

                    } else {
                        tabLayout.postValue(null);

                    }
                }

        ));
    }

    public void clickOnViewAll(CategoryViewBundle viewBundle) {
        // postValue can be called from any thread; the value reaches observers later on the main
        // thread, and if several posts come before that, only the last is delivered.
        clickOnViewAll.postValue(viewBundle);
    }

    public void updateSearchIconVisibility(Boolean isVisible) {
        // setValue, unlike the posts above, must be called on the main thread and notifies
        // observers at once.
        searchIconVisibility.setValue(isVisible);
    }

    public void updateMenuIconVisibility(Boolean isVisible) {
        menuIconVisibility.setValue(isVisible);
    }

    public void onPickedLanguageStreamForVod(VideoOnDemand vod) {
        pickedLangStreamMutable.postValue(vod);
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // dispose, unlike clear, also disposes anything added afterwards, so no request started
        // later can outlive this ViewModel.
        mCompositeDisposable.dispose();
    }
}
