/*
 * Static helpers with no instance state; the two mutable statics hold values that other code
 * reads. execute and runWithContext hand their runnable to postToMain, so all three schedule it
 * the same way.
 */
package pollfish;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;

import java.util.Arrays;

/**
 * Device helpers of the survey SDK: its version, the request timeout, unit conversion, posting
 * to the main thread, and the checksum of a bitmap.
 */
public final class DeviceUtils {
    /** The SDK version that the survey page and the server are told. */
    public static int sdkVersion = 30;
    /** Connect and read timeout of a server request, in milliseconds. */
    public static int defaultTimeout = 10000;

    private DeviceUtils() {
    }

    /**
     * The result is not rounded: 16 dp at density 2.0 gives 32.0 px, and at 1.5 gives 24.0.
     */
    public static float dpToPx(Context context, float dp) {
        return dp * context.getResources().getDisplayMetrics().density;
    }

    /**
     * Hash of the bitmap's size and pixels: equal images give equal values.
     */
    public static int hashBitmap(Bitmap bitmap) {
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Width and height enter first, so 2x3 and 3x2 images with the same six pixels still
        // differ: 31*(31*2+3)=2015 against 2945, plus the same pixel hash.
        return 31 * (31 * width + height) + Arrays.hashCode(pixels);
    }

    /**
     * Runs the step on the main thread of the context's process, after the steps already queued.
     */
    public static void postToMain(Context context, Runnable runnable) {
        new Handler(context.getMainLooper()).post(runnable);
    }

    public static void execute(Context context, Runnable runnable) {
        postToMain(context, runnable);
    }

    public static void runWithContext(Context context, Runnable runnable) {
        postToMain(context, runnable);
    }
}
