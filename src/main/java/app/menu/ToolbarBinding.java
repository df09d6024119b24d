package app.menu;

import views.HeaderBinding;

import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ToolbarBinding {

    public final ImageView logoIcon;

    public final ImageView backIcon;

    public final ImageView menuIcon;

    public final ImageView searchIcon;

    public final ImageView notifyIcon;

    public final ImageView profileIcon;

    public final ImageView settingsIcon;

    public final LinearLayout buttonRow;

    public final HeaderBinding headerBinding;

    /**
     * The same seven boxes, day 1 to day 7, as DailyBoxCompleteListener opens them.
     */
    public final ImageView box1, box2, box3, box4, box5, box6, box7;

    /**
     * The seven ImageViews are the boxes of day 1 to day 7 (c1 to c7): logoIcon, backIcon,
     * menuIcon, searchIcon, notifyIcon, profileIcon and settingsIcon in that order. Because all
     * seven have the same type, swapped arguments compile and silently mismatch.
     */
    public ToolbarBinding(ConstraintLayout constraintLayout, ImageView imageView, ImageView imageView2, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon, LinearLayout container, HeaderBinding header) {
        this.logoIcon = this.box1 = imageView;
        this.backIcon = this.box2 = imageView2;
        this.menuIcon = this.box3 = thirdIcon;
        this.searchIcon = this.box4 = fourthIcon;
        this.notifyIcon = this.box5 = fifthIcon;
        this.profileIcon = this.box6 = sixthIcon;
        this.settingsIcon = this.box7 = seventhIcon;
        this.buttonRow = container;
        this.headerBinding = header;
    }
}
