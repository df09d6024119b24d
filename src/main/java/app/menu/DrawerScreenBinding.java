package app.menu;

import views.HeaderBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerScreenBinding {

    public final CoordinatorLayout root;

    public final LinearLayout contentLayout;

    public final LinearLayout bottomLayout;

    public final RelativeLayout shareRow;

    public final RelativeLayout rateRow;

    public final RelativeLayout helpRow;

    public final DrawerLayout drawerLayout;

    /**
     * The header include; HomeFragment reads it as headerBinding, ProfileAdCallback as
     * walletBinding.
     */
    public final HeaderBinding headerBinding, walletBinding;

    public final NavigationView navigationView;

    public final RelativeLayout logoutRow;

    public final RelativeLayout updateRow;

    public final RelativeLayout hiwRow;

    public final RelativeLayout termsRow;

    /**
     * Eleven of the thirteen parameters are layouts, and seven of them share the RelativeLayout
     * type. The tiles easy coins, captcha and WhatsApp (shareRow, rateRow, helpRow) come before
     * drawerLayout, header and navigationView; offer wall, rating, refer and promo code
     * (logoutRow, updateRow, hiwRow, termsRow) come after them, as HomeFragment's click handlers
     * read them. A misplaced argument compiles and assigns the wrong tile.
     */
    public DrawerScreenBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, LinearLayout secondLinearLayout, RelativeLayout relativeLayout, RelativeLayout secondItem, RelativeLayout thirdItem, DrawerLayout drawerLayout, HeaderBinding header, NavigationView navigationView, RelativeLayout fourthItem, RelativeLayout fifthItem, RelativeLayout sixthItem, RelativeLayout seventhItem) {
        this.root = coordinatorLayout;
        this.contentLayout = linearLayout;
        this.bottomLayout = secondLinearLayout;
        this.shareRow = relativeLayout;
        this.rateRow = secondItem;
        this.helpRow = thirdItem;
        this.drawerLayout = drawerLayout;
        this.headerBinding = this.walletBinding = header;
        this.navigationView = navigationView;
        this.logoutRow = fourthItem;
        this.updateRow = fifthItem;
        this.hiwRow = sixthItem;
        this.termsRow = seventhItem;
    }
}
