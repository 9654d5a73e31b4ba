/*
 * Declares Retrofit calls to public account endpoints. Most return a Call for the caller to
 * execute or enqueue, while checkPassword returns an RxJava Observable. getUserUsername and
 * loginWithCode each supply the username for the later password grant in login.
 */
package com.garrilin.streannott.background.retrofit;

import com.google.gson.JsonObject;
import com.garrilin.streannott.model.login.CustomUsername;
import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.model.misc.CheckPassResponse;
import com.garrilin.streannott.model.post.RegisterUser;
import com.garrilin.streannott.model.user.ForgotPassResponse;
import com.garrilin.streannott.model.user.UserDTO;

import io.reactivex.Observable;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Calls made before a user token exists: the OAuth password grant, registration and the other
 * public account endpoints. They carry client or app keys instead of a user's bearer token.
 */
public interface ApiAuthInterface {

    /**
     * OAuth password grant. The Authorization header is Basic base64(clientId:clientSecret), and
     * the answer is the token with expires_in in seconds.
     */
    @FormUrlEncoded
    @POST("oauth/token?grant_type=password")
    Call<Token> login(@Header("Authorization") String basicAuth
            , @Field("username") String username
            , @Field("password") String password
            , @Field("appId") String appId);

    /**
     * Exchanges the name the user typed for the server-side username that the password grant
     * expects.
     */
    @GET("services/public/custom-username")
    Call<CustomUsername> getUserUsername(@Header("Authorization") String authKey
            , @Header("api-key") String apiKey
            , @Query("username") String username);

    /**
     * The client id travels as a header and the user as a JSON body, while fromApp and the country
     * code go in the query string.
     */
    @POST("services/public/register")
    Call<UserDTO> registerUser(@Header("client-id") String clientId
            , @Body RegisterUser user
            , @Query("fromApp") boolean fromApp
            , @Query("cc") String countryCode);

    /**
     * Form-encoded with the api-key header; email, username and resellerId are all sent together.
     */
    @FormUrlEncoded
    @POST("services/public/forgot-password")
    Call<ForgotPassResponse> forgotPassword(@Header("api-key") String apiKey
            , @Field("email") String email
            , @Field("username") String username
            , @Field("resellerId") String resellerId);

    /**
     * Looks up the account behind a TV login code. The answer holds "usr" and "code", which the
     * caller then uses as username and password for the password grant.
     */
    @GET("services/public/login-with-code")
    Call<JsonObject> loginWithCode(@Header("Authorization") String clientKey
            , @Query("code") String code);

    /**
     * Legacy-user migration: checks a password saved by the previous app against its device ids.
     */
    @FormUrlEncoded
    @POST("services/public/check-password")
    Observable<CheckPassResponse> checkPassword(@Header("api-key") String apiKey
            , @Field("password") String password
            , @Field("openUDID") String openUDID
            , @Field("identifierForVendor") String identifierForVendor);
}
