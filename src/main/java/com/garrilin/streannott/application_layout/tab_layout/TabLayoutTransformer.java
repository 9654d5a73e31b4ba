/*
 * Scans a TabLayoutContent once to record where the first recommendation, wishlist and
 * continue-watching categories and the first my_list layout sit, which layouts hold inside_poll
 * items, and, when the content supports continue watching, every "vod" item by content id. The
 * populate and remove methods later use those recorded positions to replace or delete the slots in
 * the same object, and removals shift the positions recorded after them. updateLastWatchedIndexes
 * writes progress onto all indexed vod objects sharing an id, while removeInvalidPolls and
 * updatePoll rewrite poll items in the recorded layouts. Most public methods catch exceptions and
 * log them instead of throwing.
 */
package com.garrilin.streannott.application_layout.tab_layout;

import android.text.TextUtils;

import com.google.common.collect.HashMultimap;
import com.google.common.collect.Multimap;
import com.garrilin.streannott.campaign.inside_poll.model.Poll;
import com.garrilin.streannott.model.content.AppLayout;
import com.garrilin.streannott.model.content.Category;
import com.garrilin.streannott.model.content.TabLayoutContent;
import com.garrilin.streannott.model.content.VodIndexDTO;
import com.garrilin.streannott.model.reseller.FeaturedContentDTO;
import com.garrilin.streannott.util.Logger;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

/**
 * Locates the recommendation, wishlist, continue-watching and my_list slots once, at construction,
 * and later fills, prunes or removes them in place on the same TabLayoutContent. Positions are
 * list indexes; removing a slot moves the positions taken after it in the same list up by one.
 */
class TabLayoutTransformer {
    public static String APPLAYOUT_TYPE_MYLIST = "my_list";
    public static String CATEGORY_TYPE_RECOMMENDATION = "recommendation";
    /**
     * The wishlist category is matched by the type "mylist", which differs from the "my_list"
     * layout type above; all matching uses case-sensitive equals.
     */
    public static String CATEGORY_TYPE_WISHLIST = "mylist";

    public static String CATEGORY_TYPE_CONTWATCHING = "continue-watching";


    /*
          TabLayoutContent
              /list of            AppLayout - position where category is located
                  /list of        Category - position where category is located

    * */

    private boolean hasRecommended;//indicates if recommended section is found
    private Integer recommendedLayoutPosition = null; //saves in which AppLayout the recommended section is found

    private Integer recommendedCategoryPosition = null; //saves in which Category the recommended section is found
    /**
     * Captured during the scan and returned by its getter; stays null when no recommendation
     * category is found.
     */
    private String recommendedCategoryImageType = null;

    private boolean hasWishlistCategory; //indicates if wishlist section is found
    private Integer wishlistLayoutPosition = null; //saves in which AppLayout the wishlist section is found
    private Integer wishlistCategoryPosition = null; //saves in which Category the wishlist section is found
    private String wishlistCategoryImageType = null;

    private boolean hasContinueWatching; //indicates if continue watching section is found
    private Integer continueWatchingLayoutPosition = null; //saves in which AppLayout the continue watching section is found
    private Integer continueWatchingCategoryPosition = null; //saves in which Category the continue watching section is found
    private String continueWatchingCategoryImageType = null;
    /**
     * Id of the first continue-watching category, captured during the scan; null when none is
     * found.
     */
    private String continueWatchingCategoryId = null;

    private boolean hasMyListAppLayout; //indicates if mylist AppLayout section is found
    private Integer myListAppLayoutPosition = null; //saves in which AppLayout the mylist section is found
    /**
     * Indexes into getLayouts() of layouts whose content held an inside_poll item, each stored
     * once; layoutRemoved shifts them.
     */
    private List<Integer> listOfLayoutsWithPolls = new ArrayList<>();
    private TabLayoutContent tabLayoutContent;
    /**
     * Taken from isContinueWatching(); when false, copyVodsFromListToMap stores nothing, so
     * vodsMap stays empty and updateLastWatchedIndexes changes nothing.
     */
    private boolean supportsWatchedProgress;
    /**
     * One PollItem per inside_poll item found by the scan, holding its layout and item position;
     * replaced wholesale by updatePollInfos and layoutRemoved.
     */
    private List<PollItem> originalPollItems = new ArrayList<>();
    /**
     * Content id to every vod object seen; a HashMultimap keeps several objects under one id but
     * stores an equal key-value pair only once.
     */
    private Multimap<String, FeaturedContentDTO> vodsMap = HashMultimap.create();


