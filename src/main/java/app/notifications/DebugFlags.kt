/*
 * Holds a process-wide mutable switch for rebinding, on by default.
 */
package app.notifications

object DebugFlags {
    var rebindEnabled = true
}
