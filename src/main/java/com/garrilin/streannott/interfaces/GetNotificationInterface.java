/*
 * A single callback that hands over the notification list once the request ends, successfully or
 * not.
 */
package com.garrilin.streannott.interfaces;

import com.garrilin.streannott.model.user.NotificationDTO;

import java.util.List;

/**
 * Receives the user's notifications from RetrofitTasks.getUserNotifications; null when they could
 * not be loaded.
 */
public interface GetNotificationInterface {
    void getNotificationsResponse(List<NotificationDTO> notifications);
}
