/*
 * Holds the views of a promo code winner row after inflation. The constructor keeps three of the
 * seven views it receives.
 */
package databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Binding of a promo code winner row: name, amount (value) and picture (detail). Fields are typed
 * Object; callers cast.
 */
public final class ItemBinding {
    /**
     * Typed as Object, so callers cast value to TextView, detail to CircleImageView and name to
     * TextView, matching the constructor.
     */
    public final Object value;
    public final Object detail;
    public final Object name;

    public ItemBinding(LinearLayout root, TextView winnerAmount, RelativeLayout cardWallet, CircleImageView winnerImage,
                       LinearLayout offerTop, TextView winnerTitle, View viewLine) {
        // value is the amount view, detail the picture and name the title, and callers depend on
        // this mapping.
        this.value = winnerAmount;
        this.detail = winnerImage;
        this.name = winnerTitle;
    }
}
