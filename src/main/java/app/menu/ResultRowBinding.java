/*
 * Holds the widgets of a result row in one of two layouts, chosen by constructor, under shared
 * field names whose run-time types differ between the two layouts.
 */
package app.menu;

import views.HeaderBinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.textfield.TextInputEditText;

import de.hdodenhof.circleimageview.CircleImageView;

public final class ResultRowBinding {
  public final TextView titleText;
  public final TextView subtitleText;
  public final View leftDivider;
  public final View rightDivider;
  public final ImageView icon;
  /**
   * Typed as Object because it holds a HeaderBinding from the first constructor and a LinearLayout
   * from the second. Test it with instanceof before casting.
   */
  public final Object header;
  public final TextView valueText;
  public final TextView counterText;

  public ResultRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull CircleImageView icon, @NonNull TextView valueText, @NonNull TextView counterText,
      @NonNull HeaderBinding header, @NonNull TextView subtitleText, @NonNull TextView leftDivider,
      @NonNull TextView rightDivider) {
    this.titleText = titleText;
    this.icon = icon;
    this.valueText = valueText;
    this.counterText = counterText;
    this.header = header;
    this.subtitleText = subtitleText;
    this.leftDivider = leftDivider;
    this.rightDivider = rightDivider;
  }

  public ResultRowBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull TextInputEditText inputText, @NonNull AppCompatImageView leftImage,
      @NonNull AppCompatImageView rightImage, @NonNull AppCompatImageView icon,
      @NonNull LinearLayout headerLayout, @NonNull TextView valueText,
      @NonNull TextView counterText) {
    this.titleText = titleText;
    // subtitleText receives a TextInputEditText, which is a TextView subclass. The two divider
    // fields hold AppCompatImageViews instead of TextViews here, so casts that assume the first
    // layout fail for this one.
    this.subtitleText = inputText;
    this.leftDivider = leftImage;
    this.rightDivider = rightImage;
    this.icon = icon;
    this.header = headerLayout;
    this.valueText = valueText;
    this.counterText = counterText;
  }

}
