/*
 * Binds the widgets of a list-style panel in two variants, one per constructor, onto one shared
 * set of final fields. Several fields are aliases: the same view object is stored under two or
 * three names, so a change made through one name shows through the others. Which names are null
 * depends on the constructor used, so code reading this binding must know which variant built it.
 */
package app.menu;

import views.HeaderBinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

public final class ListPanelBinding {
  public final LinearLayout contentLayout;
  public final HeaderBinding headerBinding;
  public final ImageView imageView;
  public final TextView titleText;
  public final TextView footerText;
  public final LinearLayout buttonRow;
  /**
   * Typed as View because it holds a TextView from the first constructor and the RecyclerView from
   * the second. Cast it only once you know which constructor was used.
   */
  public final View priceText;
  /**
   * Holds the CardView from the first constructor and the EditText from the second. That EditText
   * is the same object that input, upiId and giftCardInput point to.
   */
  public final View separatorBottom;
  public final RelativeLayout emptyState;
  public final TextView separatorTop;
  public final TextView subtitleText;
  /**
   * First constructor: the claim card, hidden once today's reward is received (read as logoIcon
   * and spinView), and the card shown then (read as bonusCard). Null from the second constructor.
   */
  public final View logoIcon, spinView, bonusCard;
  /**
   * Second constructor: the input (read as input, upiId and giftCardInput) and the list (read as
   * suggestionList). Null from the first constructor.
   */
  public final View input, upiId, giftCardInput, suggestionList;

  public ListPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull TextView titleText, @NonNull TextView footerText,
      @NonNull HeaderBinding headerBinding, @NonNull ImageView imageView,
      @NonNull RelativeLayout emptyState, @NonNull TextView separatorTop,
      @NonNull LinearLayout buttonRow, @NonNull CardView separatorBottom,
      @NonNull TextView subtitleText, @NonNull TextView priceText) {
    this.titleText = titleText;
    this.subtitleText = subtitleText;
    this.headerBinding = headerBinding;
    this.imageView = imageView;
    this.emptyState = emptyState;
    this.priceText = priceText;
    this.buttonRow = buttonRow;
    this.separatorBottom = separatorBottom;
    this.footerText = footerText;
    this.contentLayout = contentLayout;
    this.separatorTop = separatorTop;
    // The chained assignment gives logoIcon and spinView the very same object as contentLayout, so
    // hiding either one hides the whole content layout.
    this.logoIcon = this.spinView = contentLayout;
    this.bonusCard = separatorBottom;
    this.input = this.upiId = this.giftCardInput = this.suggestionList = null;
  }

  public ListPanelBinding(@NonNull RelativeLayout rootView, @NonNull LinearLayout contentLayout,
      @NonNull HeaderBinding headerBinding, @NonNull ImageView imageView,
      @NonNull TextView titleText, @NonNull TextView footerText,
      @NonNull LinearLayout buttonRow, @NonNull RecyclerView listView,
      @NonNull EditText inputText, @NonNull RelativeLayout emptyState,
      @NonNull TextView separatorTop, @NonNull TextView subtitleText) {
    this.contentLayout = contentLayout;
    this.headerBinding = headerBinding;
    this.imageView = imageView;
    this.titleText = titleText;
    this.footerText = footerText;
    this.buttonRow = buttonRow;
    this.priceText = listView;
    this.separatorBottom = inputText;
    this.emptyState = emptyState;
    this.separatorTop = separatorTop;
    this.subtitleText = subtitleText;
    // Nulling the first-variant aliases gives every final field a value, as Java requires. Reading
    // bonusCard from this variant yields null, not a view.
    this.logoIcon = this.spinView = this.bonusCard = null;
    this.input = this.upiId = this.giftCardInput = inputText;
    this.suggestionList = listView;
  }

}
