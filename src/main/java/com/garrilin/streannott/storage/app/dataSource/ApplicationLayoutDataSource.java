/*
 * Contract for reading the stored application layout synchronously and for writing a new one
 * through a Completable that callers must subscribe to.
 */
package com.garrilin.streannott.storage.app.dataSource;

import com.garrilin.streannott.model.reseller.ApplicationLayoutDTO;

import io.reactivex.Completable;

/**
 * Access to the stored application layout; the update returns a Completable that does nothing
 * until subscribed.
 */
public interface ApplicationLayoutDataSource {
    ApplicationLayoutDTO getApplicationLayout();

    Completable updateApplicationLayout(ApplicationLayoutDTO applicationLayoutDTO);
}
