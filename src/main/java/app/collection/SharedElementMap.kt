package app.collection

import android.view.View
import androidx.collection.ArrayMap

/**
 * The shared elements of a fragment transition: each transition name with its view.
 */
typealias SharedElementMap = ArrayMap<String, View>
