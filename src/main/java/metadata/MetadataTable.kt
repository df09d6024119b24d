/*
 * Parallel arrays indexed by entry: ids[i] and codepoints[i] describe the same entry, and
 * entryCount is the length of ids.
 */
package metadata

/** The emoji font's metadata: for each entry, the glyph's id and the codepoints it draws. */
class MetadataTable(private val ids: IntArray, private val codepoints: Array<IntArray>) {
    fun entryCount(): Int = ids.size

    fun id(index: Int): Int = ids[index]

    fun codepoints(index: Int): IntArray = codepoints[index]
}
