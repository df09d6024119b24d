/*
 * Holds one message string as a result, passing 0 to ActionModeSession.
 */
package app.result

data class Unspecified(@JvmField val message: String) : ActionModeSession(0)
