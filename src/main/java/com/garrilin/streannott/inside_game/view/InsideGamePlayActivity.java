/*
 * Splits into screen setup, the overridden game callbacks, and the answer path. onCreate builds
 * the views and reads the guest flag; once the service is bound, onServiceBinded shows the prize
 * and background or asks the service to load the game. The callbacks then update the screen:
 * showQuestion and hideQuestion, the prepare, play and stop media calls, gameStats and
 * onGameCompleted. A tapped answer goes to GameService.answer, is marked and sent in
 * answerQuestion, and is judged in answerResult or answerTimeout, which may spend a life or
 * eliminate the player. isGuest, eliminated, currentQuestion and extraLives hold the state these
 * paths share.
 */
package com.garrilin.streannott.inside_game.view;

import android.app.Service;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.background.retrofit.RetrofitManager;
import com.garrilin.streannott.databinding.ActivityInsideGamePlayBinding;
import com.garrilin.streannott.databinding.FragmentEventListDialogBinding;
import com.garrilin.streannott.databinding.FragmentEventListDialogItemBinding;
import com.garrilin.streannott.inside_game.GameService;
import com.garrilin.streannott.inside_game.model.Answer;
import com.garrilin.streannott.inside_game.model.Event;
import com.garrilin.streannott.inside_game.model.Game;
import com.garrilin.streannott.inside_game.model.GameStats;
import com.garrilin.streannott.inside_game.model.Win;
import com.garrilin.streannott.inside_game.view.dialog.WinnerDialogFragment;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.squareup.picasso.Picasso;
import com.zalvomex.insidechat.util.BaseUtils;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The game itself. The schedule runs in the bound {@link GameService}; this screen shows what it
 * reports: the media and background of each event, the questions with their answers, the prize and
 * the player counts.
 *
 * A player (extra "isGuestArg" false) answers a question once; the answer is recorded in the
 * service and sent to the server, which answers with the correct answer and the player counts.
 * That correct answer is saved in the service, which scores it when the answer time is up and
 * reports it through answerResult. A wrong or missing answer costs an extra life while the user has
 * one (at most three a game); without one the player is eliminated and watches the rest. Extra
 * lives can be bought with Google Pay (see {@link InsideGameBaseActivity#requestPayment}).
 * A guest, who came in while the game was in progress, only watches. When the game ends, a player
 * still in the game finds the win in the server's list of won prizes and sees the winner dialog.
 */
public class InsideGamePlayActivity extends InsideGameBaseActivity implements WinnerDialogFragment.OnFragmentInteractionListener {

    private static final String TAG = InsideGamePlayActivity.class.getSimpleName();
    /**
     * Intent extra read once in onCreate; when it is absent the user plays rather than watches.
     */
    public static final String ARG_IS_GUEST = "isGuestArg";

    private ActivityInsideGamePlayBinding binding;
    /**
     * The question panel, attached to igContainer in onCreate and visible only between
     * showQuestion and hideQuestion.
     */
    private FragmentEventListDialogBinding questionBinding;
    private final AnswersAdapter answersAdapter = new AnswersAdapter();
    private final CompositeDisposable mCompositeDisposable = new CompositeDisposable();

    private boolean isGuest;
    /**
     * Only eliminate sets this, and nothing here clears it; together with isGuest it decides
     * canAnswer.
     */
    private boolean eliminated = false;
    private boolean isPlayerMuted = false;
    /**
     * The question on screen, or null between questions; answer ignores taps while it is null, and
     * answerQuestion marks a selection only for this same object.
     */
    private Event currentQuestion;
    /**
     * Counts showQuestion calls, so it is the 1-based number of the question on screen.
     */
    private int questionNumber = 0;
    private int questionsCount = 0;
    /**
     * Local count that setExtraLives never lets go below 0; it is loaded from the server for
     * players, raised by addedExtraLive and lowered when a life is spent.
     */
    private int extraLives = 0;
    /**
     * The package the pay button buys; onCreate selects 1 first.
     */
    private int selectedNumOfLives = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_game_play);
        // The layout sits in the base screen's container, before the notification view.
        binding = ActivityInsideGamePlayBinding.bind(((ViewGroup) findViewById(R.id.container)).getChildAt(0));
        isGuest = getIntent().getBooleanExtra(ARG_IS_GUEST, false);

        questionBinding = FragmentEventListDialogBinding.inflate(getLayoutInflater(), binding.igContainer, true);
        questionBinding.igAnswersList.setLayoutManager(new LinearLayoutManager(this));
        questionBinding.igAnswersList.setAdapter(answersAdapter);
        questionBinding.getRoot().setVisibility(View.GONE);

        binding.eliminatedWrapper.setVisibility(View.GONE);
        binding.eliminatedFrameBackground.setVisibility(View.GONE);
        binding.useLifeBuyLifeWrapper.setVisibility(View.GONE);
        binding.igProgress.setVisibility(View.VISIBLE);
        binding.igSubtitle.setText(isGuest ? R.string.ig_watching_as_guest : R.string.ig_get_ready);

        binding.btnBack.setOnClickListener(v -> onBackPressed());
        binding.igMute.setOnClickListener(v -> toggleMute());
        binding.buyOneLifeWrapper.setOnClickListener(v -> selectLives(1));
        binding.buyThreeLifesWrapper.setOnClickListener(v -> selectLives(3));
        binding.buyLiveBtn1Text.setText(getString(R.string.ig_buy_lives, 1, GetMoreLivesFragment.priceText(1)));
        binding.buyLiveBtn2Text.setText(getString(R.string.ig_buy_lives, 3, GetMoreLivesFragment.priceText(3)));
        binding.googlepayButton.getRoot().setOnClickListener(v -> requestPayment(
                GetMoreLivesFragment.priceInMicros(selectedNumOfLives), selectedNumOfLives, this));
        selectLives(1);

        setUserIcon();
        // Guests never answer, so their life count is neither shown nor loaded.
        if (isGuest) {
            binding.igTotalExtraLivesLabel.setVisibility(View.GONE);
            binding.igTotalExtraLives.setVisibility(View.GONE);
        } else {
            getUserExtraLives();
        }
    }

    @Override
    public void onServiceBinded(Service service) {
        binding.igProgress.setVisibility(View.GONE);
        // The mute button is offered only when the service reports audio.
        binding.igMute.setVisibility(mGameService.isAudioAvailable() ? View.VISIBLE : View.GONE);
        Game game = mGameService.getCurrentGame();
        if (game != null) {
            // A game the service has already loaded is shown at once, without waiting for
            // onGameAvailable.
            gamePrize(game.getPrize());
            if (!TextUtils.isEmpty(game.getPortraitBackgroundImage())) {
                setBackgroundImage(game.getPortraitBackgroundImage());
            }
        } else {
            // Not loaded yet (the screen was opened straight away): the service loads and schedules it.
            mGameService.getServerTime();
        }
        // Playback starts only while the user has not muted it.
        if (!isPlayerMuted) {
            mGameService.startPlayer();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mGameService != null) {
            // Playback stops whenever the screen leaves the foreground; mGameService is still null
            // if the service was never bound.
            mGameService.stopPlayer();
        }
    }

    @Override
    protected void onDestroy() {
        mCompositeDisposable.dispose();
        // The subscriptions are disposed first, so no database or network result reaches the
        // player view after it is released.
        binding.insideGamePlayer.release();
        super.onDestroy();
    }

    private void toggleMute() {
        // Before binding there is no service to mute, so the tap is ignored and the icon keeps its
        // state.
        if (mGameService == null) {
            return;
        }
        isPlayerMuted = !isPlayerMuted;
        if (isPlayerMuted) {
            mGameService.mutePlayer();
            binding.igMute.setImageResource(R.drawable.mute);
        } else {
            mGameService.unmutePlayer();
            binding.igMute.setImageResource(R.drawable.ic_volume_up_white_24dp);
        }
        // The service and the player view are muted or unmuted together, so they stay in step.
        binding.insideGamePlayer.setMuted(isPlayerMuted);
    }

    private void selectLives(int numOfLives) {
        selectedNumOfLives = numOfLives;
        binding.buyLiveBtn1Image.setImageResource(numOfLives == 1 ? R.drawable.heart_full : R.drawable.heart);
        binding.buyLiveBtn2Image.setImageResource(numOfLives == 3 ? R.drawable.heart_full : R.drawable.heart);
    }

    private void setUserIcon() {
        mCompositeDisposable.add(UserDatabaseProvider.provideUserDataSource().getUserAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(userDTO -> {
                    if (!TextUtils.isEmpty(userDTO.getImage())) {
                        Picasso.get().load(userDTO.getImage()).into(binding.igUserIcon);
                    } else {
                        // Without an image URL the icon is a drawable made from the username.
                        binding.igUserIcon.setImageDrawable(BaseUtils.createTextDrawable(userDTO.getUsername()));
                    }
                }, throwable -> Log.e(TAG, "setUserIcon: ", throwable)));
    }

    private void getUserExtraLives() {
        mCompositeDisposable.add(RetrofitManager.getInstance().getInsideGameApiInterface()
                .getUserExtraLives(SharedPreferencesHelper.getInsideGameAccessToken(), SharedPreferencesHelper.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(extraLive -> {
                    if (extraLive != null) {
                        setExtraLives(extraLive.getInsideGameExtraLives());
                    }
                }, throwable -> Log.e(TAG, "getUserExtraLives: ", throwable)));
    }

    private void setExtraLives(int lives) {
        // Clamps at 0 and copies the count to shared preferences, so a negative count from the
        // server shows as 0.
        extraLives = Math.max(lives, 0);
        SharedPreferencesHelper.setUserExtraLives(extraLives);
        binding.igTotalExtraLives.setText(String.valueOf(extraLives));
    }

    /**
     * A life is used for a wrong or missing answer while the user has one and has not used the most
     * a game allows; otherwise the player is out.
     */
    private void onAnswerMissedOrWrong() {
        // A life is spent only when the user has one and getPlayerUsedmaxNumOfExtraLives() is 0; a
        // non-zero value eliminates the player even with lives left.
        if (extraLives > 0 && mGameService != null && mGameService.getPlayerUsedmaxNumOfExtraLives() == 0) {
            setExtraLives(extraLives - 1);
            // The spent life goes with resetPlayerWrongAnswers; answerResult calls this method
            // only while getPlayerWrongAnswersTemp() is above 0.
            mGameService.resetPlayerWrongAnswers();
            binding.igSubtitle.setText(R.string.ig_extra_life_used);
        } else {
            eliminate();
        }
    }

    private void eliminate() {
        // Nothing here undoes elimination: canAnswer turns false, the answers are disabled and the
        // buy-life panel is shown.
        eliminated = true;
        binding.eliminatedFrameBackground.setVisibility(View.VISIBLE);
        binding.eliminatedWrapper.setVisibility(View.VISIBLE);
        binding.useLifeBuyLifeWrapper.setVisibility(View.VISIBLE);
        binding.igSubtitle.setText(R.string.ig_eliminated);
        // Takes effect on the next tap, because each row's listener reads the flag at click time.
        answersAdapter.setEnabled(false);
    }

    private boolean canAnswer() {
        // Guests and eliminated players can neither answer nor lose lives.
        return !isGuest && !eliminated;
    }

    private void answer(Answer answer) {
        // One answer per question: a tap by a guest or an eliminated player, outside a question,
        // or after a selection is dropped.
        if (!canAnswer() || currentQuestion == null || answersAdapter.getSelected() != null) {
            return;
        }
        // Same condition as onAnswerMissedOrWrong, passed to the service as 1 or 0 and returned
        // later as the Boolean hasExtraAttempt.
        boolean hasExtraAttempt = extraLives > 0 && mGameService != null && mGameService.getPlayerUsedmaxNumOfExtraLives() == 0;
        // Nothing is marked here; the selection appears only when answerQuestion sets it, so a
        // second tap before then is not blocked by getSelected.
        GameService.answer(currentQuestion, answer, hasExtraAttempt ? 1 : 0);
    }

    /**
     * Sends the recorded answer to the server. A failed call goes back through the service
     * (unknownCorrectAnswer), which asks again through answerQuestion a limited number of times.
     */
    private void sendAnswer(Event event, Answer answer, Boolean hasExtraAttempt) {
        // Without a loaded game there is no game id to send, so the answer is dropped.
        Game game = mGameService != null ? mGameService.getCurrentGame() : null;
        if (game == null) {
            return;
        }
        mCompositeDisposable.add(RetrofitManager.getInstance().getInsideGameApiInterface()
                .answerQuestion(SharedPreferencesHelper.getInsideGameAccessToken(), game.getId(), event.getId(),
                        SharedPreferencesHelper.getUserId(), answer.getId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(correctAnswer -> {
                    if (mGameService != null) {
                        // The correct answer goes back to the service rather than to the adapter;
                        // the adapter colours rows only when answerResult is called.
                        mGameService.saveCorrectAnswer(event, correctAnswer);
                    }
                }, throwable -> {
                    Log.e(TAG, "answerQuestion: ", throwable);
                    if (mGameService != null) {
                        mGameService.unknownCorrectAnswer(event, answer, hasExtraAttempt);
                    }
                }));
    }

    /**
     * A player still in the game at its end looks for this game's win in the won prizes.
     */
    private void checkWin(String gameId) {
        mCompositeDisposable.add(RetrofitManager.getInstance().getInsideGameApiInterface()
                .getWonPrizes(SharedPreferencesHelper.getInsideGameAccessToken(), SharedPreferencesHelper.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(wins -> {
                    // If several wins match the game, the last one in the list is kept.
                    Win gameWin = null;
                    for (Win win : wins) {
                        // A null gameId matches no win.
                        if (gameId != null && gameId.equals(win.getGameId())) {
                            gameWin = win;
                        }
                    }
                    if (gameWin != null) {
                        WinnerDialogFragment dialog = WinnerDialogFragment.newInstance(gameWin);
                        dialog.show(getFragmentManager(), WinnerDialogFragment.TAG);
                    } else {
                        // Both a missing win and a failed call end with the plain game-over
                        // subtitle.
                        binding.igSubtitle.setText(R.string.ig_game_over);
                    }
                }, throwable -> {
                    Log.e(TAG, "getWonPrizes: ", throwable);
                    binding.igSubtitle.setText(R.string.ig_game_over);
                }));
    }

    private void updateQuestionCount() {
        // Shows the current number and the total, such as 3 and 10; showQuestion and
        // questionsCount both refresh it, whichever arrives first.
        binding.igQuestionCount.setText(getString(R.string.ig_question_count, questionNumber, questionsCount));
    }

    @Override
    public void onGameAvailable(Game game) {
        binding.igProgress.setVisibility(View.GONE);
        // Here the mute button depends on the game having background audio, whereas
        // onServiceBinded asks the service.
        binding.igMute.setVisibility(!TextUtils.isEmpty(game.getBackgroundAudio()) ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setBackgroundImage(String backgroundImageUrl) {
        binding.insideGamePlayer.setBackgroundImage(backgroundImageUrl);
    }

    @Override
    public void onGameCompleted() {
        hideQuestion();
        binding.insideGamePlayer.stop();
        Game game = mGameService != null ? mGameService.getCurrentGame() : null;
        // Only players still in the game look for a win; guests and eliminated players just see
        // game over.
        if (canAnswer() && game != null) {
            checkWin(game.getId());
        } else {
            binding.igSubtitle.setText(R.string.ig_game_over);
        }
    }

    @Override
    public void gameInProgress() {
        binding.igProgress.setVisibility(View.GONE);
        binding.igSubtitle.setText(R.string.game_in_progress);
    }

    @Override
    public void gameStats(GameStats gameStats) {
        // Only in-game users are shown; onlineUsers is not read here.
        binding.igInsidersTv.setText(getString(R.string.ig_insiders, gameStats.getInGameUsers()));
    }

    @Override
    public void gamePrize(double prize) {
        // The prize is in cents, as in the lobby.
        binding.igTodayPrizeTv.setText(getString(R.string.today_prize, String.format("%.2f", prize / 100d)));
    }

    @Override
    public void showQuestion(Event event) {
        currentQuestion = event;
        // A guest who joins mid-game counts from 1 at the first question shown to them.
        questionNumber++;
        updateQuestionCount();
        questionBinding.igQuestion.setText(event.getQuestion());
        // New answers clear the previous selection and correct answer.
        answersAdapter.setAnswers(event.getAnswers());
        // Disabled for guests and eliminated players, so their taps on the new question do
        // nothing.
        answersAdapter.setEnabled(canAnswer());
        questionBinding.getRoot().setVisibility(View.VISIBLE);
        // The question text is also shown outside the panel until hideQuestion clears it.
        binding.igQuestionsTv.setText(event.getQuestion());
    }

    @Override
    public void hideQuestion() {
        // With currentQuestion cleared, answer ignores late taps until the next question.
        currentQuestion = null;
        questionBinding.getRoot().setVisibility(View.GONE);
        binding.igQuestionsTv.setText("");
    }

    @Override
    public void prepareVideo(Event videoEvent) {
        binding.insideGamePlayer.prepare(videoEvent);
    }

    @Override
    public void playVideo(Event event) {
        binding.insideGamePlayer.play(event, true);
    }

    @Override
    public void stopVideo() {
        binding.insideGamePlayer.stop();
    }

    @Override
    public void prepareAudio(Event audioEvent) {
        binding.insideGamePlayer.prepare(audioEvent);
    }

    @Override
    public void playAudio(Event event) {
        binding.insideGamePlayer.play(event, false);
    }

    @Override
    public void stopAudio() {
        binding.insideGamePlayer.stop();
    }

    @Override
    public void addedExtraLive(int lives) {
        // Bought lives are added to the local count, which setExtraLives also saves.
        setExtraLives(extraLives + lives);
    }

    @Override
    public void questionsCount(int questionsCount) {
        this.questionsCount = questionsCount;
        updateQuestionCount();
    }

    /**
     * The user's answer as recorded by the service, or a question whose correct answer is not known
     * when its answer time is up (answer null).
     */
    @Override
    public void answerQuestion(Event event, Answer answer, Boolean hasExtraAttempt) {
        // When no correct answer is known in time nothing is marked or sent.
        if (answer == null) {
            Log.d(TAG, "answerQuestion: no correct answer known for " + event.getId());
            return;
        }
        // Compared by identity: a late report for an earlier question is still sent but is not
        // marked on the current list.
        if (event == currentQuestion) {
            answersAdapter.setSelected(answer);
        }
        sendAnswer(event, answer, hasExtraAttempt);
    }

    @Override
    public void answerResult(Answer answer) {
        // Colours the correct answer and, if it differs, the player's selection as wrong.
        answersAdapter.setCorrect(answer);
        // A life is spent or the player is eliminated only while the service counts a wrong
        // answer; otherwise nothing else changes.
        if (canAnswer() && mGameService != null && mGameService.getPlayerWrongAnswersTemp() > 0) {
            onAnswerMissedOrWrong();
        }
    }

    @Override
    public void gameNotAvailable() {
        binding.igProgress.setVisibility(View.GONE);
        hideQuestion();
        binding.insideGamePlayer.stop();
        binding.igSubtitle.setText(R.string.game_not_available_stay_tuned);
    }

    @Override
    public void answerTimeout() {
        // Further taps are ignored once time is up; for a player still in the game the timeout
        // goes to onAnswerMissedOrWrong.
        answersAdapter.setEnabled(false);
        if (canAnswer()) {
            onAnswerMissedOrWrong();
        }
    }

    @Override
    public void proceed() {
        finish();
    }

    @Override
    public void openWeb(String url) {
        startActivity(WebViewActivity.createIntent(this, url));
    }

    /**
     * Keeps its own copy of the answers plus the selected and correct ones, which decide each
     * row's colour; enabled gates taps.
     */
    private class AnswersAdapter extends RecyclerView.Adapter<AnswerViewHolder> {

        private final List<Answer> answers = new ArrayList<>();
        private boolean enabled = true;
        private Answer selected;
        private Answer correct;

        void setAnswers(List<Answer> answers) {
            this.answers.clear();
            if (answers != null) {
                this.answers.addAll(answers);
            }
            selected = null;
            correct = null;
            notifyDataSetChanged();
        }

        void setEnabled(boolean enabled) {
            // No redraw is needed, because rows read the flag when tapped.
            this.enabled = enabled;
        }

        Answer getSelected() {
            return selected;
        }

        void setSelected(Answer selected) {
            this.selected = selected;
            notifyDataSetChanged();
        }

        void setCorrect(Answer correct) {
            this.correct = correct;
            notifyDataSetChanged();
        }

        @NonNull
        @Override
        public AnswerViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            return new AnswerViewHolder(FragmentEventListDialogItemBinding.inflate(
                    LayoutInflater.from(parent.getContext()), parent, false));
        }

        @Override
        public void onBindViewHolder(@NonNull AnswerViewHolder holder, int position) {
            Answer answer = answers.get(position);
            holder.binding.text.setText(answer.getText());
            int color = android.R.color.transparent;
            // Order of colours: the correct answer first, then a selected answer as wrong once the
            // correct one is known, then a plain selection. With B selected and A correct, A is
            // correct, B wrong and the rest clear.
            if (correct != null && correct.equals(answer)) {
                color = R.color.ig_answer_correct;
            } else if (correct != null && answer.equals(selected)) {
                color = R.color.ig_answer_wrong;
            } else if (answer.equals(selected)) {
                color = R.color.ig_answer_selected;
            }
            holder.binding.text.setBackgroundColor(ContextCompat.getColor(holder.binding.text.getContext(), color));
            // The listener captures this row's answer; the enabled check runs at tap time, not at
            // bind time.
            holder.binding.text.setOnClickListener(v -> {
                if (enabled) {
                    answer(answer);
                }
            });
        }

        @Override
        public int getItemCount() {
            return answers.size();
        }
    }

    private static class AnswerViewHolder extends RecyclerView.ViewHolder {
        /**
         * Kept so onBindViewHolder reaches the row's text view directly.
         */
        final FragmentEventListDialogItemBinding binding;

        AnswerViewHolder(FragmentEventListDialogItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
