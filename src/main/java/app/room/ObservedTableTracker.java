/*
 * Reports, per table, whether the version has become positive or has fallen to zero or below since
 * the previous report. versions and dirty are public and written outside this class;
 * getChangedTables only reads them, under the object's lock, and clears dirty.
 */
package app.room;

public final class ObservedTableTracker {
    public boolean dirty;
    public final int[] changes;
    public final boolean[] lastStates;
    public final long[] versions;

    public ObservedTableTracker(int tableCount) {
        this.versions = new long[tableCount];
        this.lastStates = new boolean[tableCount];
        this.changes = new int[tableCount];
    }

    public final int[] getChangedTables() {
        synchronized (this) {
            if (!this.dirty) {
                // Returns null, not an empty array, when nothing was marked dirty.
                return null;
            }
            int i = 0;
            for (long version : this.versions) {
                int index = i;
                i++;
                boolean isVersionGreater = version > 0;
                if (isVersionGreater != this.lastStates[index]) {
                    // 1 means the version became positive, 2 means it dropped to zero or below,
                    // and 0 means no change. For example, lastStates false with version 3 gives 1,
                    // and the next report with version still 3 gives 0.
                    this.changes[index] = !isVersionGreater ? 2 : 1;
                } else {
                    this.changes[index] = 0;
                }
                this.lastStates[index] = isVersionGreater;
            }
            this.dirty = false;
            return this.changes.clone();
        }
    }
}
