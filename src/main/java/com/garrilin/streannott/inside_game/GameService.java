/*
 * Loads one game from the server and runs its timeline on the main thread, driving registered
 * GameCallback listeners. getServerTime first stores the offset between server time and device
 * uptime, then calls getGame, which caches a trimmed copy of the game and has prepareGame schedule
 * one Handler message per event phase at uptime instants, plus a final end-game message. The
 * static GameHandler turns those messages into callback calls and scores answers against correct
 * answers saved through saveCorrectAnswer. Most state is static and shared between the service
 * instance and the handler. onStartCommand must run before any scheduling, since it creates the
 * handler.
 */
package com.garrilin.streannott.inside_game;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.os.SystemClock;
import android.text.TextUtils;
import android.util.Log;

import com.garrilin.streannott.application.AppController;
import com.garrilin.streannott.background.retrofit.RetrofitManager;
import com.garrilin.streannott.inside_game.model.Answer;
import com.garrilin.streannott.inside_game.model.Event;
import com.garrilin.streannott.inside_game.model.ExtraLive;
import com.garrilin.streannott.inside_game.model.Game;
import com.garrilin.streannott.inside_game.model.GameStats;
import com.garrilin.streannott.model.ServerTime;
import com.garrilin.streannott.util.DateTimeParser;
import com.garrilin.streannott.util.SharedPreferencesHelper;

