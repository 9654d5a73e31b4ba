/*
 * Fetches a ranked list of UserScore entries from the inside game API and shows it for the chosen
 * LeaderboardType. onCreate binds the activity layout and puts the board layout inside it. It
 * wires the two tabs and the back button, then loads the type passed in the Intent.
 * showLeaderboard records the type, marks its tab and replaces any running request. The answer
 * goes to showScores, which fills the three podium places through setPodium and hands the rest to
 * ScoresAdapter. Avatars and prize texts come from the static helpers setUserImage and prizeText,
 * which the podium and the list rows share.
 */
package com.garrilin.streannott.inside_game.view;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.BaseFullscreenActivity;
import com.garrilin.streannott.background.retrofit.RetrofitManager;
import com.garrilin.streannott.databinding.ActivityLeaderBoardBinding;
import com.garrilin.streannott.databinding.FragmentLeaderBoardBinding;
import com.garrilin.streannott.databinding.ItemUserscoreBinding;
import com.garrilin.streannott.inside_game.LeaderboardType;
import com.garrilin.streannott.inside_game.model.UserScore;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.SnackAlerts;
import com.squareup.picasso.Picasso;
import com.zalvomex.insidechat.util.BaseUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The Inside Game leaderboard: the players ranked by the prizes they have won, all time or this
 * week (the two tabs). The first three are shown on the podium, the others in the list below.
 */
public class LeaderBoardActivity extends BaseFullscreenActivity {

    private static final String TAG = LeaderBoardActivity.class.getSimpleName();
    /**
     * getIntent writes the extra under this key and onCreate reads it back, so both must use the
     * same key.
     */
    private static final String ARG_LEADERBOARD_TYPE = "leaderboardTypeArg";

    private ActivityLeaderBoardBinding binding;
    private FragmentLeaderBoardBinding boardBinding;
    /**
     * Created once and kept across tab switches; setScores replaces its rows each time a board is
     * shown.
     */
    private final ScoresAdapter adapter = new ScoresAdapter();
    /**
     * Holds the one running leaderboard request. It is cleared on every tab switch and disposed in
     * onDestroy, so no answer reaches the views after the activity is gone.
     */
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * The type asked for last; the subscriber compares against it so that only the current tab's
     * answer is shown.
     */
    private LeaderboardType type;

