/*
 * Contract for the stored full reseller record: a Flowable stream, a blocking read, the reseller
 * id, and Completable insert and delete.
 */
package com.garrilin.streannott.storage.app.dataSource;

import com.garrilin.streannott.model.reseller.ResellerDTO;

import io.reactivex.Completable;
import io.reactivex.Flowable;

public interface FullResellerDataSource {
    Flowable<ResellerDTO> getFullResellerAsync();

    ResellerDTO getFullReseller();

    String getResellerId();

    Completable insertFullReseller(ResellerDTO resellerDTO);

    Completable deleteFullReseller();
}
