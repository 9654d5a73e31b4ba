/*
 * RetrofitManager builds this interface on the main Retrofit, so its paths resolve against
 * UrlHandler.getBaseUrl() with the default timeouts. getGame returns a Call that the caller runs
 * itself. The other methods return RxJava Observables through the call adapter, and each sends its
 * request only when something subscribes to it. A non-2xx answer reaches the Observable's error
 * path as an HttpException. The user id goes in the path for wins and lives, but in the form body
 * for an answer.
 */
package com.garrilin.streannott.background.retrofit;

import com.garrilin.streannott.inside_game.model.Answer;
import com.garrilin.streannott.inside_game.model.ExtraLive;
import com.garrilin.streannott.inside_game.model.Game;
import com.garrilin.streannott.inside_game.model.UserScore;
import com.garrilin.streannott.inside_game.model.Win;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

/**
 * Inside Game calls. They carry the inside-game bearer token
 * (SharedPreferencesHelper.getInsideGameAccessToken), not the app's user token.
 */
public interface InsideGameApiInterface {

    /**
     * The next or running game with its events. debug asks for the test games as well.
     */
    @GET("inside-game/games/{gameId}")
    Call<Game> getGame(@Header("Authorization") String authToken
            , @Path("gameId") String gameId
            , @Query("debug") boolean debug);

    /**
     * Adds lives bought by the user and answers with the new total.
     */
    @FormUrlEncoded
    @POST("inside-game/users/{userId}/extra-lives")
    Observable<ExtraLive> addExtraLive(@Header("Authorization") String authToken
            , @Path("userId") String userId
            , @Field("number") int number);

    /**
     * The prizes this user has won, parsed as a JSON array of Win.
     */
    @GET("inside-game/users/{userId}/wins")
    Observable<List<Win>> getWonPrizes(@Header("Authorization") String authToken
            , @Path("userId") String userId);

    /**
     * Reads the current count of lives without changing it, on the same path that addExtraLive
     * posts to.
     */
    @GET("inside-game/users/{userId}/extra-lives")
    Observable<ExtraLive> getUserExtraLives(@Header("Authorization") String authToken
            , @Path("userId") String userId);

    /**
     * The player's answer to a question of a game. The server answers with the question's correct
     * answer and the player counts after it.
     */
    @FormUrlEncoded
    @POST("inside-game/games/{gameId}/events/{eventId}/answers")
    Observable<Answer> answerQuestion(@Header("Authorization") String authToken
            , @Path("gameId") String gameId
            , @Path("eventId") String eventId
            , @Field("userId") String userId
            , @Field("answerId") String answerId);

    /**
     * The players ranked by the prizes they won in the period (a LeaderboardType value).
     */
    @GET("inside-game/leaderboard")
    Observable<List<UserScore>> getLeaderboard(@Header("Authorization") String authToken
            , @Query("type") String type);
}
