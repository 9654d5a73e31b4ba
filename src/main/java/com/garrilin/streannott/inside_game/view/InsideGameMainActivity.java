/*
 * Runs the lobby screen of the inside game. It shows the user's balance, greeting, avatar, extra
 * lives and won-prize count, plus the next scheduled game and its prize. onCreate wires the click
 * handlers and shows a loading overlay. When onServiceBinded fires, a stored token is reused,
 * refreshed or fetched, and only after that does getGameData request server time and load prizes,
 * balance and lives. Game-state callbacks then drive setGame, which schedules a later re-sync,
 * runs a countdown that ends in startGame, or marks the game in progress. onPause and onStop
 * cancel timers and subscriptions; onStop also clears pending handler posts and stops GameService.
 */
package com.garrilin.streannott.inside_game.view;

import android.app.Service;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.RotateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalvomex.insidechat.model.Token;
import com.zalvomex.insidechat.task.AuthTask;
import com.zalvomex.insidechat.util.BaseUtils;
import com.squareup.picasso.Picasso;
import com.garrilin.streannott.R;
import com.garrilin.streannott.activity.MainLayoutActivity;
import com.garrilin.streannott.activity.WebViewActivity;
import com.garrilin.streannott.analytics.FirebaseAnalyticsBundleBuilder;
import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitManager;
import com.garrilin.streannott.inside_game.GameService;
import com.garrilin.streannott.inside_game.LeaderboardType;
import com.garrilin.streannott.inside_game.model.Answer;
import com.garrilin.streannott.inside_game.model.Event;
import com.garrilin.streannott.inside_game.model.ExtraLive;
import com.garrilin.streannott.inside_game.model.Game;
import com.garrilin.streannott.inside_game.model.GameStats;
import com.garrilin.streannott.inside_game.model.Win;
import com.garrilin.streannott.inside_game.view.dialog.WonPrizesDialogFragment;
import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.storage.user.UserDatabaseProvider;
import com.garrilin.streannott.util.FloatingPlayerService;
import com.garrilin.streannott.util.Helper;
import com.garrilin.streannott.util.SharedPreferencesHelper;
import com.garrilin.streannott.util.SnackAlerts;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.List;

