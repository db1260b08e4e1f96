package app.notifications

import android.content.ComponentName
import android.content.pm.PackageManager
import android.service.notification.NotificationListenerService
import bitpit.launcher.notification.NotificationListener
import kotlinx.coroutines.delay

object NotificationListenerRebinder {

    /**
     * Marks rebindDone true on each normal return, whether the owner stopped before the toggle or
     * the rebind was attempted.
     */
    suspend fun rebind(owner: ListenerController) {
        delay(10_000)
        // A stopped owner after the first ten-second wait skips the toggle entirely.
        if (owner.isStopped()) {
            owner.rebindDone = true
            return
        }

        val ctx = owner.context
        try {
            val pm = ctx.packageManager
            val component = ComponentName(ctx, NotificationListener::class.java)
            // Disabling and re-enabling the component makes the system bind the listener again
            pm.setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_DISABLED,
                PackageManager.DONT_KILL_APP,
            )
            pm.setComponentEnabledSetting(
                component,
                PackageManager.COMPONENT_ENABLED_STATE_ENABLED,
                PackageManager.DONT_KILL_APP,
            )
            // requestRebind is asked for on top of the disable and enable toggle, only when the
            // debug flag is set.
            if (DebugFlags.rebindEnabled) {
                NotificationListenerService.requestRebind(component)
            }
        } catch (e: Exception) {
            // A failure in the toggle or request is only reported, so the second wait and the
            // error report below still run.
            ErrorLogger.report(e)
        }
        delay(10_000)
        owner.rebindDone = true
        if (owner.isStopped()) return
        // Once the owner is still running, the broken-listener error goes out with no further
        // check, and the notifier is passed to its own handler.
        owner.errorNotifier?.let { it.handler(ListenerError.NOTIFICATION_LISTENER_BROKEN, it) }
    }
}
