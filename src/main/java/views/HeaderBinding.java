/*
 * Holds the views of one inflated layout in public final fields, found once by bind or passed to
 * the public constructor. Every field that the chosen form does not fill is null. bind looks up
 * the six header ids in order and stops at the first missing one. bindHeader and bindProfileHeader
 * return exactly what bind returns.
 */
package views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.views.ViewFinder;

import com.sysara.getcoinseasily.R;

/**
 * Binding of the screen header (the include with id header): back button, menu logo, title,
 * profile image and the coin box with the balance. The screens read its views under several names,
 * so each view is held in every field that a screen reads it by. The same class also binds two
 * plain layouts through the ten-argument constructor (the refer screen, kind 3, and the transaction
 * row, kind 6), whose views are kept by position. Fields are typed View or Object; callers cast.
 */
public final class HeaderBinding {
    public final View root;

    // Header views.
    public final View backImage;
    public final View logoImage;
    public final View hiddenImage;
    public final View headerTitle;
    public final View titleText;
    public final View profileImage;
    public final View avatarImage;
    public final View rewardLayout;
    public final View headerBalance;
    public final View coinsText;
    public final View balanceText;
    public final View walletBalance;

    // Header title and balance in the header; the 8th and 9th views of the ten-argument form.
    public final View titleView;
    public final View actionView;

    // Views of the ten-argument form.
    public final View buttonView;
    public final Object header;
    public final View messageView;
    public final View referCode;
    public final View amount;
    public final View date;
    public final View title;

    /**
     * The header form fills every alias of a view. For example, headerTitle, titleText and
     * titleView all point to the tv_header_title view, and the four balance fields plus actionView
     * all point to tv_header_coins.
     */
    private HeaderBinding(View root, View back, View logo, View titleLabel, View profile, View reward, View coins) {
        this.root = root;
        this.backImage = back;
        this.logoImage = this.hiddenImage = logo;
        this.headerTitle = this.titleText = this.titleView = titleLabel;
        this.profileImage = this.avatarImage = profile;
        this.rewardLayout = reward;
        this.headerBalance = this.coinsText = this.balanceText = this.walletBalance = this.actionView = coins;
        // The ten-argument fields stay null in the header form.
        this.buttonView = null;
        this.header = null;
        this.messageView = this.referCode = this.amount = this.date = this.title = null;
    }

    /**
     * Refer screen (kind 3): root, image, share button, copy layout, header, text box, bonus text,
     * code text, copy icon. Transaction row (kind 6): root, image, two boxes, row layout, text,
     * coins, date, title.
     */
    public HeaderBinding(RelativeLayout root, ImageView image, View third, View fourth, Object fifth, View sixth,
                         TextView seventh, TextView eighth, View ninth, int kind) {
        // kind is not stored and chooses no branch. For the refer screen, the bonus text goes into
        // messageView and amount, the code text into titleView, referCode and date, and the copy
        // icon into actionView and title.
        this.root = root;
        this.buttonView = third;
        this.header = fifth;
        this.messageView = this.amount = seventh;
        this.titleView = this.referCode = this.date = eighth;
        this.actionView = this.title = ninth;
        // The header fields stay null in this form, so reading backImage from a kind 3 binding
        // gives null.
        this.backImage = this.logoImage = this.hiddenImage = null;
        this.headerTitle = this.titleText = this.profileImage = this.avatarImage = null;
        this.rewardLayout = this.headerBalance = this.coinsText = this.balanceText = this.walletBalance = null;
    }

    /**
     * Binds the header include. Throws NullPointerException naming the first missing view.
     */
    public static HeaderBinding bind(View root) {
        // The order of these ids must match the private constructor's parameter order, because
        // views[i] is passed by position.
        int[] ids = {R.id.iv_header_back, R.id.iv_header_logo, R.id.tv_header_title, R.id.iv_header_profile,
                R.id.rl_header_reward, R.id.tv_header_coins};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findById(ids[i], root);
            if (views[i] == null) {
                // getResourceName returns the full name, such as package:id/tv_header_title, so
                // the message names the view that is missing.
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        return new HeaderBinding(root, views[0], views[1], views[2], views[3], views[4], views[5]);
    }

    public static HeaderBinding bindHeader(View root) {
        return bind(root);
    }

    public static HeaderBinding bindProfileHeader(View root) {
        return bind(root);
    }
}
