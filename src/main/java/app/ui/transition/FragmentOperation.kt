package app.ui.transition

import androidx.fragment.app.Fragment

/**
 * One step of a fragment transaction that a transition or an animator plays for [fragment].
 */
open class FragmentOperation(val fragment: Fragment)
