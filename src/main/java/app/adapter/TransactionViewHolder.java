/*
 * Wraps a transaction row and binds its image, status, amount, date and title texts and a title
 * layout into a TransactionBinding, throwing when any is missing so the binding is never left
 * unset.
 */
package app.adapter;

import app.views.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;

import app.databinding.TransactionBinding;

public final class TransactionViewHolder extends RecyclerView.ViewHolder {
    public final TransactionBinding binding;

    public TransactionViewHolder(View view) {
        super(view);
        // i is updated before each lookup and the first null result ends the chain, so the
        // exception reports exactly that id; e.g. a row lacking tvDate fails naming tvDate even if
        // tvTitle is also absent.
        int i = R.id.img;
        ImageView imageView = (ImageView) ViewFinder.findViewById(R.id.img, view);
        if (imageView != null) {
            i = R.id.status;
            TextView textView = (TextView) ViewFinder.findViewById(R.id.status, view);
            if (textView != null) {
                i = R.id.tvAmount;
                TextView textView2 = (TextView) ViewFinder.findViewById(R.id.tvAmount, view);
                if (textView2 != null) {
                    i = R.id.tvDate;
                    TextView textView3 = (TextView) ViewFinder.findViewById(R.id.tvDate, view);
                    if (textView3 != null) {
                        i = R.id.tvTitle;
                        TextView textView4 = (TextView) ViewFinder.findViewById(R.id.tvTitle, view);
                        if (textView4 != null) {
                            i = R.id.txt_redeem_title;
                            LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewById(R.id.txt_redeem_title, view);
                            if (linearLayout != null) {
                                // The root is cast to LinearLayout only once all six children
                                // exist, so a different root type fails here.
                                this.binding = new TransactionBinding((LinearLayout) view, imageView, textView, textView2, textView3, textView4, linearLayout);
                                return;
                            }
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
