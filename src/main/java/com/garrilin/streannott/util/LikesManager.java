/*
 * Looks up a featured content item by id in stored layouts on a background thread, then either
 * reports whether likes and active users should be shown or applies a like or dislike locally and
 * on the server. findFeaturedContentById scans tab layout content, then the application layout,
 * then the last category content, and hands each match to a SearchFeaturedContentCallback. The
 * status that callback returns decides whether scanning stops and whether the edited item is
 * written back to its store. toggleLike and toggleDislike edit counters and user flags on matches
 * and send the API request even when nothing matches.
 */
package com.garrilin.streannott.util;

import android.text.TextUtils;
import android.util.Log;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.reseller.ApplicationLayoutDTO;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.storage.app.AppDatabaseProvider;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LikesManager {
    private static final String TAG = "LikesManager";

    /**
     * Status codes a SearchFeaturedContentCallback returns to findFeaturedContentById: STOP ends
     * the search, CONTINUE keeps scanning, and the two SAVE codes first write the returned item
     * back into the store where it was found, then continue or end.
     */
    private static final int STOP = 0;
    private static final int CONTINUE = 1;
    private static final int SAVE_AND_CONTINUE = 2;
    private static final int SAVE_AND_STOP = 3;

    /**
     * Receives the matched item and two display flags; getFeaturedContentById invokes it from the
     * search thread, or directly with null and both flags false when the id is empty.
     */
    public interface FeaturedContentCallback {
        void featuredContent(FeaturedContentDTO featuredContent, boolean showLikes, boolean showActiveUsers);
    }

    /**
     * Derives the display flags from the container the item was found in: a tab AppLayout gives
     * its own two nullable flags, an application layout gives one combined flag for both, and a
     * match in last category content shows both.
     */
    public static void getFeaturedContentById(String id, FeaturedContentCallback callback) {
        if (TextUtils.isEmpty(id)) {
            callback.featuredContent(null, false, false);
            return;
        }
        findFeaturedContentById(id, new SearchFeaturedContentCallback() {
            @Override
            public SearchFeaturedContent onFeaturedContentFound(Object object, FeaturedContentDTO featuredContent) {
                // A null container means the match came from last category content, which carries
                // no display flags, so both are reported as shown.
                if (object == null) {
                    callback.featuredContent(featuredContent, true, true);
                    return new SearchFeaturedContent(STOP, featuredContent);
                }
                if (object instanceof AppLayout) {
                    AppLayout appLayout = (AppLayout) object;
                    // Null Boolean flags count as false instead of throwing on unboxing.
                    boolean showLikes = appLayout.getShowInfoForLikes() != null && appLayout.getShowInfoForLikes();
                    boolean showActiveUsers = appLayout.getShowInfoForActiveUsers() != null && appLayout.getShowInfoForActiveUsers();
                    callback.featuredContent(featuredContent, showLikes, showActiveUsers);
                    return new SearchFeaturedContent(STOP, featuredContent);
                }
                if (object instanceof ApplicationLayoutDTO) {
                    ApplicationLayoutDTO applicationLayoutDTO = (ApplicationLayoutDTO) object;
                    if (applicationLayoutDTO.isShowInfoForLikesAndActiveUsers()) {
                        callback.featuredContent(featuredContent, true, true);
                    } else {
                        callback.featuredContent(featuredContent, false, false);
                    }
                }
                // An application layout match returns CONTINUE, so a later match in last category
                // content can invoke the caller's callback a second time with both flags true.
                return new SearchFeaturedContent(CONTINUE, featuredContent);
            }

            @Override
            public void onFeaturedContentNotFound() {

            }
        });
    }

    /**
     * Applies a like or unlike to the matching stored copies and sends the matching request; when
     * no copy is found, only the request is sent.
     */
    public static void toggleLike(String id, boolean shouldLike) {
        findFeaturedContentById(id, new SearchFeaturedContentCallback() {
            @Override
            public SearchFeaturedContent onFeaturedContentFound(Object object, FeaturedContentDTO featuredContent) {
                if (shouldLike) {
                    // Liking removes an existing dislike so the user holds one reaction; e.g.
                    // likes 4 and dislikes 2 with disliked set becomes likes 5, dislikes 1, liked
                    // set and disliked cleared.
                    if (featuredContent.isDislikedByUser()) {
                        featuredContent.setDislikes(featuredContent.getDislikes() - 1);
                    }
                    featuredContent.setLikes(featuredContent.getLikes() + 1);
                    featuredContent.setLikedByUser(true);
                    featuredContent.setDislikedByUser(false);
                    like(id);
                    // SAVE_AND_CONTINUE writes the edited copy back and keeps scanning, so copies
                    // in the other stores receive the same change.
                    return new SearchFeaturedContent(SAVE_AND_CONTINUE, featuredContent);
                } else {
                    featuredContent.setLikes(featuredContent.getLikes() - 1);
                    featuredContent.setLikedByUser(false);
                    unlike(id);
                    return new SearchFeaturedContent(SAVE_AND_CONTINUE, featuredContent);
                }
            }

            @Override
            public void onFeaturedContentNotFound() {
                // Without a stored copy there are no counters to edit, but the server request is
                // still sent.
                if (shouldLike) {
                    like(id);
                } else {
                    unlike(id);
                }
            }
        });
    }

    /**
     * Mirrors toggleLike for dislikes: disliking removes an existing like, e.g. likes 5 with liked
     * set and dislikes 1 becomes likes 4 and dislikes 2; undisliking clears the flag and lowers
     * the count by one.
     */
    public static void toggleDislike(String id, boolean isDislike) {
        findFeaturedContentById(id, new SearchFeaturedContentCallback() {
            @Override
            public SearchFeaturedContent onFeaturedContentFound(Object object, FeaturedContentDTO featuredContent) {
                if (isDislike) {
                    if (featuredContent.isLikedByUser()) {
                        featuredContent.setLikes(featuredContent.getLikes() - 1);
                    }
                    featuredContent.setDislikes(featuredContent.getDislikes() + 1);
                    featuredContent.setDislikedByUser(true);
                    featuredContent.setLikedByUser(false);
                    dislike(id);
                    return new SearchFeaturedContent(SAVE_AND_CONTINUE, featuredContent);
                } else {
                    featuredContent.setDislikedByUser(false);
                    featuredContent.setDislikes(featuredContent.getDislikes() - 1);
                    undislike(id);
                    return new SearchFeaturedContent(SAVE_AND_CONTINUE, featuredContent);
                }
            }

            @Override
            public void onFeaturedContentNotFound() {
                if (isDislike) {
                    dislike(id);
                } else {
                    undislike(id);
                }
            }
        });
    }

    /**
     * Returns the id of the nested vod, channel, news or radio object, checked in that order, and
     * falls back to the item's own id only when all four are null; the search compares the
     * requested id against this value.
     */
    private static String getId(FeaturedContentDTO featuredContentDTO) {
        if (featuredContentDTO.getVod() != null) {
            return featuredContentDTO.getVod().getId();
        } else if (featuredContentDTO.getChannel() != null) {
            return featuredContentDTO.getChannel().getId();
        } else if (featuredContentDTO.getNews() != null) {
            return featuredContentDTO.getNews().getId();
        } else if (featuredContentDTO.getRadio() != null) {
            return featuredContentDTO.getRadio().getId();
        } else {
            return featuredContentDTO.getId();
        }
    }

    /**
     * Enqueues the like request asynchronously with the stored full access token; the outcome is
     * only logged, so counters already changed by toggleLike are kept whatever the server answers.
     * unlike, dislike and undislike follow the same pattern.
     */
    private static void like(String id) {
        AppController.getInstance().getApiInterface().like(SharedPreferencesHelper.getFullAccessToken(), id).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.d(TAG, "like onResponse:  " + response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                // fillInStackTrace records the callback's current stack into the throwable before
                // it is logged, replacing the stack it carried.
                Log.e(TAG, "like onFailure: ", t.fillInStackTrace());
            }
        });
    }

    private static void unlike(String id) {
        AppController.getInstance().getApiInterface().unlike(SharedPreferencesHelper.getFullAccessToken(), id).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.d(TAG, "unlike onResponse:  " + response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "unlike onFailure: ", t.fillInStackTrace());
            }
        });
    }

    private static void dislike(String id) {
        AppController.getInstance().getApiInterface().dislike(SharedPreferencesHelper.getFullAccessToken(), id).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.d(TAG, "dislike onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "dislike onFailure: ", t.fillInStackTrace());
            }
        });
    }

    private static void undislike(String id) {
        AppController.getInstance().getApiInterface().undislike(SharedPreferencesHelper.getFullAccessToken(), id).enqueue(new Callback<Object>() {
            @Override
            public void onResponse(Call<Object> call, Response<Object> response) {
                Log.d(TAG, "undislike onResponse: " + response.body());
            }

            @Override
            public void onFailure(Call<Object> call, Throwable t) {
                Log.e(TAG, "undislike onFailure: ", t.fillInStackTrace());
            }
        });
    }

    /**
     * Search hooks: onFeaturedContentFound gets a match with its container (AppLayout,
     * ApplicationLayoutDTO, or null for last category content) and returns a status plus the item
     * to save; onFeaturedContentNotFound runs when the search ends without a match.
     */
    private interface SearchFeaturedContentCallback {
        SearchFeaturedContent onFeaturedContentFound(Object object, FeaturedContentDTO featuredContent);

        void onFeaturedContentNotFound();
    }

    /**
     * Scans the three stores in a fixed order on a new thread; an empty id skips the thread and
     * reports not found on the caller's thread.
     */
    private static void findFeaturedContentById(String id, SearchFeaturedContentCallback callback) {
        if (TextUtils.isEmpty(id)) {
            callback.onFeaturedContentNotFound();
            return;
        }
        // Both callbacks run on this worker thread, so callers that touch views have to switch to
        // the main thread themselves.
        new Thread(new Runnable() {
            @Override
            public void run() {
                boolean found = false; //found the featured content in one of the possible places
                try {
                    TabLayoutContent tabLayoutContent = SharedPreferencesHelper.getTabLayoutContent();
                    if (tabLayoutContent != null && tabLayoutContent.getLayouts() != null && tabLayoutContent.getLayouts().size() > 0) {
                        for (AppLayout appLayout : tabLayoutContent.getLayouts()) {
                            if (appLayout.getContent() != null && appLayout.getContent().size() > 0) {
                                for (FeaturedContentDTO contentDTO : appLayout.getContent()) {
                                    try {
                                        // getId can throw here, for example when it returns null,
                                        // and this inner try logs it per item so one bad entry
                                        // does not end the tab layout scan.
                                        if (getId(contentDTO).equals(id)) {
                                            Log.d(TAG, "getFeaturedContentById: " + contentDTO.toString());
                                            Log.d(TAG, "run: getFeaturedContentById " + contentDTO.getLikes());
                                            Log.d(TAG, "run: getFeaturedContentById " + contentDTO.getDislikes());
                                            SearchFeaturedContent searchFeaturedContent = callback.onFeaturedContentFound(appLayout, contentDTO);
                                            found = true;
                                            switch (searchFeaturedContent.getStatus()) {
                                                case STOP:
                                                    return;
                                                case SAVE_AND_CONTINUE:
                                                    // Writes the whole tab layout content back, with the
                                                    // returned item replacing its entry in the matching
                                                    // layout.
                                                    updateTanLayoutContent(tabLayoutContent, appLayout, searchFeaturedContent.getFeaturedContentDTO());
                                                    break;
                                                case SAVE_AND_STOP:
                                                    updateTanLayoutContent(tabLayoutContent, appLayout, searchFeaturedContent.getFeaturedContentDTO());
                                                    return;
                                                case CONTINUE:
                                                default:
                                                    break;
                                            }
                                        }
                                    } catch (Exception e) {
                                        Log.e(TAG, "run: ", e);
                                    }
                                }
                            }
                        }
                    }
                    //search is Application Layout
                    ApplicationLayoutDTO applicationLayoutDTO = AppDatabaseProvider.provideApplicationLayoutDataSource().getApplicationLayout();
                    if (applicationLayoutDTO != null && applicationLayoutDTO.getContent() != null && applicationLayoutDTO.getContent().size() > 0) {
                        // Application layout items are searched only when the layout allows likes
                        // and active users; otherwise the search ends here as not found and last
                        // category content is not checked.
                        if (applicationLayoutDTO.isShowInfoForLikesAndActiveUsers()) {
                            int index = 0; // stores the index of the current item in the loop
                            for (FeaturedContentDTO contentDTO : applicationLayoutDTO.getContent()) {
                                // Unlike the tab layout scan, a throw from getId here has no
                                // per-item try, so it reaches the outer catch and ends the whole
                                // search.
                                if (getId(contentDTO).equals(id)) {
                                    Log.d(TAG, "getFeaturedContentById: " + contentDTO.toString());
                                    SearchFeaturedContent searchFeaturedContent = callback.onFeaturedContentFound(applicationLayoutDTO, contentDTO);
                                    found = true;
                                    switch (searchFeaturedContent.getStatus()) {
                                        case STOP:
                                            return;
                                        case SAVE_AND_STOP:
                                            FeaturedContentDTO featuredContentDTO = searchFeaturedContent.getFeaturedContentDTO();
                                            // Removing then inserting at the same index replaces
                                            // the item as set does below; the method returns right
                                            // after this structural change, so the for-each
                                            // iterator is never advanced over the modified list.
                                            applicationLayoutDTO.getContent().remove(index);
                                            applicationLayoutDTO.getContent().add(index, featuredContentDTO);
                                            // The edited layout is saved with
                                            // SharedPreferencesHelper.putApplicationLayout, not
                                            // through AppDatabaseProvider.
                                            SharedPreferencesHelper.putApplicationLayout(applicationLayoutDTO);
                                            return;
                                        case SAVE_AND_CONTINUE:
                                            featuredContentDTO = searchFeaturedContent.getFeaturedContentDTO();
                                            // set is not a structural change, so the for-each loop
                                            // can keep iterating after it.
                                            applicationLayoutDTO.getContent().set(index, featuredContentDTO);
                                            SharedPreferencesHelper.putApplicationLayout(applicationLayoutDTO);
                                            break;
                                        case CONTINUE:
                                        default:
                                            break;
                                    }
                                }
                                index++;
                            }
                        } else {
                            callback.onFeaturedContentNotFound();
                            return;
                        }
                    }
                    // search Last Category Content
                    List<FeaturedContentDTO> lastCategoryContent = SharedPreferencesHelper.getLastCategoryContent();
                    // Last category content is passed with a null container, and its edits are
                    // saved with SharedPreferencesHelper.setLastCategoryContent using the same
                    // index bookkeeping.
                    if (lastCategoryContent != null) {
                        int index = 0;
                        for (FeaturedContentDTO contentDTO : lastCategoryContent) {
                            if (getId(contentDTO).equals(id)) {
                                Log.d(TAG, "getFeaturedContentById: " + contentDTO.toString());
                                SearchFeaturedContent searchFeaturedContent = callback.onFeaturedContentFound(null, contentDTO);
                                found = true;
                                switch (searchFeaturedContent.getStatus()) {
                                    case STOP:
                                        return;
                                    case SAVE_AND_STOP:
                                        FeaturedContentDTO featuredContentDTO = searchFeaturedContent.getFeaturedContentDTO();
                                        lastCategoryContent.remove(index);
                                        lastCategoryContent.add(index, featuredContentDTO);
                                        SharedPreferencesHelper.setLastCategoryContent(lastCategoryContent);
                                        return;
                                    case SAVE_AND_CONTINUE:
                                        featuredContentDTO = searchFeaturedContent.getFeaturedContentDTO();
                                        lastCategoryContent.set(index, featuredContentDTO);
                                        SharedPreferencesHelper.setLastCategoryContent(lastCategoryContent);
                                        break;
                                    case CONTINUE:
                                    default:
                                        break;
                                }
                            }
                            index++;
                        }
                    }
                } catch (Exception e) {
                    Log.e(TAG, "run: ", e);
                }
                // Reaching here with no match in any store reports not found; a match with any
                // status suppresses it.
                if (!found) {
                    callback.onFeaturedContentNotFound();
                }
            }
        }).start();
    }

    /**
     * Saves the whole tab layout content first, so in-place edits to its items persist even if no
     * entry matches below; then finds the layout equal to appLayout, replaces the first item whose
     * own getId equals the edited item's, saves again and returns.
     */
    private static void updateTanLayoutContent(TabLayoutContent tabLayoutContent, AppLayout appLayout, FeaturedContentDTO featuredContentDTO) {
        SharedPreferencesHelper.setTabLayoutContent(tabLayoutContent);
        for (int i = 0; i < tabLayoutContent.getLayouts().size(); i++) {
            if (appLayout.equals(tabLayoutContent.getLayouts().get(i))) {
                AppLayout newLayout = tabLayoutContent.getLayouts().get(i);
                for (int j = 0; j < newLayout.getContent().size(); j++) {
                    if (featuredContentDTO.getId().equals(newLayout.getContent().get(j).getId())) {
                        newLayout.getContent().set(j, featuredContentDTO);
                        tabLayoutContent.getLayouts().set(i, newLayout);
                        SharedPreferencesHelper.setTabLayoutContent(tabLayoutContent);
                        return;
                    }
                }
            }
        }
    }

    /**
     * Pairs a callback's status code with the item that the SAVE statuses write back.
     */
    private static class SearchFeaturedContent {
        private int status;
        private FeaturedContentDTO featuredContentDTO;

        public SearchFeaturedContent(int status, FeaturedContentDTO featuredContentDTO) {
            this.status = status;
            this.featuredContentDTO = featuredContentDTO;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public FeaturedContentDTO getFeaturedContentDTO() {
            return featuredContentDTO;
        }

        public void setFeaturedContentDTO(FeaturedContentDTO featuredContentDTO) {
            this.featuredContentDTO = featuredContentDTO;
        }
    }
}
