package com.facebook.internal;

import android.graphics.Bitmap;

/**
 * Stand-in for the Facebook SDK's ImageResponse (facebook-core): the image an ImageRequest got.
 */
public class ImageResponse {

    private final Bitmap bitmap;

    public ImageResponse(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }
}
