/*
 * Contract the app uses for the stored user, mirroring UserDao and adding a letter form of the
 * gender.
 */
package com.garrilin.streannott.storage.user.dataSource;

import com.garrilin.streannott.model.user.UserDTO;
import com.garrilin.streannott.model.user.UserSegmentParams;

import io.reactivex.Completable;
import io.reactivex.Single;

public interface UserDataSource {
    Single<UserDTO> getUserAsync();

    UserDTO getUser();

    String getUserId();

    Integer getUserGender();

    /**
     * The local implementation returns m, f or u.
     */
    String getUserGenderAsLetter();

    long getUserBirthDate();

    UserSegmentParams getUserSegmentParams();

    Completable insertUser(UserDTO userDTO);

    Completable deleteAllUsers();
}
