/*
 * The secondary constructor wraps a clip and its source in a new ContentInfoCompat.Builder; the
 * primary constructor keeps any object as given.
 */
package app.content

import android.content.ClipData
import androidx.core.view.ContentInfoCompat

/**
 * Holds one piece of committed content: either what the IME handed in (an InputContentInfoCompat)
 * or, built from a clip and its source, the ContentInfoCompat.Builder that carries it to the view.
 */
class ContentHolder(@JvmField val target: Any) {
    constructor(clip: ClipData, source: Int) : this(ContentInfoCompat.Builder(clip, source))
}