public class InsideGameMainActivity extends InsideGameBaseActivity implements WonPrizesDialogFragment.OnFragmentInteractionListener {
    private static final String TAG = InsideGameMainActivity.class.getSimpleName();
    private ImageButton backBtn;
    private TextView mWatchBtn;
    private TextView mTotalWonPrizes;
    private LinearLayout mPrizeLayout;
    /**
     * Formatted prize message built by setPrize. It stays empty until a prize amount arrives, and
     * setGame shows it for games whose prize type is not "website".
     */
    private String mPrize = "";
    private ImageView mute_iv;
    private ImageView mSyncBtn;
    /**
     * The running countdown, if any. stopCountdownTimer cancels it and nulls it, so setGame can
     * replace it without two timers ticking at once.
     */
    private CountDownTimer mCountDownTimer;
    /**
     * Fragment shown over the main container. While it is non-null, a back press removes it
     * instead of leaving the screen.
     */
    private GetMoreLivesFragment mCurrentFragment = null;
    /**
     * Mute toggle state. It decides which service call the next tap makes and which icon is shown.
     */
    private boolean isPlayerMuted = false;
    /**
     * Carries the delayed re-sync posted by setGame. startGame, resetGame and onStop each remove
     * all of its pending posts.
     */
    private Handler mHandler = new Handler();
    private LinearLayout balanceWrapper;
    private FrameLayout getLivesWrapper;
    private RelativeLayout leaderboardWrapper;
    private FrameLayout loadingWrapper;
    /**
     * Holds the user and token subscriptions. A disposed CompositeDisposable disposes anything
     * added to it afterwards, so setUserInfo, getNewToken and refreshToken replace it first when
     * it is already disposed.
     */
    private CompositeDisposable mCompositeDisposable = new CompositeDisposable();
    /**
     * Colour string taken from the game. When it is null, setGameStatusText falls back to white.
     */
    private String prizeFontColor;
    /**
     * Last list delivered by getWonPrizes. While it is null or empty, tapping the prize layout
     * does nothing.
     */
    private List<Win> winsList;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_inside_game_main);
        new FirebaseAnalyticsBundleBuilder().sendSegmentScreenVisitedEvent("Inside Game");
        // Must run before the set* calls below, since each of them uses a view that init looks up.
        init();

        //this is used for showing a progress bar while syncing with the service and setting up token
        loadingWrapper.setVisibility(View.VISIBLE);

        // Sends the floating player service a force-close action, unless the app is flagged as
        // being in the background.
        forceClosePlayer();

        setWatchBtn();

        setUserInfo();

        setLeaderBoard();

        setSyncBtn();

        setGetLivesWrapper();

        setBackBtn();

        setBalanceWrapper();

        setMuteBtn();

        setPrizeLayout();
    }

    private void init() {
        mSyncBtn = findViewById(R.id.ig_sync);
        mTotalWonPrizes = findViewById(R.id.ig_total_prizes);
        mPrizeLayout = findViewById(R.id.prizes_layout);
        mWatchBtn = findViewById(R.id.ig_watch_btn);
        mute_iv = findViewById(R.id.ig_mute);
        leaderboardWrapper = findViewById(R.id.ig_leaderboard);
        getLivesWrapper = findViewById(R.id.ig_get_more_lives);
        backBtn = findViewById(R.id.btn_back);
        balanceWrapper = findViewById(R.id.ig_balance_wrapper);
        loadingWrapper = findViewById(R.id.ig_loading_wrapper);
    }

    private void setWatchBtn() {
        mWatchBtn.setOnClickListener(v -> {
            // Opens the play activity as a guest, then asks the service for server time if a
            // service is present.
            startGame(true);
            if (mGameService != null) {
                mGameService.getServerTime();
            }
        });
    }

    private void setMuteBtn() {
        mute_iv.setOnClickListener(v -> {
            if (isPlayerMuted) {
                // Alternates between unmute and mute on the service and swaps the icon to match
                // the new state.
                mGameService.unmutePlayer();
                mute_iv.setImageResource(R.drawable.ic_volume_up_white_24dp);
                isPlayerMuted = false;
            } else {
                mGameService.mutePlayer();
                mute_iv.setImageResource(R.drawable.mute);
                isPlayerMuted = true;
            }
        });
    }

    private void setLeaderBoard() {
        leaderboardWrapper.setOnClickListener(v -> {
            Intent i = LeaderBoardActivity.getIntent(this, LeaderboardType.ALL_TIME);
            startActivity(i);
        });
    }

    private void setSyncBtn() {
        mSyncBtn.setOnClickListener(v -> {
            // The enabled flag stops repeated taps. The button stays disabled and spinning until
            // onGameAvailable, gameNotAvailable or gameInProgress enables it again and clears the
            // animation.
            if (mSyncBtn.isEnabled()) {
                mSyncBtn.setEnabled(false);
                if (mGameService != null) {
                    mGameService.getServerTime();
                    animateSyncBtn();
                }
            }
        });
    }

    private void setGetLivesWrapper() {
        getLivesWrapper.setOnClickListener(v -> showGetMoreLivesFragment());
    }

    private void setBackBtn() {
        backBtn.setOnClickListener(v -> {
            onBackPressed();
        });
    }

    private void setBalanceWrapper() {
        balanceWrapper.setOnClickListener(v -> {
            Intent i = new Intent(InsideGameMainActivity.this, CashOutActivity.class);
            startActivity(i);
        });
    }

    private void setPrizeLayout() {
        mPrizeLayout.setOnClickListener(v -> {
            // A non-cancelable dialog ignores back presses and outside touches, so it closes only
            // through its own listener.
            if (winsList != null && !winsList.isEmpty()) {
                WonPrizesDialogFragment dialog = WonPrizesDialogFragment.newInstance(winsList);
                dialog.setCancelable(false);
                dialog.show(getFragmentManager(), WonPrizesDialogFragment.TAG);
            }
        });
    }

    @Override
    protected void onPause() {
        // Disposing cancels pending user and token requests. Later requests get a fresh composite
        // through the isDisposed checks.
        mCompositeDisposable.dispose();
        super.onPause();
        // Cancels the countdown and stops the player so nothing ticks or plays while the screen is
        // paused.
        stopCountdownTimer();
        if (mGameService != null) {
            mGameService.stopPlayer();
        }
    }

    @Override
    protected void onResume() {
        // Restarts the player that onPause stopped, provided a service is present.
        if (mGameService != null) {
            mGameService.startPlayer();
        }
        super.onResume();
    }

    @Override
    protected void onStop() {
        // Drops any pending re-sync post before the service is stopped, so the post cannot call
        // into a stopped service later.
        mHandler.removeCallbacksAndMessages(null);
        stopCountdownTimer();
        stopService(new Intent(InsideGameMainActivity.this, GameService.class));
        mCompositeDisposable.dispose();
        super.onStop();
    }


    /**
     * The total won prizes are not stored here. The won prizes are a list in the server.
     * For displaying this info here we use a list and display the size in TextView
     */
    private void getWonPrizes() {
        // Fetches wins with the stored access token and user id on an io thread and delivers them
        // on the main thread. onNext stores the list and onComplete shows its size, so an error
        // leaves the count as it was.
        RetrofitManager.getInstance().getInsideGameApiInterface().getWonPrizes(SharedPreferencesHelper.getInsideGameAccessToken(), SharedPreferencesHelper.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<List<Win>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(List<Win> wins) {
                        winsList = wins;
                    }

                    @Override
                    public void onError(Throwable e) {
                        Log.d(TAG, "onError: " + e.toString());
                    }

                    @Override
                    public void onComplete() {
                        setTotalNumOfWonPrizes();
                    }
                });
    }

    private void getUserExtraLives() {
        // Shows the extra-lives count and saves it to preferences. Errors are ignored, so the
        // label keeps its previous text.
        RetrofitManager.getInstance().getInsideGameApiInterface().getUserExtraLives(SharedPreferencesHelper.getInsideGameAccessToken(), SharedPreferencesHelper.getUserId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExtraLive>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExtraLive extraLives) {
                        if (extraLives != null) {
                            setTotalNumOfLives(extraLives.getInsideGameExtraLives());
                            SharedPreferencesHelper.setUserExtraLives(extraLives.getInsideGameExtraLives());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void setUserInfo() {
        // A composite disposed in onPause or onStop is replaced here so the new subscription is
        // not disposed as soon as it is added.
        if (mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Reads the user from the local database off the main thread and fills in balance,
        // greeting and avatar. If the read fails, the activity finishes.
        mCompositeDisposable.add(UserDatabaseProvider.provideUserDataSource().getUserAsync()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnError(throwable -> finish())
                .subscribe(userDTO -> {
                    setBalance(userDTO);
                    setHelloMessage(userDTO);
                    setUserImage(userDTO);
                }));

    }

    private void setTotalNumOfWonPrizes() {
        // For example, three wins show as "x 3". The method relies on winsList being set, which
        // onNext does before onComplete calls it.
        mTotalWonPrizes.setText("x " + winsList.size());
    }

    private void setTotalNumOfLives(int lives) {
        TextView extraLivesText = findViewById(R.id.extra_lives_label);
        // The label is followed by four spaces and the count; for example, 2 lives give the label
        // text, four spaces and "2".
        extraLivesText.setText(getString(R.string.extra_lives).concat("    " + lives));
    }

    private void setUserImage(UserDTO userDTO) {
        CircleImageView imageView = findViewById(R.id.ig_user_iv);
        // A drawable built from the username is shown first. Picasso replaces it when the user has
        // a non-null image.
        imageView.setImageDrawable(BaseUtils.createTextDrawable(userDTO.getUsername()));
        if (userDTO.getImage() != null) {
            Picasso.get().load(userDTO.getImage()).into(imageView);
        }
    }

    private void setHelloMessage(UserDTO userDTO) {
        TextView message = findViewById(R.id.ig_hi_name_tv);
        message.setText(getString(R.string.hi_user, userDTO.getFirstname()));
    }

    private void setBalance(UserDTO userDTO) {
        TextView mBalance = findViewById(R.id.ig_balance_tv);
        // The balance is in cents: 1234 becomes "12.34" and is shown as "$12.34".
        String balance = String.format("%.2f", userDTO.getBalanceInsideGame() / 100d);
        mBalance.setText("$" + balance);
    }


    /**
     * Set time of a game
     *
     * @param startDate the game start time
     * @return The time formatted as hour, minutes and AM/PM
     */
    private String setupGameStartHour(Calendar startDate) {
        // Calendar.HOUR is the 12-hour field, 0 to 11, so noon and midnight come back as 0 and are
        // turned into 12 further down.
        int hour = startDate.get(Calendar.HOUR);
        int minutes = startDate.get(Calendar.MINUTE);
        // One minute is added to the shown start time. At 59 this rolls to the next hour, e.g.
        // 3:59 PM shows as 4 PM; 11:59 becomes 12 with the AM/PM marker switched.
        minutes += 1;

        int amPm = startDate.get(Calendar.AM_PM);

        String time;
        String timeMinutes;

        if (minutes == 60) {
            hour++;
            minutes = 0;
            if (hour == 12) {
                amPm = amPm == Calendar.AM ? Calendar.PM : Calendar.AM;
            }
        }

        // A whole hour drops the minutes. Single digits are zero-padded: 7 gives ":07", while 25
        // gives ":25".
        if (minutes == 0) {
            timeMinutes = "";
        } else if (minutes > 9) {
            timeMinutes = ":" + minutes;
        } else {
            timeMinutes = ":0" + minutes;
        }


        if (hour == 0) {
            hour = 12;
        }

        // AM gets two spaces before the marker and PM one. For example, hour 9, minutes 5, PM
        // gives "9:05 PM".
        if (amPm == Calendar.AM) {
            time = hour + timeMinutes + "  AM";
        } else {
            time = hour + timeMinutes + " PM";
        }

        return time;
    }

    /**
     * Maps Calendar day constants to localized names. Any other value gives an empty string.
     */
    private String getDayOfWeek(int day) {
        String dow;
        switch (day) {
            case Calendar.SUNDAY:
                dow = getResources().getString(R.string.sunday);
                break;
            case Calendar.MONDAY:
                dow = getResources().getString(R.string.monday);
                break;
            case Calendar.TUESDAY:
                dow = getResources().getString(R.string.tuesday);
                break;
            case Calendar.WEDNESDAY:
                dow = getResources().getString(R.string.wednesday);
                break;
            case Calendar.THURSDAY:
                dow = getResources().getString(R.string.thursday);
                break;
            case Calendar.FRIDAY:
                dow = getResources().getString(R.string.friday);
                break;
            case Calendar.SATURDAY:
                dow = getResources().getString(R.string.saturday);
                break;
            default:
                dow = "";
                break;
        }
        return dow;
    }

    private void setGame(final Game game) {
        // Cleared first so that a colour from an earlier game does not carry over; for a null game
        // the prize text is shown in white.
        prizeFontColor = null;
        if (game == null) {
            resetGame();
        } else {
            setPrize(game.getPrize());
            Calendar calendar = Calendar.getInstance();
            // Remaining milliseconds: the start date minus device uptime. Adding this to the
            // current wall-clock time gives the start as a calendar. For example, uptime 1,000,000
            // and start 1,600,000 give time 600,000, which is now plus ten minutes.
            long time = game.getStartDate() - SystemClock.uptimeMillis();
            calendar.setTimeInMillis(calendar.getTimeInMillis() + time);
            String dayOfWeek;

            Calendar today = Calendar.getInstance();

            // The label reads "today" when the day of the year matches; otherwise it uses the
            // weekday name.
            if (today.get(Calendar.DAY_OF_YEAR) == calendar.get(Calendar.DAY_OF_YEAR)) {
                dayOfWeek = getResources().getString(R.string.today);
            } else {
                dayOfWeek = getDayOfWeek(calendar.get(Calendar.DAY_OF_WEEK));
            }
            prizeFontColor = game.getPrizeMessageFontColor();
            // For a "website" prize type, the game's own prize message is shown instead of the
            // formatted amount. Both branches hide the watch button.
            if (game.getWinnerPrizeType().equals("website")) {
                setGameStatusText(getString(R.string.next_game_str, dayOfWeek + " ", setupGameStartHour(calendar)), game.getPrizeMessage());
                mWatchBtn.setVisibility(View.GONE);
            } else {
                setGameStatusText(getString(R.string.next_game_str, dayOfWeek + " ", setupGameStartHour(calendar)), mPrize);
                mWatchBtn.setVisibility(View.GONE);
            }

            mSyncBtn.setVisibility(View.GONE);
            TextView mCounterTv = findViewById(R.id.ig_next_game_counter);
            mCounterTv.setVisibility(View.GONE);
            // the counter is shown only during the last 15 minutes before the game
            if (time <= 900000L && time > 0) {
                mCounterTv.setVisibility(View.VISIBLE);
                mSyncBtn.setVisibility(View.GONE);
                stopCountdownTimer();
                // Ticks every second for time minus one second; time 600,000 gives 599,000 ms of
                // ticks. Each tick rewrites the status and counter, and onFinish opens the play
                // activity as a non-guest.
                mCountDownTimer = new CountDownTimer(time - 1000, 1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {
                        String counterString = Helper.transformTimeCounter(InsideGameMainActivity.this, millisUntilFinished);
                        prizeFontColor = game.getPrizeMessageFontColor();
                        if (game.getWinnerPrizeType().equals("website")) {
                            setGameStatusText(getString(R.string.next_game_str_start_in), game.getPrizeMessage());
                            mCounterTv.setText(counterString);
                            mWatchBtn.setVisibility(View.GONE);
                        } else {
                            setGameStatusText(getString(R.string.next_game_str_start_in), mPrize);
                            mCounterTv.setText(counterString);
                            mWatchBtn.setVisibility(View.GONE);
                        }
                    }

                    @Override
                    public void onFinish() {
                        startGame(false);
                    }
                }.start();
            } else if (time > 900000L && time > 0) {
                mHandler.postDelayed(() -> {
                    mGameService.getServerTime();
                }, time - 900000L);
            } else if (time < 0) {
                setGameInProgress();
            }
        }
    }

    private void setPrize(double prizeAmount) {
        // The amount is in cents: 50000 becomes "500.00" before it is put into the prize string.
        String prize = String.format("%.2f", prizeAmount / 100d);
        mPrize = getString(R.string.today_prize, prize);
    }

    private void stopCountdownTimer() {
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
            mCountDownTimer = null;
        }
    }

    private void startGame(boolean isGuest) {
        // Clears the pending re-sync before leaving the lobby. The flag is true from the watch
        // button and false when the countdown finishes.
        mHandler.removeCallbacksAndMessages(null);
        Intent intent = new Intent(InsideGameMainActivity.this, InsideGamePlayActivity.class);
        intent.putExtra("isGuestArg", isGuest);
        startActivity(intent);
    }


    private void resetGame() {
        // Cancels any scheduled re-sync, blanks the status and prize texts, and hides the watch
        // button. A running countdown is left untouched.
        mHandler.removeCallbacksAndMessages(null);
        setGameStatusText("", "");
        mWatchBtn.setVisibility(View.GONE);
    }

    private void setGameNotAvailable() {
        setGameStatusText(getString(R.string.game_not_available_stay_tuned), "");
        findViewById(R.id.ig_next_game_counter).setVisibility(View.GONE);
        mSyncBtn.setVisibility(View.VISIBLE);
        mWatchBtn.setVisibility(View.GONE);
    }

    private void setGameInProgress() {
        setGameStatusText(getString(R.string.game_in_progress), "");
        mWatchBtn.setVisibility(View.VISIBLE);
    }

    private void setGameStatusText(String status, String prize) {
        TextView mGameStatusTextView = findViewById(R.id.ig_next_game_tv);
        TextView mPrizeTextView = findViewById(R.id.ig_prize_tv);
        mGameStatusTextView.setText(" ");
        mGameStatusTextView.setText(status);
        mPrizeTextView.setText(prize);
        // parseColor throws on a malformed colour string. The exception is swallowed, so the prize
        // text keeps its previous colour.
        try {
            if (prizeFontColor != null) {
                mPrizeTextView.setTextColor(Color.parseColor(prizeFontColor));
            } else {
                mPrizeTextView.setTextColor(Color.parseColor("#FFFFFF"));
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void addedExtraLive(int extraLiveCount) {
        setTotalNumOfLives(extraLiveCount);
    }


    @Override
    public void onGameAvailable(Game game) {
        // Ends the sync spin started by setSyncBtn before the new game is shown.
        if (!mSyncBtn.isEnabled()) {
            mSyncBtn.setEnabled(true);
            mSyncBtn.clearAnimation();
        }
        // The mute icon is visible only when the game has background audio.
        if (!TextUtils.isEmpty(game.getBackgroundAudio())) {
            mute_iv.setVisibility(View.VISIBLE);
        } else {
            mute_iv.setVisibility(View.GONE);
        }
        setGame(game);
    }

    @Override
    public void onGameCompleted() {
        Log.i(TAG, "onGameCompleted: ");
        // Clears any scheduled re-sync, then shows the "not available" state with the sync button
        // visible.
        resetGame();
        setGameNotAvailable();
    }

    @Override
    public void gameNotAvailable() {
        if (!mSyncBtn.isEnabled()) {
            mSyncBtn.setEnabled(true);
            mSyncBtn.clearAnimation();
        }
        // Cancels any running countdown so its onFinish cannot launch the play activity.
        if (mCountDownTimer != null) {
            mCountDownTimer.cancel();
        }

        setGameNotAvailable();

        addBackgroundImage(null);

        // Stops playback and hides the mute icon, since no game audio applies any more.
        if (mGameService != null) mGameService.stopPlayer();

        if (mute_iv.getVisibility() == View.VISIBLE) {
            mute_iv.setVisibility(View.GONE);
        }
    }

    @Override
    public void gameInProgress() {
        // Ends the sync spin, then shows the in-progress text and the watch button.
        if (!mSyncBtn.isEnabled()) {
            mSyncBtn.setEnabled(true);
            mSyncBtn.clearAnimation();
        }
        setGameInProgress();
    }

    @Override
    public void gamePrize(double gamePrize) {
        // Only rebuilds mPrize. The new text appears the next time setGame or a countdown tick
        // writes the status.
        setPrize(gamePrize);
    }

    @Override
    public void deletePrize(String question) {

    }

    @Override
    public void prepareVideo(Event event) {

    }

    @Override
    public void playVideo(Event event) {

    }

    @Override
    public void stopVideo() {

    }

    @Override
    public void prepareAudio(Event event) {

    }

    @Override
    public void playAudio(Event event) {

    }

    @Override
    public void stopAudio() {

    }

    @Override
    public void setBackgroundImage(String imageUrl) {
        addBackgroundImage(imageUrl);
    }

    @Override
    public void questionsCount(int questionCount) {

    }

    @Override
    public void showQuestion(Event event) {

    }

    @Override
    public void hideQuestion() {

    }

    @Override
    public void gameStats(GameStats gameStats) {

    }

    @Override
    public void answerQuestion(Event question, Answer answer, Boolean correct) {

    }

    @Override
    public void answerResult(Answer answer) {

    }

    @Override
    public void answerTimeout() {

    }

    private void addBackgroundImage(String imageUrl) {

    }

    @Override
    public void onServiceBinded(Service service) {
        // A null token leads to a new token request. A zero save time, or one older than the
        // limit, leads to a refresh. The loading overlay stays up until one of these paths
        // succeeds.
        Token token = SharedPreferencesHelper.getInsideGameToken();
        if (token == null) {
            getNewToken();
        } else if (token.getLastUpdatedX() == 0 || System.currentTimeMillis() - token.getLastUpdatedX() > 21600000L) {
            // the token is refreshed when it is older than six hours
            refreshToken(token);
        } else {
            loadingWrapper.setVisibility(View.GONE);
            getGameData();
        }
    }

    private void getNewToken() {
        if (mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Requests a new token with the basic-auth header and stored credentials. On success the
        // token is stamped and stored, the overlay is hidden and game data loads.
        mCompositeDisposable.add(RetrofitManager.getInstance().getApiAuthInsideGameInterface().getToken(AuthTask.getBasicAuthHeader(),
                SharedPreferencesHelper.getUsername(), SharedPreferencesHelper.getPassword(), "YOUR_INSIDE_GAME_APP_ID")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        Token responseToken = response.body();
                        // The save time uses the same wall clock as the age check in
                        // onServiceBinded, so it holds across restarts.
                        responseToken.setLastUpdatedX(System.currentTimeMillis());
                        SharedPreferencesHelper.putInsideGameAccessToken(responseToken);
                        loadingWrapper.setVisibility(View.GONE);
                        getGameData();
                    } else {
                        // On a failed response or error, the overlay stays visible and
                        // processTokenError runs.
                        processTokenError();
                    }
                }, throwable -> {
                    processTokenError();
                }));
    }

    private void refreshToken(Token token) {
        if (mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        // Same flow as getNewToken, but it sends the stored refresh token along with the
        // credentials.
        mCompositeDisposable.add(RetrofitManager.getInstance().getApiAuthInsideGameInterface().refreshToken(AuthTask.getBasicAuthHeader(), token.getRefreshToken(),
                SharedPreferencesHelper.getUsername(), SharedPreferencesHelper.getPassword(), "YOUR_INSIDE_GAME_APP_ID")
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.isSuccessful() && response.body() != null) {
                        Token responseToken = response.body();
                        responseToken.setLastUpdatedX(System.currentTimeMillis());
                        SharedPreferencesHelper.putInsideGameAccessToken(responseToken);
                        loadingWrapper.setVisibility(View.GONE);
                        getGameData();
                    } else {
                        processTokenError();
                    }
                }, throwable -> {
                    processTokenError();
                }));
    }

    private void processTokenError() {
        // Shows a retry message and stores null as the token, so a later onServiceBinded that
        // reads null requests a new one.
        SnackAlerts.show(this, getString(R.string.server_error_try_again));
        SharedPreferencesHelper.putInsideGameAccessToken(null);
    }

    private void getGameData() {
        // Requests server time from the service. The balance then comes from a synchronous user
        // read, and won prizes and lives load through their own requests.
        mGameService.getServerTime();

        getWonPrizes();

        setBalance(UserDatabaseProvider.provideUserDataSource().getUser());

        // get the user lives
        getUserExtraLives();
    }

    private void showGetMoreLivesFragment() {
        // Hides the mute icon while the fragment covers the screen. onBackPressed shows it again
        // if the current game has audio.
        mute_iv.setVisibility(View.GONE);
        GetMoreLivesFragment fragment = new GetMoreLivesFragment();
        // Replaces whatever is in the main container. mCurrentFragment tracks it so a back press
        // can remove it.
        getFragmentManager().beginTransaction().replace(R.id.ig_main_container, fragment, GetMoreLivesFragment.class.getSimpleName()).commit();
        mCurrentFragment = fragment;
    }

    private void animateSyncBtn() {
        // Spins around its own centre, 300 ms per turn, until a game-state callback calls
        // clearAnimation.
        RotateAnimation animation = new RotateAnimation(0, 360, RotateAnimation.RELATIVE_TO_SELF, 0.5f, RotateAnimation.RELATIVE_TO_SELF, 0.5f);
        animation.setDuration(300);
        animation.setRepeatCount(Animation.INFINITE);
        mSyncBtn.startAnimation(animation);
    }

    @Override
    public void onBackPressed() {
        // With a fragment open, a back press removes it and shows the mute icon again when the
        // bound service's current game has background audio. Otherwise it returns to the main
        // layout activity, clearing activities above it.
        if (mCurrentFragment != null) {
            getFragmentManager().beginTransaction().remove(mCurrentFragment).commit();
            if (mCurrentFragment instanceof GetMoreLivesFragment) {
                if (mGameService != null && mGameServiceBound && mGameService.getCurrentGame() != null) {
                    if (!TextUtils.isEmpty(mGameService.getCurrentGame().getBackgroundAudio())) {
                        mute_iv.setVisibility(View.VISIBLE);
                    }
                }
            }
            mCurrentFragment = null;
        } else {
            Intent intent = new Intent(InsideGameMainActivity.this, MainLayoutActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(intent);
        }
    }


    @Override
    public void openWeb(String url) {
        // Opens the given url in the in-app web view activity.
        startActivity(WebViewActivity.createIntent(this, url));
    }

    private void forceClosePlayer() {
        try {
            // Any exception from starting the service is swallowed, so the screen opens either
            // way.
            if (!AppController.isAppInBackground) {
                Intent i = new Intent(this, FloatingPlayerService.class);
                i.setAction("forceCloseAction");
                startService(i);
            }
        } catch (Exception e) {
        }
    }
}
