package app.menu;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class SeparatorBinding {

    /**
     * middleDivider (the row's image) and bottomDivider (its share area) are stored as plain View,
     * so ImageView or LinearLayout methods need a cast.
     */
    public final View rootView;

    public final View middleDivider;

    public final View bottomDivider;

    public final TextView labelText;

    public SeparatorBinding(ConstraintLayout constraintLayout, ImageView imageView, LinearLayout layout, TextView buttonLabel) {
        this.rootView = constraintLayout;
        this.middleDivider = imageView;
        this.bottomDivider = layout;
        this.labelText = buttonLabel;
    }
}
