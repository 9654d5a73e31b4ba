/*
 * Declares the notifications a game implementation receives: whether a game is available, the
 * background image, progress and completion, stats, prize, lives and question count, showing and
 * hiding questions, preparing, playing and stopping video and audio events, and answers with their
 * results and timeouts.
 */
package com.garrilin.streannott.inside_game;

import com.garrilin.streannott.inside_game.model.Answer;
import com.garrilin.streannott.inside_game.model.Event;
import com.garrilin.streannott.inside_game.model.Game;
import com.garrilin.streannott.inside_game.model.GameStats;

public interface GameCallback {

    void onGameAvailable(Game game);

    void setBackgroundImage(String backgroundImageUrl);

    void onGameCompleted();

    void gameInProgress();

    void gameStats(GameStats gameStats);

    void gamePrize(double prize);

    void showQuestion(Event event);

    void hideQuestion();

    void prepareVideo(Event videoEvent);

    void playVideo(Event event);

    void stopVideo();

    void prepareAudio(Event audioEvent);

    void playAudio(Event event);

    void stopAudio();

    void addedExtraLive(int lives);

    void questionsCount(int questionsCount);

    /**
     * hasExtraAttempt is a boxed Boolean, so it may be null, and unboxing it without a check
     * throws.
     */
    void answerQuestion(Event event, Answer answer, Boolean hasExtraAttempt);

    void answerResult(Answer answer);

    void gameNotAvailable();

    void answerTimeout();
}
