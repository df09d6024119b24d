/*
 * Checks that ThumbnailRequest's image and video sources each query the media store for the mini
 * thumbnail of item 42. The Thumbnails provider, registered under MediaStore.AUTHORITY, serves
 * both thumbnail tables from one in-memory SQLite table and tells them apart by a media column.
 * The provider fills that column's value from the queried URI, so a source that asks the wrong
 * table, id or kind gets a different file or more than one row.
 */
package media.thumbs;

import static org.junit.Assert.assertEquals;

import android.content.ContentProvider;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.MediaStore;

import com.bumptech.glide.load.engine.bitmap_recycle.LruArrayPool;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
public class ThumbnailRequestTest {

    /** The media store's thumbnail tables, in one: the rows of images and of videos. */
    public static class Thumbnails extends ContentProvider {
        SQLiteDatabase db;

        @Override
        public boolean onCreate() {
            // A null path makes SQLite open an in-memory database, which lasts until it is closed.
            db = SQLiteDatabase.create(null);
            db.execSQL("CREATE TABLE t (_data TEXT, kind INTEGER, image_id INTEGER, video_id INTEGER, media TEXT)");
            // Kind 1 is MediaStore's MINI_KIND and 3 its MICRO_KIND; image 42 has both kinds, and
            // image 7 and video 42 share ids or kinds with it, so only a query filtered by id,
            // kind and table matches a single row.
            db.execSQL("INSERT INTO t VALUES ('img42-mini.jpg', 1, 42, NULL, 'images'), ('img42-micro.jpg', 3, 42, NULL, 'images'),"
                    + " ('img7-mini.jpg', 1, 7, NULL, 'images'), ('vid42-mini.jpg', 1, NULL, 42, 'video')");
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
            // Only the source's first selection argument is kept, and the second path segment is
            // added as the table filter: "images" for .../images/thumbnails and "video" for
            // .../video/thumbnails.
            String[] all = {args[0], uri.getPathSegments().get(1)};
            // The parentheses keep an OR inside the source's selection from escaping the added
            // AND.
            return db.query("t", projection, "(" + selection + ") AND media = ?", all, null, null, order);
        }

        @Override public String getType(Uri uri) { return null; }
        @Override public Uri insert(Uri uri, ContentValues values) { return null; }
        @Override public int delete(Uri uri, String selection, String[] args) { return 0; }
        @Override public int update(Uri uri, ContentValues values, String selection, String[] args) { return 0; }
    }

    static String load(ThumbnailRequest request, String media) {
        // queryThumbnail takes the media item's URI, and try-with-resources closes the cursor even
        // when an assertion fails.
        try (Cursor cursor = request.thumbnailSource.queryThumbnail(Uri.parse(media))) {
            // Exactly one row means the query filtered by both id and kind; the unfiltered image
            // 42 would give two rows.
            assertEquals(1, cursor.getCount());
            cursor.moveToFirst();
            return cursor.getString(0);
        }
    }

    @Test
    public void aRequestLoadsTheMiniThumbnailOfAnImageAndOfAVideo() {
        Thumbnails store = Robolectric.setupContentProvider(Thumbnails.class, MediaStore.AUTHORITY);
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();

        ThumbnailRequest image = new ThumbnailRequest(new ArrayList<>(), new ImageThumbnailSource(resolver), new LruArrayPool(), resolver);
        ThumbnailRequest video = new ThumbnailRequest(new ArrayList<>(), new VideoThumbnailSource(resolver), new LruArrayPool(), resolver);

        assertEquals("img42-mini.jpg", load(image, "content://media/external/images/media/42"));
        assertEquals("vid42-mini.jpg", load(video, "content://media/external/video/media/42"));
        store.db.close();
    }
}
