/*
 * Groups the widgets of a screen made of a header, a title and four cells; the constructor copies
 * them one for one into final fields.
 */
package app.menu;

import views.HeaderBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

public final class GridBinding {
  public final RelativeLayout rootLayout;
  public final HeaderBinding headerBinding;
  public final TextView titleText;
  public final RelativeLayout topLeftCell;
  public final RelativeLayout topRightCell;
  public final RelativeLayout bottomLeftCell;
  public final RelativeLayout bottomRightCell;

  /**
   * rootView and rootLayout are separate parameters. Only rootLayout is kept, so rootView is not
   * reachable from the binding after construction.
   */
  public GridBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rootLayout,
      @NonNull HeaderBinding headerBinding, @NonNull TextView titleText,
      @NonNull RelativeLayout topLeftCell, @NonNull RelativeLayout topRightCell,
      @NonNull RelativeLayout bottomLeftCell, @NonNull RelativeLayout bottomRightCell) {
    this.rootLayout = rootLayout;
    this.headerBinding = headerBinding;
    this.titleText = titleText;
    this.topLeftCell = topLeftCell;
    this.topRightCell = topRightCell;
    this.bottomLeftCell = bottomLeftCell;
    this.bottomRightCell = bottomRightCell;
  }

}
