/*
 * Holds typed references into the in-game play screen, whose root is a FrameLayout, so callers
 * reach each view through a field instead of repeated lookups. Both inflate overloads build the
 * view tree and pass its root to bind. bind resolves the ids one after another and constructs the
 * object only if every one is present. The first id not found ends the lookups and is reported as
 * a NullPointerException naming that resource, so a half-filled binding is never returned. The
 * fields are final and the constructor is private, so bind is the single way an instance is made.
 */
package com.garrilin.streannott.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.garrilin.streannott.R;
import com.garrilin.streannott.inside_game.InsideGamePlayer;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ActivityInsideGamePlayBinding implements ViewBinding {
    /**
     * Exposed only through getRoot. bind passes the same root object here and to igPlayWrapper, so
     * the two fields always refer to one view.
     */
    @NonNull
    private final FrameLayout rootView;

    @NonNull
    public final ImageButton btnBack;

    @NonNull
    public final TextView buyLifeLabel;

    @NonNull
    public final ImageView buyLiveBtn1Image;

    @NonNull
    public final TextView buyLiveBtn1Text;

    @NonNull
    public final ImageView buyLiveBtn2Image;

    @NonNull
    public final TextView buyLiveBtn2Text;

    @NonNull
    public final LinearLayout buyLivesWrapper;

    @NonNull
    public final LinearLayout buyOneLifeWrapper;

    @NonNull
    public final LinearLayout buyThreeLifesWrapper;

    @NonNull
    public final FrameLayout eliminatedFrameBackground;

    @NonNull
    public final LinearLayout eliminatedWrapper;

    /**
     * This is a nested binding, not a View. bind finds the root of the other layout by id and
     * wraps it, so that layout's children are reached through this object.
     */
    @NonNull
    public final GooglepayButtonBinding googlepayButton;

    @NonNull
    public final FrameLayout igContainer;

    @NonNull
    public final TextView igInsidersTv;

    @NonNull
    public final ImageView igMute;

    /**
     * Set from the root view itself rather than from a looked-up child, so unlike the other fields
     * its presence is never checked by id.
     */
    @NonNull
    public final FrameLayout igPlayWrapper;

    @NonNull
    public final LinearLayout igProgress;

    @NonNull
    public final TextView igQuestionCount;

    @NonNull
    public final TextView igQuestionsTv;

    @NonNull
    public final TextView igSubtitle;

    @NonNull
    public final TextView igTodayPrizeTv;

    @NonNull
    public final TextView igTotalExtraLives;

    @NonNull
    public final TextView igTotalExtraLivesLabel;

    @NonNull
    public final CircleImageView igUserIcon;

    @NonNull
    public final InsideGamePlayer insideGamePlayer;

    @NonNull
    public final LinearLayout useLifeBuyLifeWrapper;

    /**
     * Called only from bind after every lookup has succeeded, so each argument is non-null. The
     * argument order here must match the call in bind position for position.
     */
    private ActivityInsideGamePlayBinding(@NonNull FrameLayout rootView, @NonNull ImageButton btnBack,
            @NonNull TextView buyLifeLabel, @NonNull ImageView buyLiveBtn1Image,
            @NonNull TextView buyLiveBtn1Text, @NonNull ImageView buyLiveBtn2Image,
            @NonNull TextView buyLiveBtn2Text, @NonNull LinearLayout buyLivesWrapper,
            @NonNull LinearLayout buyOneLifeWrapper, @NonNull LinearLayout buyThreeLifesWrapper,
            @NonNull FrameLayout eliminatedFrameBackground, @NonNull LinearLayout eliminatedWrapper,
            @NonNull GooglepayButtonBinding googlepayButton, @NonNull FrameLayout igContainer,
            @NonNull TextView igInsidersTv, @NonNull ImageView igMute,
            @NonNull FrameLayout igPlayWrapper, @NonNull LinearLayout igProgress,
            @NonNull TextView igQuestionCount, @NonNull TextView igQuestionsTv,
            @NonNull TextView igSubtitle, @NonNull TextView igTodayPrizeTv,
            @NonNull TextView igTotalExtraLives, @NonNull TextView igTotalExtraLivesLabel,
            @NonNull CircleImageView igUserIcon, @NonNull InsideGamePlayer insideGamePlayer,
            @NonNull LinearLayout useLifeBuyLifeWrapper) {
        this.rootView = rootView;
        this.btnBack = btnBack;
        this.buyLifeLabel = buyLifeLabel;
        this.buyLiveBtn1Image = buyLiveBtn1Image;
        this.buyLiveBtn1Text = buyLiveBtn1Text;
        this.buyLiveBtn2Image = buyLiveBtn2Image;
        this.buyLiveBtn2Text = buyLiveBtn2Text;
        this.buyLivesWrapper = buyLivesWrapper;
        this.buyOneLifeWrapper = buyOneLifeWrapper;
        this.buyThreeLifesWrapper = buyThreeLifesWrapper;
        this.eliminatedFrameBackground = eliminatedFrameBackground;
        this.eliminatedWrapper = eliminatedWrapper;
        this.googlepayButton = googlepayButton;
        this.igContainer = igContainer;
        this.igInsidersTv = igInsidersTv;
        this.igMute = igMute;
        this.igPlayWrapper = igPlayWrapper;
        this.igProgress = igProgress;
        this.igQuestionCount = igQuestionCount;
        this.igQuestionsTv = igQuestionsTv;
        this.igSubtitle = igSubtitle;
        this.igTodayPrizeTv = igTodayPrizeTv;
        this.igTotalExtraLives = igTotalExtraLives;
        this.igTotalExtraLivesLabel = igTotalExtraLivesLabel;
        this.igUserIcon = igUserIcon;
        this.insideGamePlayer = insideGamePlayer;
        this.useLifeBuyLifeWrapper = useLifeBuyLifeWrapper;
    }

    /**
     * Narrows the ViewBinding return type to FrameLayout, so callers can use frame-specific
     * methods on the root without a cast.
     */
    @Override
    @NonNull
    public FrameLayout getRoot() {
        return rootView;
    }

    /**
     * With a null parent the root is inflated without a container, so layout_ attributes on the
     * root element are not turned into layout params.
     */
    @NonNull
    public static ActivityInsideGamePlayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityInsideGamePlayBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates detached. Passing parent still lets LayoutInflater build layout params
        // of the parent's type for the root. Inflating with attach on would instead return the
        // parent rather than the inflated root that bind needs.
        View root = inflater.inflate(R.layout.activity_inside_game_play, parent, false);
        // parent must be non-null whenever attachToParent is true, or addView throws
        // NullPointerException. The view is added before bind runs, so it stays attached even if
        // bind then throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any already-inflated tree of this layout, because findViewById searches the root
     * and its descendants. Its generic result is cast to the declared local type, so a view of the
     * wrong class throws ClassCastException instead of reaching the missing-id path.
     */
    @NonNull
    public static ActivityInsideGamePlayBinding bind(@NonNull View rootView) {
        // Assigned just before each lookup. When a lookup fails and the block is left, id still
        // holds the id that was not found, which the message built after the block needs.
        int id;
        // Labelled block: its normal end is the return, so the only way past it is a break, and
        // one shared throw serves every lookup.
        missingId: {
            id = R.id.btn_back;
            // Lookups run in the order written and stop at the first miss. For example, if
            // btn_back is found but buy_life_label is absent, the break leaves id equal to
            // R.id.buy_life_label and no later view is searched.
            ImageButton btnBack = rootView.findViewById(id);
            if (btnBack == null) {
                break missingId;
            }
            id = R.id.buy_life_label;
            TextView buyLifeLabel = rootView.findViewById(id);
            if (buyLifeLabel == null) {
                break missingId;
            }
            id = R.id.buyLiveBtn1Image;
            ImageView buyLiveBtn1Image = rootView.findViewById(id);
            if (buyLiveBtn1Image == null) {
                break missingId;
            }
            id = R.id.buyLiveBtn1Text;
            TextView buyLiveBtn1Text = rootView.findViewById(id);
            if (buyLiveBtn1Text == null) {
                break missingId;
            }
            id = R.id.buyLiveBtn2Image;
            ImageView buyLiveBtn2Image = rootView.findViewById(id);
            if (buyLiveBtn2Image == null) {
                break missingId;
            }
            id = R.id.buyLiveBtn2Text;
            TextView buyLiveBtn2Text = rootView.findViewById(id);
            if (buyLiveBtn2Text == null) {
                break missingId;
            }
            id = R.id.buy_lives_wrapper;
            LinearLayout buyLivesWrapper = rootView.findViewById(id);
            if (buyLivesWrapper == null) {
                break missingId;
            }
            id = R.id.buy_one_life_wrapper;
            LinearLayout buyOneLifeWrapper = rootView.findViewById(id);
            if (buyOneLifeWrapper == null) {
                break missingId;
            }
            id = R.id.buy_three_lifes_wrapper;
            LinearLayout buyThreeLifesWrapper = rootView.findViewById(id);
            if (buyThreeLifesWrapper == null) {
                break missingId;
            }
            id = R.id.eliminated_frame_background;
            FrameLayout eliminatedFrameBackground = rootView.findViewById(id);
            if (eliminatedFrameBackground == null) {
                break missingId;
            }
            id = R.id.eliminated_wrapper;
            LinearLayout eliminatedWrapper = rootView.findViewById(id);
            if (eliminatedWrapper == null) {
                break missingId;
            }
            id = R.id.googlepay_button;
            // Kept as a plain View because it is the root of a layout with its own binding class;
            // only its presence is checked here.
            View googlepayButton = rootView.findViewById(id);
            if (googlepayButton == null) {
                break missingId;
            }
            // Exceptions from this nested bind propagate straight out of this method and do not
            // pass through the missing-id message below.
            GooglepayButtonBinding binding_googlepayButton = GooglepayButtonBinding.bind(googlepayButton);

            id = R.id.ig_container;
            FrameLayout igContainer = rootView.findViewById(id);
            if (igContainer == null) {
                break missingId;
            }
            id = R.id.ig_insiders_tv;
            TextView igInsidersTv = rootView.findViewById(id);
            if (igInsidersTv == null) {
                break missingId;
            }
            id = R.id.ig_mute;
            ImageView igMute = rootView.findViewById(id);
            if (igMute == null) {
                break missingId;
            }
            // The play wrapper is the layout's root view itself
            FrameLayout igPlayWrapper = (FrameLayout) rootView;

            // The play wrapper step assigned no id, so id still held R.id.ig_mute just before this
            // line. Nothing in that step can break, so the error path is unaffected.
            id = R.id.ig_progress;
            LinearLayout igProgress = rootView.findViewById(id);
            if (igProgress == null) {
                break missingId;
            }
            id = R.id.ig_question_count;
            TextView igQuestionCount = rootView.findViewById(id);
            if (igQuestionCount == null) {
                break missingId;
            }
            id = R.id.ig_questions_tv;
            TextView igQuestionsTv = rootView.findViewById(id);
            if (igQuestionsTv == null) {
                break missingId;
            }
            id = R.id.ig_subtitle;
            TextView igSubtitle = rootView.findViewById(id);
            if (igSubtitle == null) {
                break missingId;
            }
            id = R.id.ig_today_prize_tv;
            TextView igTodayPrizeTv = rootView.findViewById(id);
            if (igTodayPrizeTv == null) {
                break missingId;
            }
            id = R.id.ig_total_extra_lives;
            TextView igTotalExtraLives = rootView.findViewById(id);
            if (igTotalExtraLives == null) {
                break missingId;
            }
            id = R.id.ig_total_extra_lives_label;
            TextView igTotalExtraLivesLabel = rootView.findViewById(id);
            if (igTotalExtraLivesLabel == null) {
                break missingId;
            }
            id = R.id.ig_user_icon;
            CircleImageView igUserIcon = rootView.findViewById(id);
            if (igUserIcon == null) {
                break missingId;
            }
            id = R.id.inside_game_player;
            InsideGamePlayer insideGamePlayer = rootView.findViewById(id);
            if (insideGamePlayer == null) {
                break missingId;
            }
            id = R.id.use_life_buy_life_wrapper;
            LinearLayout useLifeBuyLifeWrapper = rootView.findViewById(id);
            if (useLifeBuyLifeWrapper == null) {
                break missingId;
            }

            // Reached only when every lookup above found its view. rootView and igPlayWrapper both
            // receive the same cast root.
            return new ActivityInsideGamePlayBinding((FrameLayout) rootView, btnBack, buyLifeLabel,
                    buyLiveBtn1Image, buyLiveBtn1Text, buyLiveBtn2Image, buyLiveBtn2Text,
                    buyLivesWrapper, buyOneLifeWrapper, buyThreeLifesWrapper,
                    eliminatedFrameBackground, eliminatedWrapper, binding_googlepayButton,
                    igContainer, igInsidersTv, igMute, igPlayWrapper, igProgress,
                    igQuestionCount, igQuestionsTv, igSubtitle, igTodayPrizeTv, igTotalExtraLives,
                    igTotalExtraLivesLabel, igUserIcon, insideGamePlayer, useLifeBuyLifeWrapper);
        }
        // getResourceName turns the integer into a package:type/entry name. A missing
        // buy_life_label is therefore reported as the app package followed by id/buy_life_label
        // instead of a bare number.
        String missingId = rootView.getResources().getResourceName(id);
        // Throwing here keeps the @NonNull return honest, so callers never need to null-check the
        // result.
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
