package com.facebook.login.widget;

import android.content.Context;
import android.widget.ImageView;

import com.facebook.internal.ImageResponse;

/**
 * Stand-in for the Facebook SDK's ProfilePictureView (facebook-login): shows a profile picture.
 * The static name is the one the app's callback calls when a picture arrives.
 */
public class ProfilePictureView extends ImageView {

    /**
     * Extends ImageView here; the SDK's ProfilePictureView is a FrameLayout.
     */
    public ProfilePictureView(Context context) {
        super(context);
    }

    public static void onImageLoaded(ProfilePictureView view, ImageResponse response) {
        if (response.getBitmap() != null) {
            view.setImageBitmap(response.getBitmap());
        }
    }
}
