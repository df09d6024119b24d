/*
 * Wraps the widgets of three tab- or page-style layouts, one per constructor, behind one set of
 * final fields; getRoot hands back the stored root. Field types are broad (View, ViewGroup or
 * Object) because the same name holds different widgets per layout. Each constructor gives
 * headerView and headerBinding the same object.
 */
package app.menu;

import views.HeaderBinding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public final class TabPagerBinding {
  @NonNull
  public final RelativeLayout rootLayout;
  public final Object headerView;
  /**
   * The same as headerView, as WalletFragment reads it.
   */
  public final Object headerBinding;
  public final ViewGroup contentContainer;
  /**
   * An ImageView, a ViewPager or a LinearLayout, depending on the constructor. Only the second
   * constructor stores a real ViewPager.
   */
  public final View pager;
  public final View iconView;
  public final TextView titleText;
  public final TextView subtitleText;
  public final TextView footerText;
  /**
   * bottomBar holds an ImageView, a TabLayout or a ScrollView, and bottomSpacer holds a
   * RelativeLayout, a TextView or an EditText, in constructor order.
   */
  public final View bottomBar;
  public final View bottomSpacer;

  /**
   * In this variant the header is a plain ImageView, not a HeaderBinding, so both header fields
   * hold that ImageView.
   */
  public TabPagerBinding(@NonNull RelativeLayout rootLayout, @NonNull TextView titleText,
      @NonNull ConstraintLayout contentContainer, @NonNull ImageView pager,
      @NonNull ImageView iconView, @NonNull TextView subtitleText,
      @NonNull ImageView headerView, @NonNull ImageView bottomBar,
      @NonNull RelativeLayout bottomSpacer, @NonNull TextView footerText) {
    this.rootLayout = rootLayout;
    this.titleText = titleText;
    this.contentContainer = contentContainer;
    this.pager = pager;
    this.iconView = iconView;
    this.subtitleText = subtitleText;
    this.headerView = headerView;
    this.headerBinding = headerView;
    this.bottomBar = bottomBar;
    this.bottomSpacer = bottomSpacer;
    this.footerText = footerText;
  }

  @NonNull
  public final RelativeLayout getRoot() {
    return rootLayout;
  }

  public TabPagerBinding(@NonNull RelativeLayout rootLayout, @NonNull HeaderBinding headerView,
      @NonNull RelativeLayout contentContainer, @NonNull ViewPager pager,
      @NonNull ImageView iconView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView footerText,
      @NonNull TabLayout bottomBar, @NonNull TextView bottomSpacer) {
    this.rootLayout = rootLayout;
    this.headerView = headerView;
    this.headerBinding = headerView;
    this.contentContainer = contentContainer;
    this.pager = pager;
    this.iconView = iconView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.footerText = footerText;
    this.bottomBar = bottomBar;
    this.bottomSpacer = bottomSpacer;
  }

  public TabPagerBinding(@NonNull RelativeLayout rootLayout, @NonNull LinearLayout contentContainer,
      @NonNull TextView titleText, @NonNull LinearLayout pagerLayout,
      @NonNull TextView subtitleText, @NonNull HeaderBinding headerView,
      @NonNull ScrollView scrollView, @NonNull LinearLayout iconLayout,
      @NonNull TextView footerText, @NonNull EditText inputText) {
    this.rootLayout = rootLayout;
    this.contentContainer = contentContainer;
    this.titleText = titleText;
    this.pager = pagerLayout;
    this.subtitleText = subtitleText;
    this.headerView = headerView;
    this.headerBinding = headerView;
    this.bottomBar = scrollView;
    this.iconView = iconLayout;
    this.footerText = footerText;
    this.bottomSpacer = inputText;
  }

}
