/*
 * Contract for reading and replacing the single stored basic reseller record, with blocking
 * getters for individual settings, an RxJava Flowable stream and Completable writes.
 */
package com.garrilin.streannott.storage.app.dataSource;

import com.garrilin.streannott.model.reseller.BasicResellerDTO;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public interface BasicResellerDataSource {
    Flowable<BasicResellerDTO> getBasicResellerAsync();

    BasicResellerDTO getBasicReseller();

    int getSize();

    String getResellerId();

    /**
     * In the local implementation, update deletes the existing row before inserting the new one.
     */
    Completable updateBasicReseller(BasicResellerDTO basicResellerDTO);

    Completable insertBasicReseller(BasicResellerDTO basicResellerDTO);

    Completable deleteBasicReseller();

    String getImgCompressParams();

    boolean isGeoLocationDisabled();

    boolean hasAdvertisement();

    boolean shouldSendEmailAfterRegister();

    String getCountry();
}
