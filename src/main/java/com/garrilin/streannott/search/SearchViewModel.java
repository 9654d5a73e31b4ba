/*
 * Fetches search-related data (categories, series, VODs in a category, query results, access
 * checks, search history) and exposes each result through LiveData. Each fetch hands RetrofitTasks
 * a listener that posts the response or error into a private MutableLiveData, and screens read the
 * matching public LiveData. VOD-category results and query results also go into the shared search
 * list read through getSearchList, so whichever response lands last is what the results grid
 * shows. Disposables from every request are collected and disposed when the model is cleared.
 */
package com.garrilin.streannott.search;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.JsonObject;
import com.garrilin.streannott.background.retrofit.RetrofitTasks;
import com.garrilin.streannott.background.retrofit.tasks.CheckAccessTask;
import com.garrilin.streannott.background.retrofit.tasks.RetrieveSearchCategoriesTask;
import com.garrilin.streannott.background.retrofit.tasks.RetrieveSeriesTask;
import com.garrilin.streannott.background.retrofit.tasks.SearchHistoryTask;
import com.garrilin.streannott.background.retrofit.tasks.SearchTask;
import com.garrilin.streannott.background.retrofit.tasks.VodInCategoryTask;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.SearchedItemDTO;
import com.garrilin.streannott.model.misc.ListCursor;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.List;

public class SearchViewModel extends ViewModel {

    /**
     * Each private mutable field is paired with a public read-only LiveData that points to the
     * same object, so observers see every value posted to the mutable one.
     */
    private MutableLiveData<List<Category>> searchCategories = new MutableLiveData<>();
    public LiveData<List<Category>> searchCategoriesState = searchCategories;

    private MutableLiveData<List<FeaturedContentDTO>> categoryVods = new MutableLiveData<>();
    public LiveData<List<FeaturedContentDTO>> categoryVodsState = categoryVods;

    private MutableLiveData<Throwable> searchCategoriesError = new MutableLiveData<>();
    public LiveData<Throwable> searchCategoriesErrorState = searchCategoriesError;

    private MutableLiveData<Throwable> vodsCategoryError = new MutableLiveData<>();
    public LiveData<Throwable> vodsCategoryErrorState = vodsCategoryError;

    private MutableLiveData<List<FeaturedContentDTO>> searchQuery = new MutableLiveData<>();
    public LiveData<List<FeaturedContentDTO>> searchQueryState = searchQuery;

    private MutableLiveData<Throwable> searchQueryError = new MutableLiveData<>();
    public LiveData<Throwable> searchQueryErorState = searchQueryError;

    private MutableLiveData<List<FeaturedContentDTO>> search = new MutableLiveData<>();
    public LiveData<List<FeaturedContentDTO>> searchState = search;

    private MutableLiveData<JsonObject> checkAccessResponse = new MutableLiveData<>();
    public LiveData<JsonObject> checkAccessResponseState = checkAccessResponse;

    private MutableLiveData<ListCursor> searchHistory = new MutableLiveData<>();
    public LiveData<ListCursor> searchHistoryState = searchHistory;

    private MutableLiveData<List<FeaturedContentDTO>> series = new MutableLiveData<>();
    public LiveData<List<FeaturedContentDTO>> seriesState = series;

    /**
     * Every request reports its Disposable through onDisposable, and onCleared disposes all of
     * them together.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    public void getSearchCategories() {
        RetrofitTasks.getSearchCategories(new RetrieveSearchCategoriesTask.Listener() {
            @Override
            public void onResponse(List<Category> searchCategoriesList) {
                searchCategories.postValue(searchCategoriesList);
            }

            @Override
            public void onError(Throwable throwable) {
                searchCategoriesError.postValue(throwable);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }
        });
    }

    public void getSeries() {

        RetrofitTasks.getSeries(new RetrieveSeriesTask.Listener() {
            @Override
            public void onResponse(List<FeaturedContentDTO> seriesList) {
                series.postValue(seriesList);
            }

            @Override
            public void onError(Throwable throwable) {
                // Series errors are posted to the same stream as category errors, so an observer
                // of searchCategoriesErrorState cannot tell which request failed.
                searchCategoriesError.postValue(throwable);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }
        });
    }

    public void getVodsInCategories(String categoryId) {
        RetrofitTasks.getVodsInCategory(categoryId, false, new VodInCategoryTask.Listener() {
            @Override
            public void onResponse(List<FeaturedContentDTO> vodsInCategoryList) {
                // setValue delivers synchronously and must run on the main thread, so this
                // callback is expected to arrive there. The same list is then posted to the
                // category-specific stream.
                search.setValue(vodsInCategoryList);
                categoryVods.postValue(vodsInCategoryList);
            }

            @Override
            public void onError(Throwable throwable) {
                vodsCategoryError.postValue(throwable);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }
        });
    }


    public void getSearchQueryResults(String query) {

        RetrofitTasks.getSearchQueryResults(query, new SearchTask.Listener() {
            @Override
            public void onResponse(List<FeaturedContentDTO> searchQue) {
                // The shared search list is updated first, and the results grid observes it.
                // searchQuery gets the same list for observers of searchQueryState.
                search.setValue(searchQue);
                searchQuery.postValue(searchQue);
            }

            @Override
            public void onError(Throwable throwable) {
                searchQueryError.postValue(throwable);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }
        });
    }

    public void checkAccess(String contentId, String contentType, boolean payPerView) {

        // Each call posts one response or null. Several calls before the main thread dispatches
        // may collapse to the last value, because LiveData.postValue keeps only the latest pending
        // value.
        RetrofitTasks.checkAccess(contentId, contentType, payPerView, new CheckAccessTask.Listener() {
            @Override
            public void onResponse(JsonObject responseResult) {
                // Successful responses are posted as they are; a failure posts null, which the
                // observer shows as a server error.
                checkAccessResponse.postValue(responseResult);
            }

            @Override
            public void onError(Throwable throwable) {
                checkAccessResponse.postValue(null);
            }

            @Override
            public void onDisposable(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }
        });
    }

    public void getSearchHistory() {
        RetrofitTasks.getSearchHistory(new SearchHistoryTask.Listener() {
            @Override
            public void onResponse(List<SearchedItemDTO> searchedItemDTOList) {

                // History items are turned into a ListCursor before posting, so observers receive
                // a cursor instead of the DTO list.
                ListCursor listCursor = SearchHistoryUtil.convertToListCursor(searchedItemDTOList);
                searchHistory.postValue(listCursor);
            }

            @Override
            public void onError(Throwable throwable) {

            }

            @Override
            public void onDisposable(Disposable disposable) {
                mCompositeDisposable.add(disposable);
            }
        });
    }

    /**
     * The results grid in SearchResultsFragment observes this; it is fed by both
     * getVodsInCategories and getSearchQueryResults.
     */
    public LiveData<List<FeaturedContentDTO>> getSearchList() {
        return search;
    }

    public LiveData<Throwable> getSearchQueryError() {
        return searchQueryError;
    }

    public LiveData<Throwable> getSearchVodCategoriesError() {
        return vodsCategoryError;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        // After dispose, any disposable later added to this CompositeDisposable is disposed at
        // once, so requests started after clearing do not keep running.
        mCompositeDisposable.dispose();
    }
}
