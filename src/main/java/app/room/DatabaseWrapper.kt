/*
 * Groups the state that change tracking keeps for one database. ensureInitialized must return true
 * before cleanupStatement is used: it returns false while the database is closed, and otherwise
 * compiles the reset statement once and keeps it for later calls. observerMap is a LinkedHashMap,
 * so observers are kept in the order they were added. The pending flag is atomic, so threads can
 * claim a refresh with compare-and-set.
 */
package app.room

import android.database.Cursor
import android.database.sqlite.SQLiteStatement
import dbhelper.OpenHelperImpl
import sqlite.RawQuery
import java.io.Closeable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.Lock
import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Change tracking of one database: the tables' observed state, the observers to tell when tables
 * change (rows of room_table_modification_log with invalidated = 1), and the connection that is
 * closed after a while without use.
 */
class DatabaseWrapper(@JvmField val database: Database, tableCount: Int) {
    @JvmField
    val lock = Any()

    @JvmField
    var isOpen = true

    @JvmField
    val tracker = ObservedTableTracker(tableCount)

    @JvmField
    var connection: Closeable? = null

    @JvmField
    var cleanupStatement: CleanupStatement? = null

    @JvmField
    val pendingRefresh = AtomicBoolean(false)

    @JvmField
    val observerMap = LinkedHashMap<Any, TableObserverEntry>()

    /** Prepares the statement that clears the invalidated flags; false while the database is closed. */
    fun ensureInitialized(): Boolean {
        if (!database.isOpen()) return false
        if (cleanupStatement == null) {
            cleanupStatement = CleanupStatement(
                database.openHelper.helper.writableDatabase
                    .compileStatement("UPDATE room_table_modification_log SET invalidated = 0 WHERE invalidated = 1")
            )
        }
        return true
    }

    /** A database reached through its open helper; closeLock is held while it must stay open. */
    class Database(@JvmField val openHelper: OpenHelperImpl) {
        @JvmField
        val closeLock: Lock = ReentrantReadWriteLock().readLock()

        /**
         * Runs the query's SQL with its bind arguments on the readable database; inTransaction and
         * isOpen check the writable database.
         */
        fun query(query: RawQuery): Cursor = openHelper.helper.readableDatabase.rawQuery(query.sql, query.args)

        fun inTransaction(): Boolean = openHelper.helper.writableDatabase.inTransaction()

        fun isOpen(): Boolean = openHelper.helper.writableDatabase.isOpen
    }

    class CleanupStatement(private val statement: SQLiteStatement) {
        /**
         * Returns the number of rows whose invalidated flag went from 1 to 0; a result of 0 means
         * no row was flagged since the last reset.
         */
        fun executeUpdate(): Int = statement.executeUpdateDelete()
    }
}
