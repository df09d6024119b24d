/*
 * Keeps three of the six views passed in; root, freeCoin and view are not stored, so a caller that
 * needs them must hold them itself.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * Binding of a redeem amount row: the method image, the coin text (method) and the rupee amount
 * text (text_method). Fields are typed Object; callers cast.
 */
public final class ServiceCodes {
    public final Object image;
    public final Object coinText;
    public final Object amountText;

    public ServiceCodes(RelativeLayout root, LinearLayout freeCoin, ImageView image, TextView method, TextView textMethod, View view) {
        this.image = image;
        this.coinText = method;
        this.amountText = textMethod;
    }
}
