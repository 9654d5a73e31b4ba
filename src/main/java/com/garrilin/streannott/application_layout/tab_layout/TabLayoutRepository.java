/*
 * Builds the tab layout the app shows. It collects request parameters, taking the country from a
 * cache or a location lookup, and fetches the layout from the main API. It then passes one mutable
 * TabLayoutTransformer through a fixed chain of calls: recommended, wishlist, my list, continue
 * watching, last watched indexes and polls. Each call fills in or edits the transformer, and when
 * a call fails the transformer is passed on unchanged. The result is transformed with
 * screenHeight, filtered and saved to SharedPreferences. If the layout request does not succeed,
 * the last saved layout is emitted instead, or an error if none was saved.
 */
package com.garrilin.streannott.application_layout.tab_layout;

import android.text.TextUtils;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitManager;
import com.garrilin.streannott.campaign.inside_poll.model.Poll;
import com.garrilin.streannott.location.LocationRepository;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.user.AccountProfile;
import com.garrilin.streannott.util.DeviceUtil;
import com.garrilin.streannott.util.Logger;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Observable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;

import retrofit2.Response;

public class TabLayoutRepository {

    public static String TAG = "TabLayoutRepository";

    /**
     * Fixed for each instance and handed to TabLayoutUtil.transform for every layout this
     * repository builds.
     */
    private final int screenHeight;

    public TabLayoutRepository(int screenHeight) {
        this.screenHeight = screenHeight;
    }

    /**
     * The doOnNext saves whatever comes out, fresh or cached, so a later failed request in
     * checkTabLayoutContentResponse has a layout to fall back on.
     */
    public Observable<TabLayoutContent> getTabLayout() {
        return getTabLayoutRequestParams()
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .flatMap(this::getTabLayout)
                .flatMap(this::checkTabLayoutContentResponse)
                .doOnNext(tabLayoutContent -> SharedPreferencesHelper.setTabLayoutContent(tabLayoutContent));
    }

    /**
     * Emits exactly one params object. When the cached country code is null or empty, the object
     * is completed after a live location lookup, and a failed lookup is swallowed so the layout
     * request still goes out.
     */
    private Observable<TabLayoutRequestParams> getTabLayoutRequestParams() {
        AccountProfile lastLoggedInAccountProfile = SharedPreferencesHelper.getLastLoggedInAccountProfile();

        // Only a kids profile sends its id; a regular or missing profile leaves the parameter
        // null.
        String accountProfileId = lastLoggedInAccountProfile != null && lastLoggedInAccountProfile.isKidsProfile() ?
                lastLoggedInAccountProfile.getId() : null;

        String deviceType = DeviceUtil.getDeviceType();
        // Sent as true in debug mode and as null, never false, otherwise.
        Boolean devMode = SharedPreferencesHelper.getDebugMode() ? true : null;
        String languageCode = SharedPreferencesHelper.getSelectedLanguage().toLowerCase();
        String cachedCountryCode = LocationRepository.getInstance().getCachedCountryCode();

        TabLayoutRequestParams requestParams = new TabLayoutRequestParams();
        // This same reseller id literal is sent by every API call in this class.
        requestParams.setResellerId("YOUR_RESELLER_ID");
        requestParams.setLanguageCode(languageCode);
        requestParams.setDevMode(devMode);
        requestParams.setDeviceType(deviceType);
        requestParams.setAccountProfileId(accountProfileId);

        // The same requestParams instance built above is finished inside the map, so every field
        // except the country code is already set.
        if (TextUtils.isEmpty(cachedCountryCode)) {
            return LocationRepository.getInstance().fetchLocation()
                    .map(geoLocationDTO -> {
                        // A null DTO or an empty code leaves countryCode null rather than failing
                        // the chain.
                        if (geoLocationDTO != null && !TextUtils.isEmpty(geoLocationDTO.getCountryCode())) {
                            requestParams.setCountryCode(geoLocationDTO.getCountryCode().toLowerCase());
                        }
                        return requestParams;
                    })
                    .onErrorReturn(throwable -> {
                        return requestParams;
                    });


        }

        // Reached only with a non-empty cached code, which is lowercased the same way as a
        // looked-up one.
        requestParams.setCountryCode(cachedCountryCode.toLowerCase());

        return Observable.just(requestParams);
    }

