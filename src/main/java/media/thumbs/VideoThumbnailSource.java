/*
 * Queries the MediaStore for the mini-kind thumbnail of one video. It returns a cursor holding
 * only the thumbnail's DATA column, or whatever the resolver returns. The caller owns the cursor
 * and must close it.
 */
package media.thumbs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class VideoThumbnailSource implements ThumbnailSource {
    public static final String[] PROJECTION = new String[]{
            MediaStore.Video.Thumbnails.DATA
    };

    public final ContentResolver resolver;

    public VideoThumbnailSource(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Cursor queryThumbnail(Uri uri) {
        String videoId = uri.getLastPathSegment();
        return resolver.query(MediaStore.Video.Thumbnails.EXTERNAL_CONTENT_URI,
                PROJECTION,
                MediaStore.Video.Thumbnails.KIND + " = " + MediaStore.Video.Thumbnails.MINI_KIND
                        + " AND " +
                        MediaStore.Video.Thumbnails.VIDEO_ID + " = ?", new String[]{videoId}, null);
    }
}