import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class GameService extends Service {

    private static final String TAG = GameService.class.getSimpleName();
    private static final String MASTER_EXTENSION_KEY = "YOUR_MASTER_EXTENSION_KEY";
    private static final String GAME_ID = "5ba022da2cdc001f5d0894a2";
    /**
     * Prepare messages fire this many milliseconds (15 s) before an event's start; the same value
     * is the retry delay after a failed server-time request.
     */
    private static final long PREPARE_TIME = 15000;
    /**
     * Both the answer-timeout and show-correct-answer messages fire at start + 10 000 ms. They
     * share one instant, so delivery follows the order they were queued in prepareEvents: timeout
     * first.
     */
    private static final long ANSWER_DURATION = 10000;
    private static final long CORRECT_ANSWER_DURATION = 5000;
    /**
     * Static, so registrations outlive a single service instance and are reachable from the static
     * GameHandler.
     */
    private static final List<GameCallback> mGameCallbacks = new ArrayList<>();
    /**
     * Created once in initGame with no Looper argument, so it runs on the thread that first called
     * onStartCommand.
     */
    private static GameHandler mGameHandler = null;
    /**
     * Message kinds carried in Message.arg1; START and END serve both media and question events.
     */
    private static final int START = 1;
    private static final int END = 2;
    private static final int PREPARE = 3;
    private static final int ANSWER_TIMEOUT = 4;
    private static final int SHOW_CORRECT_ANSWER = 5;
    private static final int END_GAME = 6;
    /**
     * A question scored wrong sets mPlayerUsedmaxNumOfExtraLives to 1 once the total wrong count
     * goes above this, i.e. from the 4th wrong answer.
     */
    private static final int MAX_NUM_OF_USED_EXTRA_LIVE = 3;
    private static int mPlayerWrongAnswers = 0;
    /**
     * Counts wrong answers like mPlayerWrongAnswers, but resetPlayerWrongAnswers can clear this
     * one while the total keeps counting.
     */
    private static int mPlayerWrongAnswersTemp = 0;
    private static int mPlayerUsedmaxNumOfExtraLives = 0;
    private static int mQuestionsCount = 0;
    /**
     * Set false by prepareEvents; the first message handled afterwards flips it and resends
     * question count and prize.
     */
    private static boolean mFirstEvent;
    private static Game mGame = null;
    /**
     * Start volume of the next fade; kept current by the ChangeVolumeWithEasing callback.
     */
    private static float mCurrentVolume = 1.0f;
    private static int answerAttempts = 0;
    private static boolean mIsPlayerMutedByUser = false;
    /**
     * Keyed by Event, so lookups depend on Event's equals and hashCode; a null value marks a
     * question with no submitted answer. Both maps are created in prepareEvents.
     */
    private static LinkedHashMap<Event, Answer> mAnswersList;
    private static LinkedHashMap<Event, Answer> mCorrectAnswerList;
    private Handler mGetGameDelayedHandler;
    private static MediaPlayer mMediaPlayer;
    private boolean isAudioAvailable = false;
    /**
     * Server time minus device uptime at response. Example: server 1 000 000, uptime 200 000 gives
     * 800 000, so a server instant of 1 050 000 maps to uptime 250 000.
     */
    private long mUpTimeCurrentTimeDifference;
    private final IBinder mBinder = new LocalBinder();
    /**
     * Counts server-time retries; after 10, further failures report gameNotAvailable instead of
     * retrying.
     */
    private int getSeverTimeAttempts = 0;

    public GameService() {
    }

    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // The handler must exist before getGame schedules messages on it.
        initGame();
        return super.onStartCommand(intent, flags, startId);
    }

    @Override
    public boolean onUnbind(Intent intent) {
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dropping pending messages stops scheduled game events and delayed retries from firing
        // after the service is gone; the static handler itself is kept and reused.
        if (mGameHandler != null) {
            mGameHandler.removeCallbacksAndMessages(null);
        }
        if (mGetGameDelayedHandler != null) {
            mGetGameDelayedHandler.removeCallbacksAndMessages(null);
        }
        if (null != mMediaPlayer) {
            mMediaPlayer.release();
        }
        // Nulling the field makes setVolume, stopPlayer and startPlayer skip the released player.
        mMediaPlayer = null;
    }

    private void initGame() {
        if (mGameHandler == null) {
            mGameHandler = new GameHandler();
        }
    }

    private static void setVolume(float volumeTo) {
        if (null == mMediaPlayer) {
            return;
        }
        // Fades from mCurrentVolume to volumeTo; each volume reported back is stored, so a later
        // fade starts where this one left off.
        new ChangeVolumeWithEasing(mMediaPlayer, (newVolume) -> mCurrentVolume = newVolume).execute(volumeTo, mCurrentVolume);
    }

    /**
     * Public because retries look it up by name with getMethod, which only finds public methods.
     */
    public void getServerTime() {

        Call<ServerTime> call = AppController.getInstance().getApiBasicInterface().getServerTime(MASTER_EXTENSION_KEY);

        call.enqueue(new Callback<ServerTime>() {
            @Override
            public void onResponse(Call<ServerTime> call, Response<ServerTime> response) {
                ServerTime result = response.body();
                if (response.isSuccessful() && result != null) {

                    long upTime = result.getServerTime();
                    mUpTimeCurrentTimeDifference = upTime - SystemClock.uptimeMillis();

                    // getGame runs only after the offset is set, since every date it schedules is
                    // converted with it.
                    getGame();

                } else {
                    Log.e(TAG, "onResponse: response code: " + response.code(), null);
                    // HTTP errors retry after 2 s, network failures after PREPARE_TIME; the
                    // counter is shared by both paths.
                    if (getSeverTimeAttempts < 10) {
                        getSeverTimeAttempts++;
                        try {
                            Method method = GameService.class.getMethod("getServerTime");
                            invokeMethodAfterPeriod(method, 2000);
                        } catch (NoSuchMethodException e) {
                            e.printStackTrace();
                        }
                    } else {

                        for (GameCallback gameCallback : mGameCallbacks) {
                            gameCallback.gameNotAvailable();
                        }

                    }
                }

            }

            @Override
            public void onFailure(Call<ServerTime> call, Throwable t) {
                Log.e(TAG, "onFailure: ", t);

                if (getSeverTimeAttempts < 10) {
                    getSeverTimeAttempts++;
                    try {
                        Method method = GameService.class.getMethod("getServerTime");
                        invokeMethodAfterPeriod(method, PREPARE_TIME);
                    } catch (NoSuchMethodException e) {
                        e.printStackTrace();
                    }
                } else {
                    for (GameCallback gameCallback : mGameCallbacks) {
                        gameCallback.gameNotAvailable();
                    }

                }
            }
        });
    }

    /**
     * If stop throws, release and the null assignment are skipped and the exception is only
     * printed.
     */
    private void releasePlayer() {
        if (null != mMediaPlayer) {
            try {
                mMediaPlayer.stop();
                mMediaPlayer.release();
                mMediaPlayer = null;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void cacheMinimizedGame(Game game) {

        // A fresh Game holding only the listed fields; events and end date are not copied, so
        // getCurrentGame callers see only these.
        mGame = new Game();
        mGame.setId(game.getId());
        mGame.setName(game.getName());
        // Stored in uptime terms: with offset 800 000, a server start of 1 060 000 becomes 260
        // 000.
        mGame.setStartDate(game.getStartDate() - mUpTimeCurrentTimeDifference);
        mGame.setWinnerPrizeType(game.getWinnerPrizeType());
        mGame.setPrizeMessage(game.getPrizeMessage());
        mGame.setPrizeMessageFontColor(game.getPrizeMessageFontColor());
        mGame.setPrize(game.getPrize());
        mGame.setPortraitBackgroundImage(game.getPortraitBackgroundImage());
        mGame.setBackgroundAudio(game.getBackgroundAudio());
        mGame.setExtraLives(game.getExtraLives());

    }

    /**
     * Records the player's choice; put replaces any earlier answer for the same event, so the last
     * one is scored. isCorrect is true only for index 1 and otherwise null, and answerAttempts is
     * not touched.
     */
    public static void answer(Event event, Answer answer, int selectedAnswerIndex) {
        mAnswersList.put(event, answer);
        Boolean isCorrect = null;
        if (selectedAnswerIndex == 1) {
            isCorrect = true;
        }
        for (GameCallback gameCallback : mGameCallbacks) {
            gameCallback.answerQuestion(event, answer, isCorrect);
        }

    }

    /**
     * answerAttempts is shared with answer(Event, Answer, Boolean) and is reset once an answer is
     * saved (saveCorrectAnswer). After 10 calls in a row, this method reports the game as
     * unavailable.
     */
    public void unknownCorrectAnswer(Event event, Answer answer, Boolean isCorrect) {
        if (answerAttempts < 10) {
            answerAttempts++;
            for (GameCallback gameCallback : mGameCallbacks) {
                gameCallback.answerQuestion(event, answer, isCorrect);
            }
        } else {

            for (GameCallback gameCallback : mGameCallbacks) {
                gameCallback.gameNotAvailable();
            }

        }
    }

    public void saveCorrectAnswer(Event event, Answer answer) {

        // The question is scored at start + ANSWER_DURATION only if its correct answer is already
        // stored here; otherwise SHOW_CORRECT_ANSWER just sends answerQuestion with nulls.
        mCorrectAnswerList.put(event, answer);
        answerAttempts = 0;

        publishGameStats(answer);

    }

    /**
     * Once answerAttempts reaches 10 with no answer saved in between, calls to this method are
     * dropped without notifying anyone.
     */
    public void answer(Event event, Answer answer, Boolean isCorrect) {
        if (answerAttempts < 10) {
            answerAttempts++;
            for (GameCallback gameCallback : mGameCallbacks) {
                gameCallback.answerQuestion(event, answer, isCorrect);
            }
        }
    }

    private static void publishGameStats(Answer answer) {
        // Player counts come from the saved answer, so stats go out once per saved correct answer.
        GameStats gameStats = new GameStats(answer.getInGameUsers(), answer.getOnlineUsers());
        for (GameCallback gameCallback : mGameCallbacks) {
            gameCallback.gameStats(gameStats);
        }
    }

    public void getGame() {

        Log.d(TAG, "getGame: token " + GAME_ID);
        // Uses the stored access token, the fixed game id and the debug flag from preferences.
        Call<Game> call = RetrofitManager.getInstance().getInsideGameApiInterface().getGame(SharedPreferencesHelper.getInsideGameAccessToken(), GAME_ID, SharedPreferencesHelper.getDebugMode());

        call.enqueue(new Callback<Game>() {
            @Override
            public void onResponse(Call<Game> call, Response<Game> response) {

                Game game = response.body();

                if (response.isSuccessful() && game != null) {

                    //CACHE ONLY THE REQUIRED FIELDS INCLUDING NEW CALCULATED UP TIME
                    cacheMinimizedGame(game);

                    // Callbacks get the trimmed copy, and a background image only when one is set.
                    for (GameCallback gameCallback : mGameCallbacks) {
                        gameCallback.onGameAvailable(mGame);
                        if (!TextUtils.isEmpty(mGame.getPortraitBackgroundImage())) {
                            gameCallback.setBackgroundImage(mGame.getPortraitBackgroundImage());
                        }
                    }

                    Log.d(TAG, "new game starts: " + DateTimeParser.parseStartTimeyyyyMMddHHmm(game.getStartDate()));

                    // Clears every message from a previously loaded game, including its end-game
                    // message, so reloading does not fire events twice.
                    mGameHandler.removeCallbacksAndMessages(null);

                    // The old player is released before prepareGame may create a new one for this
                    // game.
                    releasePlayer();

                    // Set from the raw game even when prepareGame later schedules nothing.
                    checkBackgroundAudio(game);

                    // Receives the raw game; its dates are still server time and are converted by
                    // each scheduling method.
                    prepareGame(game);

                } else {
                    Log.e(TAG, "onResponse: getGame response code: " + response.code(), null);
                    for (GameCallback gameCallback : mGameCallbacks) {
                        gameCallback.gameNotAvailable();
                    }
                }

            }

            @Override
            public void onFailure(Call<Game> call, Throwable t) {

                Log.e(TAG, "onFailure: HERE", t);
                for (GameCallback gameCallback : mGameCallbacks) {
                    gameCallback.gameNotAvailable();
                }
            }
        });
    }

    private void prepareGame(Game game) {

        // A game with null or empty events sends no further callback.
        if (game.getEvents() != null && game.getEvents().size() >= 1) {

            // A start before the current uptime is treated as already started. The game is then
            // only reported as in progress or over: no events are scheduled and the wrong-answer
            // counters are not reset.
            if ((game.getStartDate() - mUpTimeCurrentTimeDifference) < SystemClock.uptimeMillis()) {

                // Example: offset 800 000, server end 1 300 000 gives uptime 500 000; at uptime
                // 400 000 the game is in progress, at 600 000 it is over.
                if ((game.getEndDate() - mUpTimeCurrentTimeDifference) > SystemClock.uptimeMillis()) {
                    for (GameCallback gameCallback : mGameCallbacks) {
                        gameCallback.gameInProgress();
                    }
                } else {
                    for (GameCallback gameCallback : mGameCallbacks) {
                        gameCallback.gameNotAvailable();
                    }
                }

            } else {

                //set/reset player wrong answers to zero
                mPlayerWrongAnswers = 0;
                mPlayerWrongAnswersTemp = 0;
                mPlayerUsedmaxNumOfExtraLives = 0;

                // A new player is created for the track URL, with startPlayer as its prepared
                // listener.
                if (!TextUtils.isEmpty(game.getBackgroundAudio())) {
                    prepareBackgroundPlayer();
                    String background_mp3_url = game.getBackgroundAudio();
                    prepareMusic(background_mp3_url);
                } else {
                    // Without background audio the field stays null, so setVolume and stopPlayer
                    // do nothing.
                    mMediaPlayer = null;
                }

                prepareEvents(game);
                setEndGameEvent(game);

            }
        }
    }

    /**
     * The reflective call runs on a handler created on first use; Retrofit delivers Android
     * callbacks on the main thread, so it posts there. Errors thrown by the invoked method arrive
     * wrapped in InvocationTargetException and are only printed.
     */
    private void invokeMethodAfterPeriod(Method method, long period) {

        if (mGetGameDelayedHandler == null) {
            mGetGameDelayedHandler = new Handler();
        }

        mGetGameDelayedHandler.postDelayed(() -> {
            try {
                method.invoke(GameService.this);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
            } catch (InvocationTargetException e) {
                e.printStackTrace();
            }
        }, period);

    }

    private void setEndGameEvent(Game game) {
        Message endGame = new Message();
        endGame.arg1 = END_GAME;
        endGame.obj = null;
        // Example: server end 1 300 000 with offset 800 000 fires END_GAME at uptime 501 000.
        long endGameEvent = (game.getEndDate() - mUpTimeCurrentTimeDifference) + 1000; // + 1 second
        mGameHandler.sendMessageAtTime(endGame, endGameEvent);
    }

    /**
     * Prepares synchronously; an IOException is only printed and the player stays unprepared.
     */
    private void prepareMusic(String background_mp3_url) {

        try {
            mMediaPlayer.setDataSource(background_mp3_url);
            mMediaPlayer.prepare();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    private void prepareBackgroundPlayer() {

        mMediaPlayer = new MediaPlayer();

        mMediaPlayer.setOnPreparedListener(mediaPlayer -> startPlayer());

    }

    private boolean validEvent(Event event) {
        // Events with null id or zero duration, start or end are skipped entirely, with nothing
        // scheduled.
        return event != null && (event.getDuration() != 0) && (event.getId() != null) && (event.getStartDate() != 0) && (event.getEndDate() != 0);
    }

    /**
     * Fires at the same uptime as the answer timeout and is queued after it, so timeout handling
     * runs first.
     */
    public void sendDisplayCorrectAnswerEvent(Event event) {

        long start = event.getStartDate() - mUpTimeCurrentTimeDifference;

        Message startEvent = new Message();
        startEvent.obj = event;
        startEvent.arg1 = SHOW_CORRECT_ANSWER;
        mGameHandler.sendMessageAtTime(startEvent, start + ANSWER_DURATION);

    }

    private void sendAnswerTimeoutEvent(Event event) {

        long start = event.getStartDate() - mUpTimeCurrentTimeDifference;
        Message answerTimeOut = new Message();
        answerTimeOut.obj = event;
        answerTimeOut.arg1 = ANSWER_TIMEOUT;
        mGameHandler.sendMessageAtTime(answerTimeOut, start + ANSWER_DURATION);

    }

    /**
     * sendMessageAtTime with a time already passed delivers at once, so late events still start
     * and end.
     */
    private void sendStartEndEvents(Event event) {

        long start = event.getStartDate() - mUpTimeCurrentTimeDifference;
        long end = event.getEndDate() - mUpTimeCurrentTimeDifference;

        Message startEvent = new Message();
        startEvent.obj = event;
        startEvent.arg1 = START;
        mGameHandler.sendMessageAtTime(startEvent, start);

        Message endEvent = new Message();
        endEvent.obj = event;
        endEvent.arg1 = END;
        mGameHandler.sendMessageAtTime(endEvent, end);

    }

    /**
     * Example: event start at uptime 100 000 gives a prepare message at 85 000. Only events with a
     * URL get one.
     */
    private void sendPrepareEvent(Event event) {

        Message prepareEvent = new Message();
        prepareEvent.obj = event;
        prepareEvent.arg1 = PREPARE;

        long start = event.getStartDate() - mUpTimeCurrentTimeDifference;
        long preparePlayerTime = start - PREPARE_TIME;
        mGameHandler.sendMessageAtTime(prepareEvent, preparePlayerTime);
    }

    /**
     * Registrations stay in the static list until removeGameCallback is called.
     */
    public void addGameCallback(GameCallback gameCallback) {
        mGameCallbacks.add(gameCallback);
    }

    public void removeGameCallback(GameCallback gameCallback) {
        mGameCallbacks.remove(gameCallback);
    }

    /**
     * Pauses only; the player keeps its data source and can be restarted with startPlayer.
     */
    public void stopPlayer() {
        if (mMediaPlayer != null) {
            mMediaPlayer.pause();
        }
    }

    private void prepareEvents(Game game) {
        // Question count and both answer maps start fresh for each prepared game.
        mQuestionsCount = 0;

        mAnswersList = new LinkedHashMap<>();
        mCorrectAnswerList = new LinkedHashMap<>();


        for (Event event : game.getEvents()) {

            if (!validEvent(event)) {
                continue;
            }

            if (!TextUtils.isEmpty(event.getUrl())) {
                sendPrepareEvent(event);
            }

            sendStartEndEvents(event);

            // Only question events are counted, get timeout and correct-answer messages, and get
            // an unanswered entry.
            if (event.getType().equals("question")) {

                mQuestionsCount++;
                sendAnswerTimeoutEvent(event);
                sendDisplayCorrectAnswerEvent(event);
                // The null value is what ANSWER_TIMEOUT checks to decide the question went
                // unanswered.
                mAnswersList.put(event, null);
            }
        }

        // Question count and prize are sent here and again on the first handled message, so
        // callbacks added in between also receive them.
        mFirstEvent = false;

        for (GameCallback gameCallback : mGameCallbacks) {
            gameCallback.questionsCount(mQuestionsCount);
            if (null != mGame) {
                gameCallback.gamePrize(mGame.getPrize());
            }
        }

    }

    /**
     * The flag stops a media event's END from restoring the volume.
     */
    public void mutePlayer() {
        mIsPlayerMutedByUser = true;
        setVolume(0);
    }

    public void startPlayer() {
        if (mMediaPlayer != null) {
            try {
                mMediaPlayer.start();
                // Exceptions such as starting an unprepared player are printed and the player is
                // left as it is.
                mMediaPlayer.setLooping(true);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public Game getCurrentGame() {
        return mGame;
    }

    public int getPlayerWrongAnswers() {
        return mPlayerWrongAnswers;
    }

    public int getPlayerUsedmaxNumOfExtraLives() {
        return mPlayerUsedmaxNumOfExtraLives;
    }

    public int getPlayerWrongAnswersTemp() {
        return mPlayerWrongAnswersTemp;
    }

    /**
     * Only while total wrong answers are 3 or fewer: clears the flag and the temp counter, keeping
     * the total. At 3 both reset; at 4 nothing changes.
     */
    public void resetPlayerWrongAnswers() {
        if (mPlayerWrongAnswers <= MAX_NUM_OF_USED_EXTRA_LIVE) {
            mPlayerUsedmaxNumOfExtraLives = 0;
            mPlayerWrongAnswersTemp = 0;
        }
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        super.onTaskRemoved(rootIntent);
        // stopSelf leads to onDestroy, which cancels all pending game messages.
        stopSelf();
    }

    public void unmutePlayer() {
        mIsPlayerMutedByUser = false;
        // Full volume 1, which also clears the user mute for later media events.
        setVolume(1);
    }

    public class LocalBinder extends Binder {
        public GameService getService() {
            // Return this instance so clients can call public methods
            return GameService.this;
        }
    }

    /**
     * Runs the request on an io thread and delivers on the main thread. The stored extra-life
     * count comes from the response, while callbacks receive the requested number; errors produce
     * no callback.
     */
    public void addExtraLife(final int number) {

        RetrofitManager.getInstance().getInsideGameApiInterface()
                .addExtraLive(SharedPreferencesHelper.getInsideGameAccessToken(), SharedPreferencesHelper.getUserId(), number)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ExtraLive>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(ExtraLive extraLive) {
                        if (extraLive != null) {
                            SharedPreferencesHelper.setUserExtraLives(extraLive.getInsideGameExtraLives());
                            for (GameCallback gameCallback : mGameCallbacks) {
                                gameCallback.addedExtraLive(number);
                            }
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

    /**
     * Each message runs through event handling, then end-game handling, then the first-event
     * check.
     */
    private static class GameHandler extends Handler {

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg == null) {
                return;
            }

            // END_GAME messages carry no object and skip event handling.
            if (msg.obj != null) {

                Event event = getEvent(msg);

                if (event != null) {

                    // An event with a URL and the question type goes through both handlers for the
                    // same message.
                    if (!TextUtils.isEmpty(event.getUrl())) {
                        handleMediaEvents(msg, event);
                    }

                    if (event.getType().equals("question")) {
                        handleQuestionEvents(msg, event);
                    }
                }

            }

            if (msg.arg1 == END_GAME) {
                for (GameCallback gameCallback : mGameCallbacks) {
                    gameCallback.onGameCompleted();
                }
                // The player is released once, with or without callbacks.
                if (null != mMediaPlayer) {
                    mMediaPlayer.stop();
                    mMediaPlayer.release();
                    mMediaPlayer = null;
                }
            }

            // Runs on the first message of any kind after prepareEvents, whatever its phase.
            if (!mFirstEvent) {
                mFirstEvent = true;
                for (GameCallback gameCallback : mGameCallbacks) {
                    gameCallback.questionsCount(mQuestionsCount);
                    if (null != mGame) {
                        gameCallback.gamePrize(mGame.getPrize());
                    }
                }
            }
        }

        /**
         * A String payload becomes an mp4 media event with that URL; any other non-Event object
         * yields null and the message is ignored.
         */
        private Event getEvent(Message msg) {
            Event event;
            if (msg.obj instanceof Event) {
                event = (Event) msg.obj;
            } else if (msg.obj instanceof String) {
                event = new Event();
                event.setType("media");
                event.setMediaType("mp4");
                event.setUrl((String) msg.obj);
            } else {
                event = null;
            }
            return event;
        }

        private void handleQuestionEvents(Message msg, Event event) {

            switch (msg.arg1) {

                case START:
                    for (GameCallback gameCallback : mGameCallbacks) {

                        gameCallback.showQuestion(event);
                        if (!TextUtils.isEmpty(event.getPortraitBackgroundImage())) {
                            gameCallback.setBackgroundImage(event.getPortraitBackgroundImage());
                        }

                    }
                    break;

                case END:
                    for (GameCallback gameCallback : mGameCallbacks) {

                        gameCallback.hideQuestion();

                        if (!TextUtils.isEmpty(event.getPortraitBackgroundImage())) {
                            gameCallback.setBackgroundImage(event.getPortraitBackgroundImage());
                        } else {
                            // A null image tells callbacks to clear the question background.
                            gameCallback.setBackgroundImage(null);
                        }
                    }
                    break;
                // The entry is null when no answer was submitted. The wrong count is not raised
                // here; unanswered questions are counted at SHOW_CORRECT_ANSWER, which follows at
                // the same instant.
                case ANSWER_TIMEOUT:

                    if (mAnswersList.get(event) == null) {

                        // Example: with 4 wrong answers already counted, a missed question sets
                        // the flag before answerTimeout goes out.
                        if (mPlayerWrongAnswers > MAX_NUM_OF_USED_EXTRA_LIVE) {
                            mPlayerUsedmaxNumOfExtraLives = 1;
                        }

                        for (GameCallback gameCallback : mGameCallbacks) {
                            gameCallback.answerTimeout();
                        }
                    }

                    break;

                case SHOW_CORRECT_ANSWER:

                    Log.d(TAG, "handleQuestionEvents: SHOW CORRECT ANSWER");

                    // Scoring runs only when a correct answer has been saved; otherwise the
                    // question is never counted for or against the player.
                    if (mCorrectAnswerList.containsKey(event)) {

                        // Scoring runs once per question, before the callbacks are notified.
                        // Answers are compared with equals against the saved correct answer.
                        Answer submittedAnswer = mAnswersList.get(event);
                        // An unanswered question counts as wrong: the 4th wrong answer takes the
                        // total to 4, above 3, and sets the flag.
                        if (submittedAnswer == null) {
                            mPlayerWrongAnswers++;
                            mPlayerWrongAnswersTemp++;

                            if (mPlayerWrongAnswers > MAX_NUM_OF_USED_EXTRA_LIVE) {
                                mPlayerUsedmaxNumOfExtraLives = 1;
                            }
                        } else {
                            if (!submittedAnswer.equals(mCorrectAnswerList.get(event))) {
                                mPlayerWrongAnswers++;
                                mPlayerWrongAnswersTemp++;

                                if (mPlayerWrongAnswers > MAX_NUM_OF_USED_EXTRA_LIVE) {
                                    mPlayerUsedmaxNumOfExtraLives = 1;
                                }
                            }
                        }

                        for (GameCallback gameCallback : mGameCallbacks) {
                            gameCallback.answerResult(mCorrectAnswerList.get(event));
                        }
                    } else {
                        for (GameCallback gameCallback : mGameCallbacks) {
                            gameCallback.answerQuestion(event, null, null);
                        }
                    }

                    break;
            }

        }

        private void handleMediaEvents(Message msg, Event event) {

            switch (msg.arg1) {

                case START:
                    for (GameCallback gameCallback : mGameCallbacks) {

                        if (event.getMediaType().equals("mp3")) {
                            gameCallback.playAudio(event);
                        } else {
                            gameCallback.playVideo(event);
                        }

                    }
                    // Background music is faded out while event media plays.
                    setVolume(0);
                    break;

                case END:
                    for (GameCallback gameCallback : mGameCallbacks) {
                        if (event.getMediaType().equals("mp3")) {
                            gameCallback.stopAudio();
                        } else {
                            gameCallback.stopVideo();
                        }
                        gameCallback.setBackgroundImage(null);
                    }
                    // The music comes back after media unless the user muted it.
                    if (!mIsPlayerMutedByUser) {
                        setVolume(1);
                    }
                    break;

                // Arrives PREPARE_TIME before the event starts, giving callbacks time to load the
                // media.
                case PREPARE:
                    for (GameCallback gameCallback : mGameCallbacks) {

                        if (!TextUtils.isEmpty(event.getPortraitBackgroundImage())) {
                            gameCallback.setBackgroundImage(event.getPortraitBackgroundImage());
                        }

                        if (event.getMediaType().equals("mp3")) {
                            gameCallback.prepareAudio(event);
                        } else {
                            gameCallback.prepareVideo(event);
                        }
                    }
                    break;
            }
        }
    }

    private void checkBackgroundAudio(Game game) {
        // True when the game lists a non-empty background track, whether or not a player was
        // created.
        isAudioAvailable = !TextUtils.isEmpty(game.getBackgroundAudio());
    }

    public boolean isAudioAvailable() {
        return isAudioAvailable;
    }
}
