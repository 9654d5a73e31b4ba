/*
 * Stand-in for the Kochava tracker's Event (the Kochava SDK is not served here): records nothing; send does nothing.
 */
package com.kochava.tracker.events;

public final class Event implements EventApi {

    private Event() {
    }

    /**
     * The name is dropped, as is every value set below.
     */
    public static EventApi buildWithEventName(String eventName) {
        return new Event();
    }

    public static EventApi buildWithEventType(EventType eventType) {
        return new Event();
    }

    @Override
    public EventApi setUserName(String userName) {
        return this;
    }

    @Override
    public EventApi setUserId(String userId) {
        return this;
    }

    @Override
    public EventApi setRegistrationMethod(String registrationMethod) {
        return this;
    }

    @Override
    public EventApi setPrice(double price) {
        return this;
    }

    @Override
    public EventApi setCurrency(String currency) {
        return this;
    }

    @Override
    public EventApi setName(String name) {
        return this;
    }

    @Override
    public EventApi setContentId(String contentId) {
        return this;
    }

    @Override
    public EventApi setGooglePlayReceipt(String receiptData, String receiptSignature) {
        return this;
    }

    @Override
    public void send() {
    }
}
