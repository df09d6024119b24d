package app.menu;

import views.HeaderBinding;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

public final class DrawerScreenBinding {

    public final CoordinatorLayout rootLayout;

    public final LinearLayout firstLinearLayout;

    public final LinearLayout secondLinearLayout;

    public final RelativeLayout firstItem;

    public final RelativeLayout secondItem;

    public final RelativeLayout thirdItem;

    public final DrawerLayout drawerLayout;

    public final HeaderBinding header;

    public final NavigationView navigationView;

    public final RelativeLayout fourthItem;

    public final RelativeLayout fifthItem;

    public final RelativeLayout sixthItem;

    public final RelativeLayout seventhItem;

    /**
     * Eleven of the thirteen parameters are layouts, and seven of them share the RelativeLayout
     * type. Items one to three come before drawerLayout, header and navigationView; items four to
     * seven come after them. A misplaced argument compiles and assigns the wrong item.
     */
    public DrawerScreenBinding(CoordinatorLayout coordinatorLayout, LinearLayout linearLayout, LinearLayout secondLinearLayout, RelativeLayout relativeLayout, RelativeLayout secondItem, RelativeLayout thirdItem, DrawerLayout drawerLayout, HeaderBinding header, NavigationView navigationView, RelativeLayout fourthItem, RelativeLayout fifthItem, RelativeLayout sixthItem, RelativeLayout seventhItem) {
        this.rootLayout = coordinatorLayout;
        this.firstLinearLayout = linearLayout;
        this.secondLinearLayout = secondLinearLayout;
        this.firstItem = relativeLayout;
        this.secondItem = secondItem;
        this.thirdItem = thirdItem;
        this.drawerLayout = drawerLayout;
        this.header = header;
        this.navigationView = navigationView;
        this.fourthItem = fourthItem;
        this.fifthItem = fifthItem;
        this.sixthItem = sixthItem;
        this.seventhItem = seventhItem;
    }
}