    public TabLayoutTransformer(TabLayoutContent dto) {
        tabLayoutContent = dto;
        // Must be set before analyzeTabLayout runs, because the scan's calls to
        // copyVodsFromListToMap read it and would otherwise index nothing.
        supportsWatchedProgress = dto.isContinueWatching();
        analyzeTabLayout(dto);
    }

    /**
     * Walks every layout in order; each has* flag guards its branch, so only the first match of
     * each kind is recorded. Layouts with a categories list are searched for special categories,
     * layouts without one for poll items, and both paths index vods.
     */
    private void analyzeTabLayout(TabLayoutContent dto) {
        if (dto.getLayouts() != null) {
            for (AppLayout layout : dto.getLayouts()) {
                boolean shouldCheckCategory = true;
                // The first my_list layout is retyped to scroll and its categories are kept out of
                // slot detection, though their vods are still indexed; any later my_list layout is
                // handled as an ordinary one.
                if (!hasMyListAppLayout && APPLAYOUT_TYPE_MYLIST.equals(layout.getType())) {
                    hasMyListAppLayout = true;
                    // indexOf returns the position of the first layout equal to this one.
                    myListAppLayoutPosition = dto.getLayouts().indexOf(layout);
                    //change the type of the mylist layout to scroll
                    layout.setType("scroll");
                    shouldCheckCategory = false;
                }

                if (layout.getCategories() != null) {
                    for (Category category : layout.getCategories()) {
                        String categoryType = category.getType();
                        // Categories with a null or empty type are never matched as slots, but
                        // their vods are still indexed below.
                        if (!TextUtils.isEmpty(categoryType)) {
                            // Example: layouts [A(my_list), B(categories x, recommendation)] give
                            // recommendedLayoutPosition 1 and recommendedCategoryPosition 1, since
                            // A's categories are not checked.
                            if (shouldCheckCategory && !hasRecommended && categoryType.equals(CATEGORY_TYPE_RECOMMENDATION)) { //check if category is recommendation type
                                recommendedLayoutPosition = dto.getLayouts().indexOf(layout);
                                recommendedCategoryPosition = layout.getCategories().indexOf(category);
                                recommendedCategoryImageType = category.getCategoryImageType();
                                hasRecommended = true;
                                category.setRedirectToLastWatchedX(false);
                            }
                            if (shouldCheckCategory && !hasWishlistCategory && category.getType().equals(CATEGORY_TYPE_WISHLIST)) {//check if category is wishlist type
                                wishlistLayoutPosition = dto.getLayouts().indexOf(layout);
                                wishlistCategoryPosition = layout.getCategories().indexOf(category);
                                hasWishlistCategory = true;
                                wishlistCategoryImageType = category.getCategoryImageType();
                                category.setRedirectToLastWatchedX(false);
                            }
                            if (shouldCheckCategory && !hasContinueWatching && category.getType().equals(CATEGORY_TYPE_CONTWATCHING)) {//check if category is continue watching type
                                continueWatchingLayoutPosition = dto.getLayouts().indexOf(layout);
                                continueWatchingCategoryPosition = layout.getCategories().indexOf(category);
                                hasContinueWatching = true;
                                continueWatchingCategoryImageType = category.getCategoryImageType();
                                continueWatchingCategoryId = category.getId();
                                // Only the continue-watching slot is set to redirect to the last
                                // watched item; the recommendation and wishlist slots set it to
                                // false.
                                category.setRedirectToLastWatchedX(true);
                            }
                        }
                        // Runs for every category, including untyped ones and those inside the
                        // my_list layout.
                        copyVodsFromListToMap(category.getContent());

                    }

                    // Every layout is scanned, as the my_list layout and the polls can come after all
                    // Vod Categories are found.
                } else {
                    // store the layout in our list of polls if we found it has polls in it
                    int layoutPosition = dto.getLayouts().indexOf(layout);
                    // Reached only when getCategories() is null; a layout with an empty categories
                    // list takes the branch above, so its content is never searched for polls.
                    if (layout.getContent() != null && layout.getContent().size() != 0) {
                        for (FeaturedContentDTO item : layout.getContent()) {
                            int itemPosition = layout.getContent().indexOf(item);
                            String type = item.getType();
                            if (!TextUtils.isEmpty(type)) {
                                if (type.equals("inside_poll")) {
                                    // A layout with several polls is listed once, while each poll
                                    // still gets its own PollItem.
                                    if (!listOfLayoutsWithPolls.contains(layoutPosition)) {
                                        listOfLayoutsWithPolls.add(layoutPosition);
                                    }
                                    PollItem pollItem = new PollItem(item.getId(), layoutPosition, itemPosition);
                                    originalPollItems.add(pollItem);
                                }
                            }
                        }
                    }
                    // Vods placed directly in a layout's content are indexed too; a null content
                    // list is skipped inside the call.
                    copyVodsFromListToMap(layout.getContent());
                }

            }
        }

    }


