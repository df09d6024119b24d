package app.menu;

import views.HeaderBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding {

    public final ImageView backIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

    public final ImageView sixthIcon;

    public final ImageView seventhIcon;

    public final LinearLayout container;

    public final HeaderBinding header;

    /**
     * The first ImageView argument becomes backIcon and the rest fill second to seventh in order.
     * Because all seven have the same type, swapped arguments compile and silently mismatch.
     */
    public ToolbarBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon, LinearLayout container, HeaderBinding header) {
        this.backIcon = imageView;
        this.secondIcon = imageView2;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.container = container;
        this.header = header;
    }
}
