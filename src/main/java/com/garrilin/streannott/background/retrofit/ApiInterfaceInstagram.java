package com.garrilin.streannott.background.retrofit;

/**
 * Retrofit interface for the Instagram requests. No screen of the app calls any of them yet, so it
 * declares no endpoint; RetrofitManager still builds it for AppController.
 */
public interface ApiInterfaceInstagram {
}
