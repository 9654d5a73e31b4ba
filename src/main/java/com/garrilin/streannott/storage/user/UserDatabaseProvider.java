/*
 * Static factory for the user-side data sources. Each method takes the shared UserDatabase
 * instance, gets the matching DAO from it and wraps that DAO in the local data source for the
 * caller.
 */
package com.garrilin.streannott.storage.user;

import com.garrilin.streannott.storage.user.dataSource.TokenDataSource;
import com.garrilin.streannott.storage.user.dataSource.UserDataSource;
import com.garrilin.streannott.storage.user.dataSource.UserOptionsDataSource;
import com.garrilin.streannott.storage.user.dataSource.UserServicesDataSource;
import com.garrilin.streannott.storage.user.localDataSource.LocalTokenDataSource;
import com.garrilin.streannott.storage.user.localDataSource.LocalUserDataSource;
import com.garrilin.streannott.storage.user.localDataSource.LocalUserOptionsDataSource;
import com.garrilin.streannott.storage.user.localDataSource.LocalUserServicesDataSource;

/**
 * Builds a new local data source on each call, wrapping a DAO from the shared UserDatabase. Callers
 * may keep the result or ask again.
 */
public class UserDatabaseProvider {

    /**
     * Nothing is cached here: two calls give two wrapper objects, and only the database's DAO
     * accessor decides whether they share a DAO.
     */
    public static UserDataSource provideUserDataSource() {
        return new LocalUserDataSource(UserDatabase.getInstance().userDao());
    }

    public static TokenDataSource provideTokenDataSource() {
        return new LocalTokenDataSource(UserDatabase.getInstance().tokenDao());
    }

    public static UserOptionsDataSource provideUserOptionsDataSource() {
        return new LocalUserOptionsDataSource(UserDatabase.getInstance().userOptionsDao());
    }

    /**
     * Every provider depends on UserDatabase.getInstance() working at call time; these methods do
     * no null or setup checks of their own.
     */
    public static UserServicesDataSource provideUserServicesDataSource() {
        return new LocalUserServicesDataSource(UserDatabase.getInstance().userServicesDao());
    }
}