    /**
     * Replaces the recommendation category's content and indexes the new vods. Vods from the old
     * content are not taken out of vodsMap, so they still receive last-watched updates.
     */
    public void populateRecommendations(List<FeaturedContentDTO> recommendationsList) {
        try {
            if (recommendedLayoutPosition != null && recommendedCategoryPosition != null) {

                // Uses the scanned position as shifted by earlier removals; an out-of-range index
                // throws and is caught and logged below.
                tabLayoutContent.getLayouts().get(recommendedLayoutPosition.intValue()).getCategories().get(recommendedCategoryPosition.intValue()).setContent(recommendationsList);
                copyVodsFromListToMap(recommendationsList);
            } else {
                Logger.log("addRecommendation - position value is null");
            }
        } catch (Exception ex) {
            Logger.log("addRecommendation - error", ex.getMessage());
        }
    }

    /**
     * Deletes the category, then shifts the other slots in the same layout. The recommendation
     * positions and flag are left as they are, so isRecommendedCategoryValid still returns true
     * afterwards.
     */
    public void removeRecommendedCategory() {
        try {
            if (recommendedLayoutPosition != null && recommendedCategoryPosition != null) {
                // intValue() makes Java pick List.remove(int index) rather than remove(Object),
                // which would search for an equal element.
                tabLayoutContent.getLayouts().get(recommendedLayoutPosition.intValue()).getCategories().remove(recommendedCategoryPosition.intValue());
                // Example: recommendation at category 1 and wishlist at category 3 of the same
                // layout; removing 1 moves the wishlist position to 2.
                categoryRemoved(recommendedLayoutPosition, recommendedCategoryPosition);
            } else {
                Logger.log("removeRecommendedCategory - position value is null");
            }
        } catch (Exception ex) {
            Logger.log("removeRecommendedCategory - error", ex.getMessage());
        }
    }

    // Fill the Wishlist section with the given items.
    public void populateWishlistCategory(List<FeaturedContentDTO> wishlistList) {
        try {
            if (wishlistLayoutPosition != null && wishlistCategoryPosition != null) {
                tabLayoutContent.getLayouts().get(wishlistLayoutPosition.intValue()).getCategories().get(wishlistCategoryPosition.intValue()).setContent(wishlistList);
                copyVodsFromListToMap(wishlistList);
            } else {
                Logger.log("populateWishlistCategory - position value is null");
            }
        } catch (Exception ex) {
            Logger.log("populateWishlistCategory - error", ex.getMessage());
        }
    }

