package app.result

/**
 * The base of a result; [code] tells its kind (0: unspecified).
 */
abstract class ActionModeSession(@JvmField val code: Int)
