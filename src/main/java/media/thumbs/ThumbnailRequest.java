/*
 * Bundles the items, the thumbnail source, a Glide ArrayPool and a content resolver for one
 * thumbnail request. Every field is assigned once in the constructor.
 */
package media.thumbs;

import pooling.ThumbnailPool;

import com.bumptech.glide.load.engine.bitmap_recycle.ArrayPool;

import android.content.ContentResolver;

import java.util.List;

/**
 * Represents a request for a thumbnail.
 */
public final class ThumbnailRequest {
    static {
        // Runs once, when the class is first initialised, and the created ThumbnailPool is not
        // kept in any field.
        new ThumbnailPool(6);
    }

    public final List items;
    public final ThumbnailSource thumbnailSource;
    public final ArrayPool helper;
    public final ContentResolver resolver;
    public ThumbnailRequest(List items, ThumbnailSource thumbnailSource,
                            ArrayPool helper, ContentResolver resolver) {

        this.thumbnailSource = thumbnailSource;
        this.helper = helper;
        this.resolver = resolver;
        this.items = items;
    }


}
