/*
 * Decodes the bundled indicator bitmap and wraps bitmaps in drawables, both through the given
 * activity's resources.
 */
package imaging;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;

import com.sysara.getcoinseasily.R;

/**
 * Bitmaps of the survey overlay: the bundled indicator image, and drawables of loaded images.
 */
public final class DrawableFactory {

    private DrawableFactory() {
    }

    /** The indicator image that ships with the app (drawable pollfish_indicator). */
    public static Bitmap loadBitmap(Activity activity) {
        // decodeResource scales the image to the screen density and returns null if the resource
        // cannot be decoded.
        return BitmapFactory.decodeResource(activity.getResources(), R.drawable.pollfish_indicator);
    }

    /** A drawable of the bitmap at the activity's density; null when there is no bitmap. */
    public static BitmapDrawable createDrawable(Activity activity, Bitmap bitmap) {
        // A null result from loadBitmap passes through here as null.
        return bitmap == null ? null : new BitmapDrawable(activity.getResources(), bitmap);
    }
}
