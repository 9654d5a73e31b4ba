/*
 * Declares two Retrofit form posts to the inside-game token endpoint: a password grant and a
 * refresh-token grant. Both return an RxJava Observable of the raw Response holding a Token.
 */
package com.garrilin.streannott.background.retrofit;

import com.zalvomex.insidechat.model.Token;

import io.reactivex.Observable;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Header;
import retrofit2.http.POST;

/**
 * OAuth for Inside Game. It signs the app's user in with the same username and password, and
 * answers with a separate token that the game calls use. The answers are wrapped in Response
 * because the caller checks the status itself.
 */
public interface ApiAuthInsideGameInterface {

    /**
     * The grant type is fixed in the query string; username, password and appId go as form fields.
     */
    @FormUrlEncoded
    @POST("inside-game/oauth/token?grant_type=password")
    Observable<Response<Token>> getToken(@Header("Authorization") String basicAuth
            , @Field("username") String username
            , @Field("password") String password
            , @Field("appId") String appId);

    /**
     * The refresh grant also sends the username, password and appId along with the refresh token.
     */
    @FormUrlEncoded
    @POST("inside-game/oauth/token?grant_type=refresh_token")
    Observable<Response<Token>> refreshToken(@Header("Authorization") String basicAuth
            , @Field("refresh_token") String refreshToken
            , @Field("username") String username
            , @Field("password") String password
            , @Field("appId") String appId);
}
