package com.garrilin.streannott.interfaces;

/**
 * Screens that report their opening to analytics. BaseActivity calls screenEvent when a screen is
 * created; a screen that reports itself overrides it.
 */
public interface AnalyticsScreenInterface {

    /**
     * By default a screen sends no event of its own.
     */
    default void screenEvent() {
    }
}
