/*
 * Declares how the single token table is read, stored and cleared; TokenDao_Impl carries out each
 * declaration against the RoomDatabase.
 */
package com.garrilin.streannott.storage.user.dao;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.garrilin.streannott.model.login.Token;

import io.reactivex.Completable;
import io.reactivex.Flowable;

/**
 * The OAuth token of the logged-in user, kept as a single row.
 */
@Dao
public interface TokenDao {

    /**
     * Emits the stored token and again whenever it changes; nothing while no token is stored.
     */
    @Query("SELECT * FROM token LIMIT 1")
    Flowable<Token> getToken();

    /**
     * Blocking read; null when no token is stored.
     */
    @Query("SELECT * FROM token LIMIT 1")
    Token getTokenSync();

    /**
     * REPLACE only overwrites a row with the same accessToken; a different token adds a row unless
     * deleteToken runs first.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertToken(Token token);

    @Query("DELETE FROM token")
    Completable deleteToken();

}
