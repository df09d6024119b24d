/*
 * Bundles the views of a menu item layout so callers can reach them through final fields instead
 * of looking them up again. The constructor copies each argument into its field once, and the root
 * ConstraintLayout it receives is not stored.
 */
package app.menu;

import views.HeaderBinding;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class MenuItemsBinding {

    public final RelativeLayout container;

    public final TextView nameText;

    public final ImageView firstIcon;

    public final ImageView secondIcon;

    public final ImageView thirdIcon;

    public final ImageView fourthIcon;

    public final ImageView fifthIcon;

    public final ImageView sixthIcon;

    public final ImageView seventhIcon;

    public final ImageView eighthIcon;

    public final ImageView ninthIcon;

    public final ImageView tenthIcon;

    public final HeaderBinding header;

    public final ImageView eleventhIcon;

    public final TextView rewardView;

    public final CardView cardView;

    /**
     * Eleven of the parameters are ImageViews, so only their position decides which field each
     * lands in, and a swapped pair still compiles. The header sits between tenthIcon and
     * eleventhIcon rather than after the icons.
     */
    public MenuItemsBinding(ConstraintLayout constraintLayout, RelativeLayout relativeLayout, TextView textView, ImageView firstIcon, ImageView secondIcon, ImageView thirdIcon, ImageView fourthIcon, ImageView fifthIcon, ImageView sixthIcon, ImageView seventhIcon, ImageView eighthIcon, ImageView ninthIcon, ImageView tenthIcon, HeaderBinding header, ImageView eleventhIcon, TextView rewardView, CardView cardView) {
        this.container = relativeLayout;
        this.nameText = textView;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.fifthIcon = fifthIcon;
        this.sixthIcon = sixthIcon;
        this.seventhIcon = seventhIcon;
        this.eighthIcon = eighthIcon;
        this.ninthIcon = ninthIcon;
        this.tenthIcon = tenthIcon;
        this.header = header;
        this.eleventhIcon = eleventhIcon;
        this.rewardView = rewardView;
        this.cardView = cardView;
    }
}
