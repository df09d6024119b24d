package media.thumbs;

import pooling.ThumbnailPool;

import imaging.ThumbnailHelper;

import android.content.ContentResolver;

import java.util.List;

/**
 * Represents a request for a thumbnail.
 */
public final class ThumbnailRequest {
    static {
        // Runs once, when the class is first initialized. The pool is not stored here.
        new ThumbnailPool(6);
    }

    public final List items;
    public final ThumbnailSource thumbnailSource;
    public final ThumbnailHelper helper;
    public final ContentResolver resolver;
    /**
     * References are stored as given, without copying.
     */
    public ThumbnailRequest(List items, ThumbnailSource thumbnailSource,
                            ThumbnailHelper helper, ContentResolver resolver) {

        this.thumbnailSource = thumbnailSource;
        this.helper = helper;
        this.resolver = resolver;
        this.items = items;
    }


}
