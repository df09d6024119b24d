/*
 * Binds the widgets of four scratch-card layouts, one per constructor, onto one set of final
 * fields typed broadly as View or Object. Each constructor fills every field. The same field holds
 * a different widget type depending on which layout was bound, so code reading a field must know
 * which constructor built the binding before casting it.
 */
package app.menu;

import views.HeaderBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import in.myinnos.androidscratchcard.ScratchCard;

public final class ScratchCardBinding {
  /**
   * Object because it holds a HeaderBinding from the first three constructors and the
   * ConstraintLayout root from the fourth.
   */
  public final Object headerView;
  public final RelativeLayout containerLayout;
  public final TextView titleText;
  public final TextView subtitleText;
  public final View scratchArea;
  public final View backView;
  /**
   * Holds an ImageView, a ScratchCard, a CardView or a ScratchCard again, in constructor order.
   */
  public final View scratchCard;
  public final View frontView;
  public final View footer;

  public ScratchCardBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout containerLayout,
      @NonNull ImageView scratchArea, @NonNull RelativeLayout backLayout,
      @NonNull TextView titleText, @NonNull ImageView cardImage, @NonNull ImageView frontView,
      @NonNull HeaderBinding headerView, @NonNull ImageView footerImage,
      @NonNull TextView subtitleText) {
    this.containerLayout = containerLayout;
    this.scratchArea = scratchArea;
    this.backView = backLayout;
    this.titleText = titleText;
    this.scratchCard = cardImage;
    this.frontView = frontView;
    this.headerView = headerView;
    this.footer = footerImage;
    this.subtitleText = subtitleText;
  }

  public ScratchCardBinding(@NonNull RelativeLayout rootView, @NonNull HeaderBinding headerView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull RelativeLayout scratchLayout,
      @NonNull TextView backView, @NonNull ScratchCard scratchCard,
      @NonNull RelativeLayout frontView, @NonNull TextView footer) {
    this.headerView = headerView;
    this.containerLayout = containerLayout;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.scratchArea = scratchLayout;
    this.backView = backView;
    this.scratchCard = scratchCard;
    this.frontView = frontView;
    this.footer = footer;
  }

  /**
   * Here frontView is an EditText and footer is the RecyclerView. A cast to ImageView that fits
   * the first constructor throws for this one.
   */
  public ScratchCardBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull HeaderBinding headerView, @NonNull ImageView scratchArea,
      @NonNull CardView cardView, @NonNull EditText inputText,
      @NonNull RelativeLayout containerLayout, @NonNull RecyclerView listView,
      @NonNull TextView subtitleText, @NonNull TextView backView) {
    this.titleText = titleText;
    this.headerView = headerView;
    this.scratchArea = scratchArea;
    this.scratchCard = cardView;
    this.frontView = inputText;
    this.containerLayout = containerLayout;
    this.footer = listView;
    this.subtitleText = subtitleText;
    this.backView = backView;
  }

  public ScratchCardBinding(@NonNull ConstraintLayout rootView, @NonNull TextView titleText,
      @NonNull TextView subtitleText, @NonNull TextView backView,
      @NonNull ScratchCard scratchCard, @NonNull RelativeLayout cardLayout,
      @NonNull ImageView scratchArea, @NonNull ImageView frontView,
      @NonNull RelativeLayout containerLayout, @NonNull TextView footer) {
    // This layout has no header, so headerView holds the root layout itself. An instanceof
    // HeaderBinding check returns false, while a cast to a View type succeeds.
    this.headerView = rootView;
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.backView = backView;
    this.scratchCard = scratchCard;
    this.scratchArea = scratchArea;
    this.frontView = frontView;
    this.containerLayout = containerLayout;
    this.footer = footer;
  }

}
