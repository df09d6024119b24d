/*
 * Wraps a redeem-option row and binds five required children into a ServiceCodes holder;
 * construction throws rather than leaving binding unset when any child is absent.
 */
package app.adapter;

import app.views.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;

import app.databinding.ServiceCodes;

public final class MethodViewHolder extends RecyclerView.ViewHolder {
    public final ServiceCodes binding;

    public MethodViewHolder(View view) {
        super(view);
        // Each lookup first stores its id in i; a null result drops to the throw, which reports
        // that id by resource name, e.g. a layout without text_method fails naming text_method.
        int i = R.id.freeCoin;
        LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewById(R.id.freeCoin, view);
        if (linearLayout != null) {
            i = R.id.img;
            ImageView imageView = (ImageView) ViewFinder.findViewById(R.id.img, view);
            if (imageView != null) {
                i = R.id.method;
                TextView textView = (TextView) ViewFinder.findViewById(R.id.method, view);
                if (textView != null) {
                    i = R.id.text_method;
                    TextView textView2 = (TextView) ViewFinder.findViewById(R.id.text_method, view);
                    if (textView2 != null) {
                        i = R.id.view;
                        View view2 = ViewFinder.findViewById(R.id.view, view);
                        if (view2 != null) {
                            // The root is cast to RelativeLayout only after all five children are
                            // found, so a wrong root type surfaces here as ClassCastException.
                            this.binding = new ServiceCodes((RelativeLayout) view, linearLayout, imageView, textView, textView2, view2);
                            return;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