    public void removeWishlistCategory() {
        try {
            if (wishlistLayoutPosition != null && wishlistCategoryPosition != null) {
                // Same index-based removal as for the recommendation; the wishlist positions
                // themselves are kept.
                tabLayoutContent.getLayouts().get(wishlistLayoutPosition.intValue()).getCategories().remove(wishlistCategoryPosition.intValue());
                categoryRemoved(wishlistLayoutPosition, wishlistCategoryPosition);

            } else {
                Logger.log("removeWishlistCategory - position value is null");
            }
        } catch (Exception ex) {
            Logger.log("removeWishlistCategory - error", ex.getMessage());
        }
    }

    /**
     * The items passed here are indexed so that later updateLastWatchedIndexes calls can set their
     * progress.
     */
    public void populateContinueWatchingCategory(List<FeaturedContentDTO> continueWatchingItemsList) {
        try {
            if (continueWatchingLayoutPosition != null && continueWatchingCategoryPosition != null) {

                tabLayoutContent.getLayouts().get(continueWatchingLayoutPosition.intValue()).getCategories().get(continueWatchingCategoryPosition.intValue()).setContent(continueWatchingItemsList);
                copyVodsFromListToMap(continueWatchingItemsList);
            } else {
                Logger.log("populateContinueWatchingCategory - position value is null");
            }
        } catch (Exception ex) {
            Logger.log("populateContinueWatchingCategory - error", ex.getMessage());
        }
    }

    /**
     * Only items whose type is exactly "vod" are indexed; a null list, an item with null or empty
     * type, or unsupported watched progress adds nothing.
     */
    public void copyVodsFromListToMap(List<FeaturedContentDTO> items) {
        if (supportsWatchedProgress && items != null) {
            for (FeaturedContentDTO item : items) {
                String type = item.getType();
                if (!TextUtils.isEmpty(type)) {
                    if (type.equals("vod")) {
                        vodsMap.put(item.getId(), item);
                    }
                }
            }
        }
    }

    /**
     * Removes by the scanned index and shifts later slots in the same layout, as for the other
     * categories.
     */
    public void removeContinueWatchingCategory() {
        try {
            if (continueWatchingLayoutPosition != null && continueWatchingCategoryPosition != null) {
                tabLayoutContent.getLayouts().get(continueWatchingLayoutPosition.intValue()).getCategories().remove(continueWatchingCategoryPosition.intValue());
                categoryRemoved(continueWatchingLayoutPosition, continueWatchingCategoryPosition);
            } else {
                Logger.log("removeContinueWatchingCategory - position value is null");
            }
        } catch (Exception ex) {
            Logger.log("removeContinueWatchingCategory - error", ex.getMessage());
        }
    }


    /**
     * Clears the last-watched redirect on special categories before installing them, since only
     * the layout scan sets it to true for continue watching. A category without a type is left as
     * it is.
     */
    public void populateMyListAppLayout(List<Category> categoryList) {
        try {
            // The given list becomes the my_list layout's categories; these categories are not
            // tracked as slots and their vods are not added to vodsMap.
            if (myListAppLayoutPosition != null) {
                for (Category category : categoryList) {
                    String type = category.getType();
                    // Calling equals on the constants lets a null type through without an
                    // exception.
                    if (CATEGORY_TYPE_WISHLIST.equals(type) || CATEGORY_TYPE_RECOMMENDATION.equals(type) || CATEGORY_TYPE_CONTWATCHING.equals(type)) {
                        category.setRedirectToLastWatchedX(false);
                    }
                }
                tabLayoutContent.getLayouts().get(myListAppLayoutPosition.intValue()).setCategories(categoryList);
            } else {
                Logger.log("populateMyListAppLayout - position value is null");
            }
        } catch (Exception ex) {
            Logger.log("populateMyListAppLayout - error", ex.getMessage());
        }
    }

