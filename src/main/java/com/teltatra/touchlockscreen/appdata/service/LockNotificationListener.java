package com.teltatra.touchlockscreen.appdata.service;

import android.service.notification.NotificationListenerService;

/**
 * No behaviour: it exists so the system lists the app under notification access, which
 * MainActivity requires (enabled_notification_listeners) before the setup flows.
 */
public class LockNotificationListener extends NotificationListenerService {
}
