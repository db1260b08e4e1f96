/*
 * Sends a reported exception with its stack trace to Android's error log.
 */
package app.notifications

import android.util.Log

object ErrorLogger {
    fun report(e: Exception) {
        Log.e("ErrorLogger", e.message, e)
    }
}
