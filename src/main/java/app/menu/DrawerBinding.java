package app.menu;

import views.HeaderBinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * View handles for the drawer screen: toolbar icons, the drawer, and the navigation view with its
 * header binding.
 */
public final class DrawerBinding {
  public final TextView toolbarTitle;
  public final DrawerLayout drawerLayout;
  public final ImageView menuIcon;
  public final ImageView searchIcon;
  public final ImageView backIcon;
  public final ImageView profileIcon;
  public final ImageView shareIcon;
  public final ImageView helpIcon;
  public final ImageView coinsIcon;
  public final ImageView giftIcon;
  public final ImageView notifyIcon;
  public final ImageView closeIcon;
  /**
   * navHeader is a nested binding, not a View; reach its widgets through it.
   */
  public final HeaderBinding navHeader;
  public final ImageView avatarIcon;
  public final NavigationView navigationView;

  /**
   * The fully qualified DrawerLayout type is the same class as the import; nothing differs between
   * them.
   */
  public DrawerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toolbarTitle,
      @NonNull androidx.drawerlayout.widget.DrawerLayout drawerLayout,
      @NonNull ImageView menuIcon, @NonNull ImageView searchIcon, @NonNull ImageView backIcon,
      @NonNull ImageView profileIcon, @NonNull ImageView shareIcon, @NonNull ImageView helpIcon,
      @NonNull ImageView coinsIcon, @NonNull ImageView giftIcon, @NonNull ImageView notifyIcon,
      @NonNull ImageView closeIcon, @NonNull HeaderBinding navHeader,
      @NonNull ImageView avatarIcon, @NonNull NavigationView navigationView) {
    this.drawerLayout = drawerLayout;
    this.toolbarTitle = toolbarTitle;
    this.menuIcon = menuIcon;
    this.searchIcon = searchIcon;
    this.backIcon = backIcon;
    this.profileIcon = profileIcon;
    this.shareIcon = shareIcon;
    this.helpIcon = helpIcon;
    this.coinsIcon = coinsIcon;
    this.giftIcon = giftIcon;
    this.notifyIcon = notifyIcon;
    this.closeIcon = closeIcon;
    this.navHeader = navHeader;
    this.avatarIcon = avatarIcon;
    this.navigationView = navigationView;
  }

}
