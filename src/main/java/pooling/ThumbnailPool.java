/*
 * A value holder whose only state is type, set once by the constructor and never changed.
 */
package pooling;

/**
 * A pool tag of the thumbnail loader: type tells which pool it names. ThumbnailRequest makes
 * type 6 once, when its class loads.
 */
public final class ThumbnailPool {
    public final int type;

    public ThumbnailPool(int type) {
        this.type = type;
    }
}
