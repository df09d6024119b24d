package clicks

import android.view.View

/** A view and the click listener to set on it. */
class ClickBinder(@JvmField val view: View, @JvmField val listener: View.OnClickListener)
