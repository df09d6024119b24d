/*
 * Builds and walks an emoji lookup trie keyed by codepoint, in which the node reached by a
 * complete sequence holds that sequence's entry.
 */
package glyph

import android.util.SparseArray

/** A node of the emoji lookup tree: one child per next codepoint; entry ends a sequence here. */
class GlyphNode(capacity: Int) {
    private val children = SparseArray<GlyphNode>(capacity)

    var entry: GlyphEntry? = null
        private set

    fun get(codepoint: Int): GlyphNode? = children.get(codepoint)

    /** Files entry under its codepoints start..end below this node. */
    fun put(entry: GlyphEntry, start: Int, end: Int) {
        val codepoint = entry.codepointAt(start)
        val node = children.get(codepoint) ?: GlyphNode(1).also { children.put(codepoint, it) }
        // end is inclusive. For codepoints [A, B], put(entry, 0, 1) files the entry at child A's
        // child B, and a repeated sequence replaces the earlier entry.
        if (end > start) node.put(entry, start + 1, end) else node.entry = entry
    }
}