    /**
     * Removes the layout by index and shifts the recorded layout positions after it;
     * myListAppLayoutPosition itself is not changed.
     */
    public void removeMyListAppLayout() {
        try {
            if (myListAppLayoutPosition != null) {
                tabLayoutContent.getLayouts().remove(myListAppLayoutPosition.intValue());
                layoutRemoved(myListAppLayoutPosition);
            } else {
                Logger.log("removeMyListAppLayout - position value is null");
            }
        } catch (Exception ex) {
            Logger.log("removeMyListAppLayout - error", ex.getMessage());
        }
    }


    /**
     * The categories after a removed one in its layout move up by one, and so do the positions
     * taken of the recommendation, wishlist and continue watching among them.
     */
    private void categoryRemoved(int layoutPosition, int categoryPosition) {
        // Comparing an Integer with an int unboxes it, so values are compared; the null check
        // first prevents an unboxing NullPointerException. A slot at the removed position itself
        // is not shifted.
        if (recommendedLayoutPosition != null && recommendedLayoutPosition == layoutPosition && recommendedCategoryPosition > categoryPosition) {
            recommendedCategoryPosition--;
        }
        if (wishlistLayoutPosition != null && wishlistLayoutPosition == layoutPosition && wishlistCategoryPosition > categoryPosition) {
            wishlistCategoryPosition--;
        }
        if (continueWatchingLayoutPosition != null && continueWatchingLayoutPosition == layoutPosition
                && continueWatchingCategoryPosition > categoryPosition) {
            continueWatchingCategoryPosition--;
        }
    }

    /**
     * The layouts after a removed one move up by one, and so do the positions taken of them.
     */
    private void layoutRemoved(int layoutPosition) {
        recommendedLayoutPosition = movedUp(recommendedLayoutPosition, layoutPosition);
        wishlistLayoutPosition = movedUp(wishlistLayoutPosition, layoutPosition);
        continueWatchingLayoutPosition = movedUp(continueWatchingLayoutPosition, layoutPosition);
        // Example: polls in layouts [2, 5] with layout 3 removed become [2, 4].
        for (int i = 0; i < listOfLayoutsWithPolls.size(); i++) {
            listOfLayoutsWithPolls.set(i, movedUp(listOfLayoutsWithPolls.get(i), layoutPosition));
        }
        // New PollItem objects keep each id and item position with the shifted layout; the list is
        // replaced, so a list obtained earlier from getOriginalPollItems keeps the old positions.
        List<PollItem> pollItems = new ArrayList<>();
        for (PollItem item : originalPollItems) {
            pollItems.add(new PollItem(item.getPollId(), movedUp(item.getLayoutPosition(), layoutPosition), item.getItemPosition()));
        }
        originalPollItems = pollItems;
    }

    /**
     * Example: removing 2 turns 4 into 3 and leaves 2 and 1 as they are; null stays null.
     */
    private static Integer movedUp(Integer position, int removedPosition) {
        return position != null && position > removedPosition ? position - 1 : position;
    }

    /**
     * For each index entry, sets the last-watched index on every vod object stored under its
     * content id; ids not in the map are ignored, and a null or empty list does nothing.
     */
    public void updateLastWatchedIndexes(List<VodIndexDTO> indexList) {
        try {
            if (indexList != null && indexList.size() > 0) {
                for (VodIndexDTO indexDTO : indexList) {
                    boolean contains = vodsMap.containsKey(indexDTO.getContentId());
                    if (contains) {
                        Collection<FeaturedContentDTO> vods = vodsMap.get(indexDTO.getContentId());
                        for (FeaturedContentDTO vod : vods) {
                            vod.setLastWatchedIndex(indexDTO.getIndex());
                        }
                    }
                }

            }
        } catch (Exception ex) {
            Logger.log("updateLastWatchedIndexes - error", ex.getMessage());
        }
    }

