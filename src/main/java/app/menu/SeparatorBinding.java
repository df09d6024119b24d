package app.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SeparatorBinding {

    /**
     * imageView and layout are stored as plain View, so ImageView or LinearLayout methods need a
     * cast.
     */
    public final View rootView;

    public final View imageView;

    public final View layout;

    public final TextView label;

    public SeparatorBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout layout, TextView buttonLabel) {
        this.rootView = constraintLayout;
        this.imageView = imageView;
        this.layout = layout;
        this.label = buttonLabel;
    }
}
