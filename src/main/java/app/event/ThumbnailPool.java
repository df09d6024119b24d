/*
 * Immutable carrier of one count: itemCount is set once in the constructor and never changes.
 */
package app.event;

/**
 * Posted when a history list has been filled: the number of items it holds.
 */
public final class ThumbnailPool {
    public final int itemCount;

    public ThumbnailPool(int itemCount) {
        this.itemCount = itemCount;
    }
}