    /**
     * Rebuilds the content of each recorded poll layout into a new list, keeping non-poll items,
     * poll items without a Poll, and visible polls except those already voted on that are one-time
     * and dismiss after voting. Layouts with null or empty content are left untouched.
     */
    public void removeInvalidPolls() {
        if (tabLayoutContent != null && tabLayoutContent.getLayouts() != null && tabLayoutContent.getLayouts().size() != 0) {
            for (int i = 0; i < listOfLayoutsWithPolls.size(); i++) {
                List<FeaturedContentDTO> items = tabLayoutContent.getLayouts().get(listOfLayoutsWithPolls.get(i)).getContent();
                List<FeaturedContentDTO> validItems = new ArrayList<>(); // we need to create a list because the original might keep some invalid items
                if (items != null && items.size() != 0) {
                    for (FeaturedContentDTO item : items) {
                        if (!"inside_poll".equals(item.getType())) {
                            validItems.add(item);
                            continue;
                        }
                        Poll poll = item.getPoll();
                        if (poll != null) {
                            if (!poll.getVisible()) {
                                continue;
                            }
                            // Example: one-time vote, user has voted, dismiss after vote set gives
                            // a dropped item; with dismiss not set, the item is kept.
                            if (poll.isOneTimeVote() && poll.hasUserVoted() && poll.isDismissAfterVote()) {
                                continue;
                            }
                            validItems.add(item);
                        } else {
                            validItems.add(item);
                        }
                    }
                    tabLayoutContent.getLayouts().get(listOfLayoutsWithPolls.get(i)).setContent(validItems);
                }


            }
        }
    }

    /**
     * Uses positions from the layout scan; any failure is silently ignored.
     */
    public void updatePoll(PollItem pollItem) {
        try {
            // Looks up the item purely by layout and item position and sets the poll on it,
            // without checking that it is a poll item; any lookup failure leaves the content
            // unchanged.
            FeaturedContentDTO item = tabLayoutContent.getLayouts().get(pollItem.getLayoutPosition()).getContent().get(pollItem.getItemPosition());
            item.setPoll(pollItem.getPoll());
        } catch (Exception ex) {

        }
    }

    /**
     * Returns the field itself, so callers share this list until updatePollInfos or layoutRemoved
     * replaces it.
     */
    public List<PollItem> getOriginalPollItems() {
        return originalPollItems;
    }

    /**
     * Takes the caller's list as is; its positions are what updatePoll will use.
     */
    public void updatePollInfos(List<PollItem> items) {
        originalPollItems = items;
    }

    public TabLayoutContent getTabLayoutContent() {
        return tabLayoutContent;
    }

    public String getContinueWatchingCategoryId() {
        return continueWatchingCategoryId;
    }

    public String getContinueWatchingCategoryImageType() {
        return continueWatchingCategoryImageType;
    }

    public String getRecommendedCategoryImageType() {
        return recommendedCategoryImageType;
    }

    public String getWishlistCategoryImageType() {
        return wishlistCategoryImageType;
    }

    /**
     * True once the scan found a wishlist category; removing it does not reset the flag or
     * positions, so this stays true.
     */
    public boolean isWishlistCategoryValid() {
        if (hasWishlistCategory && wishlistCategoryPosition != null && wishlistLayoutPosition != null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isContinueWatchingCategoryValid() {
        if (hasContinueWatching && continueWatchingLayoutPosition != null && continueWatchingCategoryPosition != null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isRecommendedCategoryValid() {
        if (hasRecommended && recommendedCategoryPosition != null && recommendedLayoutPosition != null) {
            return true;
        } else {
            return false;
        }
    }

    public boolean isMyListLayoutValid() {
        if (hasMyListAppLayout && myListAppLayoutPosition != null) {
            return true;
        } else {
            return false;
        }
    }

    public Multimap<String, FeaturedContentDTO> getVodsMap() {
        return vodsMap;
    }

    /**
     * True only when watched progress is supported and at least one vod has been indexed.
     */
    public boolean isWatchedProgressSupported() {
        return supportsWatchedProgress && vodsMap != null && vodsMap.size() > 0;
    }
}
