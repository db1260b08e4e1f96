/*
 * Bundles a context, an optional error notifier and a stop check with a mutable rebind-done flag
 * that starts false.
 */
package app.notifications

import android.content.Context

class ListenerController(val context: Context, val errorNotifier: ErrorNotifier?, val isStopped: () -> Boolean) {
    var rebindDone = false
}

class ErrorNotifier(val handler: (ListenerError, ErrorNotifier) -> Unit)

enum class ListenerError { NOTIFICATION_LISTENER_BROKEN }