    /**
     * Returns the raw Retrofit Response, so an HTTP error status arrives as an emission that
     * checkTabLayoutContentResponse can inspect instead of as a stream error.
     */
    private Observable<Response<TabLayoutContent>> getTabLayout(TabLayoutRequestParams requestParams) {
        return RetrofitManager.getInstance().getMainApiInterface().getTabLayout(
                SharedPreferencesHelper.getFullAccessToken(),
                requestParams.getResellerId(),
                requestParams.getCountryCode(),
                requestParams.getDeviceType(),
                requestParams.getAccountProfileId(),
                requestParams.getLanguageCode(),
                requestParams.getDevMode()
        );
    }


    /**
     * On success, each step gets the transformer emitted by the step before, so the category calls
     * run one after another. checkLastWatchedIndex comes after them, so its request uses whatever
     * getVodsMap holds at that point.
     */
    private Observable<TabLayoutContent> checkTabLayoutContentResponse(Response<TabLayoutContent> response) {
        if (response.isSuccessful() && response.body() != null) {
            return Observable.just(new TabLayoutTransformer(response.body()))
                    .flatMap(transformer -> checkRecommended(transformer))
                    .flatMap(transformer -> checkWishlist(transformer))
                    .flatMap(transformer -> checkMyListAppLayout(transformer))
                    .flatMap(transformer -> checkContinueWatching(transformer))
                    .flatMap(transformer -> checkLastWatchedIndex(transformer))
                    .flatMap(transformer -> checkPolls(transformer))
                    // checkPolls emits once per poll; only the final state is needed
                    .takeLast(1)
                    .flatMap(transformer -> filterPolls(transformer))
                    .flatMap(transformer -> transformTabLayout(transformer.getTabLayoutContent()));
        } else {
            // Any unsuccessful status, or a successful one with a null body, falls back to the
            // layout last saved by getTabLayout.
            TabLayoutContent tabLayoutContent = SharedPreferencesHelper.getTabLayoutContent();
            if (tabLayoutContent != null) {
                return Observable.just(tabLayoutContent);
            }
        }

        // Reached only when the response failed and nothing is cached; the Throwable carries no
        // message.
        return Observable.error(new Throwable());
    }

    /**
     * Calls the recommendations API only when the transformer reports the category valid;
     * otherwise the transformer passes through untouched.
     */
    private Observable<TabLayoutTransformer> checkRecommended(TabLayoutTransformer transformer) {
        Logger.log(TAG, "checkRecommended");
        if (transformer.isRecommendedCategoryValid()) {
            return getAndAppendRecommended(transformer);
        }
        return Observable.just(transformer);
    }

