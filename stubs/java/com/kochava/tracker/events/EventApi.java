/*
 * Stand-in for the Kochava tracker's EventApi (the Kochava SDK is not served here): the event setters the project
 * calls. The stand-in Event records nothing and sends nothing.
 */
package com.kochava.tracker.events;

public interface EventApi {

    EventApi setUserName(String userName);

    EventApi setUserId(String userId);

    EventApi setRegistrationMethod(String registrationMethod);

    EventApi setPrice(double price);

    EventApi setCurrency(String currency);

    EventApi setName(String name);

    EventApi setContentId(String contentId);

    EventApi setGooglePlayReceipt(String receiptData, String receiptSignature);

    void send();
}
