/*
 * root, image and titleLayout are not stored, so only the four text views can be reached through
 * it; tvTitle is the one kept as method.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of a redeem history row: amount, date (detail), method and status (value). Fields are
 * typed Object; callers cast.
 */
public final class TransactionBinding {
    public final Object value;
    public final Object amount;
    public final Object detail;
    public final Object method;

    public TransactionBinding(LinearLayout root, ImageView image, TextView status, TextView tvAmount, TextView tvDate,
                              TextView tvTitle, LinearLayout titleLayout) {
        this.value = status;
        this.amount = tvAmount;
        this.detail = tvDate;
        this.method = tvTitle;
    }
}