    /**
     * A non-empty list fills the category and a null or empty list removes it. A failed request
     * keeps the transformer as it was, so the layout still loads with the category in its original
     * state.
     */
    private Observable<TabLayoutTransformer> getAndAppendRecommended(TabLayoutTransformer tabLayoutTransformer) {
        Logger.log(TAG, "getAndAppendRecommended");
        return AppController.getInstance().getApiInterface()
                .getRecommended(
                        SharedPreferencesHelper.getFullAccessToken(),
                        SharedPreferencesHelper.getUserProfileId(),
                        "YOUR_RESELLER_ID",
                        tabLayoutTransformer.getRecommendedCategoryImageType())
                .map(mediaList -> {
                    if (mediaList != null && mediaList.size() > 0) {
                        tabLayoutTransformer.populateRecommendations(mediaList);
                    } else {
                        tabLayoutTransformer.removeRecommendedCategory();
                    }
                    return tabLayoutTransformer;
                })
                .onErrorReturn(t -> {
                    return tabLayoutTransformer;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Same gate-then-fetch pattern as checkRecommended, for the wishlist category.
     */
    private Observable<TabLayoutTransformer> checkWishlist(TabLayoutTransformer transformer) {
        Logger.log(TAG, "checkWishlist");
        if (transformer.isWishlistCategoryValid()) {
            return getAndAppendWishlist(transformer);
        }
        return Observable.just(transformer);
    }

    /**
     * Same fill, remove or keep-on-error rule as getAndAppendRecommended, using the wishlist image
     * type.
     */
    private Observable<TabLayoutTransformer> getAndAppendWishlist(TabLayoutTransformer tabLayoutTransformer) {
        Logger.log(TAG, "getAndAppendWishlist");
        return AppController.getInstance().getApiInterface()
                .getWishList(
                        SharedPreferencesHelper.getFullAccessToken(),
                        SharedPreferencesHelper.getUserProfileId(),
                        "YOUR_RESELLER_ID",
                        tabLayoutTransformer.getWishlistCategoryImageType())
                .map(mediaList -> {
                    if (mediaList != null && mediaList.size() > 0) {
                        tabLayoutTransformer.populateWishlistCategory(mediaList);
                    } else {
                        tabLayoutTransformer.removeWishlistCategory();
                    }
                    return tabLayoutTransformer;
                })
                .onErrorReturn(t -> {
                    return tabLayoutTransformer;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Unlike the other category calls, this one sends no image type; the fill, remove or
     * keep-on-error rule is the same.
     */
    private Observable<TabLayoutTransformer> getAndAppendMyListAppLayout(TabLayoutTransformer tabLayoutTransformer) {
        Logger.log(TAG, "getAndAppendMyListAppLayout");
        return AppController.getInstance().getApiInterface()
                .getMyListCategories(
                        SharedPreferencesHelper.getFullAccessToken(),
                        SharedPreferencesHelper.getUserProfileId(),
                        "YOUR_RESELLER_ID")
                .map(mediaList -> {
                    if (mediaList != null && mediaList.size() > 0) {
                        tabLayoutTransformer.populateMyListAppLayout(mediaList);
                    } else {
                        tabLayoutTransformer.removeMyListAppLayout();
                    }
                    return tabLayoutTransformer;
                })
                .onErrorReturn(t -> {
                    return tabLayoutTransformer;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs fourth in the chain, after the my list step and before the last watched indexes are
     * fetched.
     */
    private Observable<TabLayoutTransformer> checkContinueWatching(TabLayoutTransformer transformer) {
        Logger.log(TAG, "checkContinueWatching");
        if (transformer.isContinueWatchingCategoryValid()) {
            return getAndAppendContinueWatching(transformer);
        }
        return Observable.just(transformer);
    }

    /**
     * Also sends the continue watching category id from the transformer, besides its image type.
     */
    private Observable<TabLayoutTransformer> getAndAppendContinueWatching(TabLayoutTransformer transformer) {
        Logger.log(TAG, "getAndAppendContinueWatching");
        return AppController.getInstance().getApiInterface()
                .getContinueWatchingContent(
                        SharedPreferencesHelper.getFullAccessToken(),
                        SharedPreferencesHelper.getUserProfileId(),
                        transformer.getContinueWatchingCategoryId(),
                        "YOUR_RESELLER_ID",
                        transformer.getContinueWatchingCategoryImageType())
                .map(mediaList -> {
                    if (mediaList != null && mediaList.size() > 0) {
                        transformer.populateContinueWatchingCategory(mediaList);
                    } else {
                        transformer.removeContinueWatchingCategory();
                    }
                    return transformer;
                })
                .onErrorReturn(t -> {
                    return transformer;
                })
                .subscribeOn(Schedulers.io());
    }

    /**
     * Runs third in the chain, between the wishlist and continue watching steps.
     */
    private Observable<TabLayoutTransformer> checkMyListAppLayout(TabLayoutTransformer transformer) {
        Logger.log(TAG, "checkMyListAppLayout");
        if (transformer.isMyListLayoutValid()) {
            return getAndAppendMyListAppLayout(transformer);
        }
        return Observable.just(transformer);
    }

    /**
     * Skipped entirely when the transformer reports that watched progress is unsupported.
     */
    private Observable<TabLayoutTransformer> checkLastWatchedIndex(TabLayoutTransformer transformer) {
        Logger.log(TAG, "checkLastWatchedIndex");
        if (transformer.isWatchedProgressSupported()) {
            return getLastWatchedIndexForVods(transformer);
        }
        return Observable.just(transformer);
    }

    /**
     * Sends the keys of getVodsMap as a list and hands the reply to updateLastWatchedIndexes. On
     * error the transformer keeps the indexes it already had.
     */
    private Observable<TabLayoutTransformer> getLastWatchedIndexForVods(TabLayoutTransformer tabLayoutTransformer) {
        Logger.log(TAG, "getLastWatchedIndexForVods");
        return AppController.getInstance().getApiInterface()
                .getLastWatchedIndexForVods(
                        SharedPreferencesHelper.getFullAccessToken(),
                        SharedPreferencesHelper.getUserProfileId(),
                        new ArrayList<>(tabLayoutTransformer.getVodsMap().keySet()))
                .observeOn(Schedulers.io())
                .subscribeOn(Schedulers.io())
                .map(lastWatchedIndexForVodsList -> {
                    tabLayoutTransformer.updateLastWatchedIndexes(lastWatchedIndexForVodsList);
                    return tabLayoutTransformer;
                })
                .onErrorReturn(t -> {
                    return tabLayoutTransformer;
                });
    }

    /**
     * concatMap fetches the polls one at a time in list order and emits the same transformer after
     * each fetch. A failed fetch emits the transformer with that item's poll left unset instead of
     * ending the stream. With no poll items the transformer is emitted once, so takeLast(1) still
     * has an item to keep.
     */
    private Observable<TabLayoutTransformer> checkPolls(TabLayoutTransformer tabLayoutTransformer) {
        if (tabLayoutTransformer.getOriginalPollItems().size() > 0) {
            return Observable.fromIterable(tabLayoutTransformer.getOriginalPollItems())
                    .subscribeOn(Schedulers.io())
                    .observeOn(Schedulers.io())
                    .concatMap(pollItem -> {
                        return getPollInfo(tabLayoutTransformer, pollItem)
                                .concatMap(poll -> {
                                    // The flag is set on every poll that arrived, before
                                    // updatePoll stores the item in the transformer.
                                    poll.setRetrievedX(true);
                                    pollItem.setPoll(poll);
                                    tabLayoutTransformer.updatePoll(pollItem);
                                    return Observable.just(tabLayoutTransformer);
                                })
                                .onErrorReturn(t -> tabLayoutTransformer);
                    })
                    .onErrorReturn(t -> tabLayoutTransformer);
        } else {
            return Observable.just(tabLayoutTransformer);
        }
    }

    /**
     * Runs after takeLast(1), so removeInvalidPolls is applied once, to the final transformer,
     * after every poll fetch has been tried.
     */
    private Observable<TabLayoutTransformer> filterPolls(TabLayoutTransformer tabLayoutTransformer) {
        return Observable.just(tabLayoutTransformer)
                .flatMap(transformer -> {
                    transformer.removeInvalidPolls();
                    return Observable.just(transformer);
                });
    }

    /**
     * Requests one poll by its id for the current user id, whereas the category calls send the
     * user profile id.
     */
    private Observable<Poll> getPollInfo(TabLayoutTransformer tabLayoutTransformer, PollItem pollItem) {
        return AppController.getInstance().getApiInterface().getPollInfoForUser(
                SharedPreferencesHelper.getFullAccessToken(),
                pollItem.getPollId(),
                SharedPreferencesHelper.getUserId(),
                "YOUR_RESELLER_ID")
                .subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io());
    }

    /**
     * Transforms first, using screenHeight, and then filters the transformed content. The cached
     * fallback skips this step because anything saved by getTabLayout has already passed through
     * it.
     */
    private Observable<TabLayoutContent> transformTabLayout(TabLayoutContent tabLayoutContent) {
        Logger.log(TAG, "transformTabLayout");
        return Observable.just(TabLayoutUtil.filter(TabLayoutUtil.transform(tabLayoutContent, screenHeight)));
    }

}
