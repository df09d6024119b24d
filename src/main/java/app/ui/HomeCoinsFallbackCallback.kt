package app.ui

import android.content.Context
import androidx.appcompat.view.SupportActionModeWrapper

/** A support action mode seen as a framework ActionMode; wrappedMode is the support mode. */
class HomeCoinsFallbackCallback(context: Context, @JvmField val wrappedMode: CompatActionMode) :
    SupportActionModeWrapper(context, wrappedMode)
