/*
 * Implements the user contract by delegating to the injected UserDao. Only getUserGenderAsLetter
 * adds logic, turning the stored numeric gender into a one-letter code.
 */
package com.garrilin.streannott.storage.user.localDataSource;

import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserSegmentParams;
import com.garrilin.streannott.storage.user.dao.UserDao;
import com.garrilin.streannott.storage.user.dataSource.UserDataSource;

import io.reactivex.Completable;
import io.reactivex.Single;

public class LocalUserDataSource implements UserDataSource {
    private final UserDao mUserDao;

    public LocalUserDataSource(UserDao userDao) {
        this.mUserDao = userDao;
    }

    @Override
    public Single<UserDTO> getUserAsync() {
        return mUserDao.getUserAsync();
    }

    @Override
    public UserDTO getUser() {
        return mUserDao.getUser();
    }

    @Override
    public String getUserId() {
        return mUserDao.getUserId();
    }

    @Override
    public Integer getUserGender() {
        return mUserDao.getUserGender();
    }

    @Override
    public String getUserGenderAsLetter() {
        // Read once into a boxed Integer because the DAO may return null; for example, 0 gives
        // "m", 1 gives "f", and null or 2 both fall through to "u".
        Integer userGender = mUserDao.getUserGender();

        if (userGender != null) {
            // Comparing with int literals unboxes the value, which is why the null check must come
            // first.
            if (userGender == 0) {
                return "m";
            } else if (userGender == 1) {
                return "f";
            }
        }

        return "u";
    }

    @Override
    public long getUserBirthDate() {
        return mUserDao.getUserBirthDate();
    }

    @Override
    public UserSegmentParams getUserSegmentParams() {
        return mUserDao.getUserSegmentParams();
    }

    @Override
    public Completable insertUser(UserDTO userDTO) {
        // Passed through without subscribeOn, so the caller picks the thread.
        return mUserDao.insertUser(userDTO);
    }

    @Override
    public Completable deleteAllUsers() {
        return mUserDao.deleteAllUsers();
    }
}
