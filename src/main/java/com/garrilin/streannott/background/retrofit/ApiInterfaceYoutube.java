package com.garrilin.streannott.background.retrofit;

/**
 * Retrofit interface for the YouTube data requests. No screen of the app calls any of them yet,
 * so it declares no endpoint; RetrofitManager still builds it for AppController.
 */
public interface ApiInterfaceYoutube {
}
