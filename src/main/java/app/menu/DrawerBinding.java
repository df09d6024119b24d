/*
 * Holds final references to the widgets of one drawer screen, so callers reach them by field
 * instead of looking them up again. The single constructor copies each argument into the field of
 * the same name. Nothing is looked up, checked or changed afterwards, so every field keeps
 * whatever view the creator passed.
 */
package app.menu;

import views.HeaderBinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

/**
 * View handles for the fruit-board screen (CutFruteActivity): the toolbar title, the drawer, the
 * ten fruit slots, the earn section as a nested binding, and the navigation view.
 */
public final class DrawerBinding {
  public final TextView toolbarTitle;
  public final DrawerLayout drawer;
  /**
   * The ImageView slots are separate fields. Those ending in 2 form a second set apart from the
   * first, and nothing here ties a slot to an index or an order.
   */
  public final ImageView orangeSlot;
  public final ImageView mangoSlot;
  public final ImageView strawberrySlot;
  public final ImageView pineappleSlot;
  public final ImageView watermelonSlot;
  public final ImageView appleSlot;
  public final ImageView mangoSlot2;
  public final ImageView pineappleSlot2;
  public final ImageView strawberrySlot2;
  public final ImageView orangeSlot2;
  /**
   * earnSection is a nested binding, not a View; reach its widgets through it.
   */
  public final HeaderBinding earnSection;
  public final ImageView avatarIcon;
  public final NavigationView navigationView;

  public DrawerBinding(@NonNull ConstraintLayout rootView, @NonNull TextView toolbarTitle,
      @NonNull androidx.drawerlayout.widget.DrawerLayout drawer,
      @NonNull ImageView orangeSlot, @NonNull ImageView mangoSlot,
      @NonNull ImageView strawberrySlot, @NonNull ImageView pineappleSlot,
      @NonNull ImageView watermelonSlot, @NonNull ImageView appleSlot,
      @NonNull ImageView mangoSlot2, @NonNull ImageView pineappleSlot2,
      @NonNull ImageView strawberrySlot2, @NonNull ImageView orangeSlot2, @NonNull HeaderBinding earnSection,
      @NonNull ImageView avatarIcon, @NonNull NavigationView navigationView) {
    this.drawer = drawer;
    this.toolbarTitle = toolbarTitle;
    this.orangeSlot = orangeSlot;
    this.mangoSlot = mangoSlot;
    this.strawberrySlot = strawberrySlot;
    this.pineappleSlot = pineappleSlot;
    this.watermelonSlot = watermelonSlot;
    this.appleSlot = appleSlot;
    this.mangoSlot2 = mangoSlot2;
    this.pineappleSlot2 = pineappleSlot2;
    this.strawberrySlot2 = strawberrySlot2;
    this.orangeSlot2 = orangeSlot2;
    this.earnSection = earnSection;
    this.avatarIcon = avatarIcon;
    this.navigationView = navigationView;
  }

}
