/*
 * Reads one row of the MetadataTable held by repo, looking up the glyph id and codepoints by index
 * on every call.
 */
package glyph

import app.ui.WrapperSlots
import metadata.MetadataTable

/** Entry index of the metadata that repo holds: one emoji glyph. */
class GlyphEntry(repo: WrapperSlots, private val index: Int) {
    /**
     * Throws ClassCastException at construction if the callback is not a MetadataTable.
     */
    private val table = repo.mCallback as MetadataTable

    /** The glyph's id, a private-use codepoint. */
    fun codepoint(): Int = table.id(index)

    fun codepointsLength(): Int = table.codepoints(index).size

    fun codepointAt(position: Int): Int = table.codepoints(index)[position]
}
