/*
 * The calls here run before or without a user login, so each takes only the Authorization value as
 * a header. RetrofitManager builds the interface on the main Retrofit, so every path resolves
 * against UrlHandler.getBaseUrl() and the Gson converter turns the JSON answers into the DTOs.
 * Each method returns a Call, so the caller chooses between execute and enqueue.
 */
package com.garrilin.streannott.background.retrofit;

import com.garrilin.streannott.model.ServerTime;
import com.garrilin.streannott.model.SettopboxDevicesDTO;
import com.garrilin.streannott.model.reseller.BasicResellerDTO;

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
 * Calls that need only the app's access key, not a logged-in user: the basic reseller shown on
 * the splash and login screens, the set-top-box names and the server clock.
 */
public interface ApiBasicInterface {

    /**
     * The reseller id goes both in the path and in the "r" query, as the splash screen passes it
     * twice; the language picks the translated texts.
     */
    @GET("services/basic/reseller/{resellerId}")
    Call<BasicResellerDTO> getResellerBasic(@Header("Authorization") String authToken
            , @Path("resellerId") String resellerId
            , @Query("r") String reseller
            , @Query("ln") String language);

    /**
     * Same path as saveSTB: the GET reads the list, and the form POST adds a name to it.
     */
    @GET("services/basic/settopbox-devices")
    Call<List<SettopboxDevicesDTO>> getSTBs(@Header("Authorization") String authToken);

    /**
     * Registers a set-top-box name and answers with the updated list.
     */
    @FormUrlEncoded
    @POST("services/basic/settopbox-devices")
    Call<List<SettopboxDevicesDTO>> saveSTB(@Header("Authorization") String authToken
            , @Field("name") String name);

    /**
     * The parameter is named key here, but it fills the same Authorization header as the other
     * calls.
     */
    @GET("services/basic/server-time")
    Call<ServerTime> getServerTime(@Header("Authorization") String key);
}
