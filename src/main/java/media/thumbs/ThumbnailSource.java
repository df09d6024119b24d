/*
 * Looks up a thumbnail cursor for a media content URI.
 */
package media.thumbs;

import android.database.Cursor;
import android.net.Uri;

public interface ThumbnailSource {
    Cursor queryThumbnail(Uri uri);
}
