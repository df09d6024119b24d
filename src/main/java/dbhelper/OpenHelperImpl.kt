/*
 * Hands out the helper's writable database wrapped as Writable, whose calls pass straight to
 * SQLiteDatabase: begin non-exclusive, mark successful, then end the transaction.
 */
package dbhelper

import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteOpenHelper

/** Opens a database through its SQLiteOpenHelper. */
class OpenHelperImpl(@JvmField val helper: SQLiteOpenHelper) {
    /**
     * Each call asks the helper for the database again.
     */
    fun writableDatabase(): Writable = Writable(helper.writableDatabase)

    /** The writable database, for transactions. */
    class Writable(@JvmField val database: SQLiteDatabase) {
        fun beginNonExclusive() = database.beginTransactionNonExclusive()

        fun setTransactionSuccessful() = database.setTransactionSuccessful()

        fun endTransaction() = database.endTransaction()
    }
}
