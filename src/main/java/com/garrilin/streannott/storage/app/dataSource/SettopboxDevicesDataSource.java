/*
 * Contract for storing one or more set-top boxes through a Completable that runs when subscribed.
 */
package com.garrilin.streannott.storage.app.dataSource;

import com.garrilin.streannott.model.SettopboxDevicesDTO;

import io.reactivex.Completable;

/**
 * Stores the reseller's set-top boxes.
 */
public interface SettopboxDevicesDataSource {
    Completable insertDevice(SettopboxDevicesDTO... devices);
}