    /**
     * The LeaderboardType goes in as a Serializable extra, which works because Java enums are
     * serializable.
     */
    public static Intent getIntent(Context context, LeaderboardType type) {
        Intent intent = new Intent(context, LeaderBoardActivity.class);
        intent.putExtra(ARG_LEADERBOARD_TYPE, type);
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leader_board);
        // Binds the first child of the view with id container, so the activity layout must keep
        // the board screen as that first child.
        binding = ActivityLeaderBoardBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));
        // With attachToRoot set to true, the board views become part of igLbContainer at once, and
        // boardBinding can fill them later without adding them itself.
        boardBinding = FragmentLeaderBoardBinding.inflate(getLayoutInflater(), binding.igLbContainer, true);
        boardBinding.igLbLiderboardRv.setLayoutManager(new LinearLayoutManager(this));
        boardBinding.igLbLiderboardRv.setAdapter(adapter);

        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.igLbAllTime.setOnClickListener(v -> showLeaderboard(LeaderboardType.ALL_TIME));
        binding.igLbThisWeek.setOnClickListener(v -> showLeaderboard(LeaderboardType.THIS_WEEK));

        // With no extra, getSerializableExtra returns null, and the board falls back to ALL_TIME.
        LeaderboardType startType = (LeaderboardType) getIntent().getSerializableExtra(ARG_LEADERBOARD_TYPE);
        showLeaderboard(startType != null ? startType : LeaderboardType.ALL_TIME);
    }

    @Override
    protected void onDestroy() {
        // Disposing cancels a request still in flight, so its callbacks never touch views after
        // destruction.
        mCompositeDisposable.dispose();
        super.onDestroy();
    }

    private void showLeaderboard(LeaderboardType type) {
        this.type = type;
        // Exactly one of the two tabs ends up selected, because each is compared against the same
        // type.
        binding.igLbAllTime.setSelected(type == LeaderboardType.ALL_TIME);
        binding.igLbThisWeek.setSelected(type == LeaderboardType.THIS_WEEK);
        // clear disposes the earlier request but leaves the container usable, unlike dispose.
        // After quick taps only the latest request stays alive.
        mCompositeDisposable.clear();
        // The request runs on the io scheduler, using the stored access token and the type's
        // server value. Its answer is observed on the main thread because it updates views.
        mCompositeDisposable.add(RetrofitManager.getInstance().getInsideGameApiInterface()
                .getLeaderboard(SharedPreferencesHelper.getInsideGameAccessToken(), type.getValue())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(scores -> {
                    // A second guard besides the clear above: an answer is shown only if its type
                    // is still the last one requested.
                    if (this.type == type) {
                        showScores(scores);
                    }
                }, throwable -> {
                    Log.e(TAG, "getLeaderboard: ", throwable);
                    // On failure the board keeps what it showed before, and a snackbar tells the
                    // user to try again.
                    SnackAlerts.show(this, getString(R.string.server_error_try_again));
                }));
    }

    private void showScores(List<UserScore> scores) {
        // A null answer counts as an empty board: every podium place is cleared and the list gets
        // no rows.
        List<UserScore> list = scores != null ? scores : new ArrayList<>();
        // Indexes 0, 1 and 2 go to the first, second and third places. A missing place gets null,
        // which setPodium turns into empty views.
        setPodium(list.size() > 0 ? list.get(0) : null, boardBinding.igLbFirst, boardBinding.igLbFirstName, boardBinding.igLbFirstPrize);
        setPodium(list.size() > 1 ? list.get(1) : null, boardBinding.igLbSecond, boardBinding.igLbSecondName, boardBinding.igLbSecondPrize);
        setPodium(list.size() > 2 ? list.get(2) : null, boardBinding.igLbThird, boardBinding.igLbThirdName, boardBinding.igLbThirdPrize);
        // The first wrapper is never hidden. With two scores the second place shows and the third
        // is INVISIBLE, which keeps its space so the podium does not shift.
        boardBinding.igLbSecondWrapper.setVisibility(list.size() > 1 ? View.VISIBLE : View.INVISIBLE);
        boardBinding.igLbThirdWrapper.setVisibility(list.size() > 2 ? View.VISIBLE : View.INVISIBLE);
        // With 10 scores the list gets indexes 3 to 9, shown as places 4 to 10. With 3 or fewer it
        // gets an empty list.
        adapter.setScores(list.size() > 3 ? list.subList(3, list.size()) : new ArrayList<>());
    }

    private void setPodium(UserScore score, ImageView image, TextView name, TextView prize) {
        // Clearing the image and both texts removes whatever the previous board left in this
        // place.
        if (score == null) {
            image.setImageDrawable(null);
            name.setText("");
            prize.setText("");
            return;
        }
        setUserImage(score, image);
        name.setText(score.getUsername());
        prize.setText(prizeText(score));
    }

    private static void setUserImage(UserScore score, ImageView image) {
        // A pending load is cancelled first. Otherwise a late image meant for an earlier score
        // could land on this view, which happens when list rows are recycled.
        Picasso.get().cancelRequest(image);
        // The image URL comes first. Without one, a text drawable is made from the username, and
        // with neither the view is left empty.
        if (!TextUtils.isEmpty(score.getImage())) {
            Picasso.get().load(score.getImage()).into(image);
        } else if (!TextUtils.isEmpty(score.getUsername())) {
            image.setImageDrawable(BaseUtils.createTextDrawable(score.getUsername()));
        } else {
            image.setImageDrawable(null);
        }
    }

    private static String prizeText(UserScore score) {
        // In hundredths of the unit, as the game's prizes.
        return "$" + String.format("%.2f", score.getPrize() / 100d);
    }

    /**
     * Shows places 4 and below in its own copy of the scores.
     */
    private static class ScoresAdapter extends RecyclerView.Adapter<ScoreViewHolder> {

        private final List<UserScore> scores = new ArrayList<>();

        void setScores(List<UserScore> scores) {
            // Copying the entries means the adapter keeps no reference to the caller's list, which
            // may be a subList view.
            this.scores.clear();
            this.scores.addAll(scores);
            // The whole list is redrawn, since any number of rows can change when the tab
            // switches.
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public ScoreViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new ScoreViewHolder(ItemUserscoreBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull ScoreViewHolder holder, int position) {
            UserScore score = scores.get(position);
            // The list starts after the podium's three places.
            holder.binding.igLbItemNumber.setText(String.valueOf(position + 4));
            holder.binding.igLbItemName.setText(score.getUsername());
            holder.binding.igLbItemPrize.setText(prizeText(score));
            setUserImage(score, holder.binding.igLbItemIcon);
        }

        @Override
        public int getItemCount() {
            return scores.size();
        }
    }

    /**
     * Keeps the row binding so that binding a row needs no view lookups.
     */
    private static class ScoreViewHolder extends RecyclerView.ViewHolder {
        final ItemUserscoreBinding binding;

        ScoreViewHolder(ItemUserscoreBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
