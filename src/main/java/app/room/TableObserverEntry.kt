/*
 * Maps invalidated table ids back to the names this observer watches.
 */
package app.room

/** An observer of some tables, by id and name; told the names of those among them that changed. */
class TableObserverEntry(
    @JvmField val tableIds: IntArray,
    @JvmField val tableNames: Array<String>,
    private val onInvalidated: (Set<String>) -> Unit,
) {
    fun notifyTables(invalidatedTableIds: Set<*>) {
        // Ids and names pair by index: ids [3, 7], names [a, b] and invalidated {7, 9} give {b},
        // and an empty result calls nothing.
        val names = tableIds.indices.filter { tableIds[it] in invalidatedTableIds }.map { tableNames[it] }.toSet()
        if (names.isNotEmpty()) onInvalidated(names)
    }
}
