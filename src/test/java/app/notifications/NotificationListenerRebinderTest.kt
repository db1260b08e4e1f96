/*
 * Runs a rebind under Robolectric with a controller whose stop check always returns false, then
 * checks that exactly one broken-listener error reaches the notifier.
 */
package app.notifications

import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class NotificationListenerRebinderTest {
    @Test
    fun rebindReportsBrokenListener() = runBlocking {
        val errors = mutableListOf<ListenerError>()
        // Collects each error the handler receives and ignores the notifier argument.
        val notifier = ErrorNotifier { error, _ -> errors += error }
        NotificationListenerRebinder.rebind(ListenerController(RuntimeEnvironment.getApplication(), notifier) { false })
        assertEquals(listOf(ListenerError.NOTIFICATION_LISTENER_BROKEN), errors)
    }
}
