/*
 * Declares an empty subclass of Android's notification listener service.
 */
package bitpit.launcher.notification

import android.service.notification.NotificationListenerService

class NotificationListener : NotificationListenerService()
