package app.ui

/** The support library's action mode, which ActionModeWrapper wraps for the framework. */
typealias CompatActionMode = androidx.appcompat.view.ActionMode
