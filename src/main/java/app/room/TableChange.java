/*
 * Immutable pair of a table name and a flag for whether it changed.
 */
package app.room;

public final class TableChange {
    public final boolean isChanged;
    public final String tableName;

    public TableChange(boolean changed, String tableName) {
        this.tableName = tableName;
        this.isChanged = changed;
    }
}
