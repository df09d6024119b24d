/*
 * Queries the MediaStore for the mini-kind thumbnail of one image. It returns a cursor holding
 * only the thumbnail's DATA column, or whatever the resolver returns. The caller owns the cursor
 * and must close it.
 */
package media.thumbs;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.provider.MediaStore;

public final class ImageThumbnailSource implements ThumbnailSource {
    public static final String[] PROJECTION = new String[]{
            MediaStore.Images.Thumbnails.DATA,
    };

    public final ContentResolver resolver;

    public ImageThumbnailSource(ContentResolver resolver) {
        this.resolver = resolver;
    }

    @Override
    public final Cursor queryThumbnail(Uri uri) {
        String imageId = uri.getLastPathSegment();
        return resolver.query(MediaStore.Images.Thumbnails.EXTERNAL_CONTENT_URI,
                PROJECTION,
                MediaStore.Images.Thumbnails.KIND + " = " + MediaStore.Images.Thumbnails.MINI_KIND
                        + " AND " +
                        MediaStore.Images.Thumbnails.IMAGE_ID + " = ?", new String[]{imageId}, null);
    }
}
