/*
 * Defines the token storage contract: getToken emits the stored token as it changes, getTokenSync
 * returns it in one call, and updateToken replaces it.
 */
package com.garrilin.streannott.storage.user.dataSource;

import com.garrilin.streannott.model.login.Token;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * Access to the stored token, observed or read directly; the update returns a Completable that does
 * nothing until subscribed.
 */
public interface TokenDataSource {
    Flowable<Token> getToken();

    Token getTokenSync();

    Completable updateToken(Token token);
}
