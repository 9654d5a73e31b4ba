/*
 * Backs TokenDataSource with TokenDao, passing both reads straight through and turning an update
 * into a delete followed by an insert.
 */
package com.garrilin.streannott.storage.user.localDataSource;

import com.garrilin.streannott.model.login.Token;
import com.garrilin.streannott.storage.user.dao.TokenDao;
import com.garrilin.streannott.storage.user.dataSource.TokenDataSource;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.schedulers.Schedulers;

/**
 * Forwards every call to TokenDao, adding io scheduling only to the writes.
 */
public class LocalTokenDataSource implements TokenDataSource {
    private final TokenDao mTokenDao;

    public LocalTokenDataSource(TokenDao tokenDao) {
        this.mTokenDao = tokenDao;
    }

    @Override
    public Flowable<Token> getToken() {
        return mTokenDao.getToken();
    }

    @Override
    public Token getTokenSync() {
        return mTokenDao.getTokenSync();
    }

    /**
     * Delete then insert in sequence, so the table keeps only the newest token.
     */
    @Override
    public Completable updateToken(Token token) {
        // andThen subscribes to the insert only after the delete completes. If the delete fails,
        // the insert never runs and the error reaches the subscriber. Both steps are moved to the
        // io scheduler.
        return mTokenDao.deleteToken()
                .subscribeOn(Schedulers.io())
                .andThen(
                        mTokenDao.insertToken(token).subscribeOn(Schedulers.io())
                );
    }
}
