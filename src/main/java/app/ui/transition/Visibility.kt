/*
 * The three visibility states a fragment view can be in.
 */
package app.ui.transition

/**
 * The visibility that a fragment's view is in, or is to be put in.
 */
enum class Visibility {
    VISIBLE,
    INVISIBLE,
    GONE
}
