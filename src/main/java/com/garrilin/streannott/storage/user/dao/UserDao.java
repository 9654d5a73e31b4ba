/*
 * Data-access contract for the stored user: an RxJava Single and blocking reads of the whole user
 * or of single fields, plus Completable insert and delete-all.
 */
package com.garrilin.streannott.storage.user.dao;

import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserSegmentParams;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface UserDao {
    Single<UserDTO> getUserAsync();

    UserDTO getUser();

    String getUserId();

    Integer getUserGender();

    long getUserBirthDate();

    UserSegmentParams getUserSegmentParams();

    Completable insertUser(UserDTO userDTO);

    Completable deleteAllUsers();
}
