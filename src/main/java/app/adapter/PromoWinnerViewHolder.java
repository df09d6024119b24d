/*
 * Builds the view binding for one promo winner row: it looks up six child views in a fixed order
 * and, when all are found, stores them with the root LinearLayout in an ItemBinding that
 * PromoWinnerAdapter reads when binding. The first lookup that returns null ends the chain, and
 * the constructor throws naming that view's resource.
 */
package app.adapter;

import app.views.ViewFinder;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;

import de.hdodenhof.circleimageview.CircleImageView;

import databinding.ItemBinding;

public final class PromoWinnerViewHolder extends RecyclerView.ViewHolder {
    public final ItemBinding binding;

    public PromoWinnerViewHolder(View view) {
        super(view);
        // i is set before each lookup, so the message names the first missing ID: if cardWallet is
        // absent it names cardWallet, even if later views are missing too.
        int i = R.id.Winner_amount;
        TextView textView = (TextView) ViewFinder.findView(R.id.Winner_amount, view);
        if (textView != null) {
            i = R.id.cardWallet;
            RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(R.id.cardWallet, view);
            if (relativeLayout != null) {
                i = R.id.iv_winner_image;
                CircleImageView circleImageView = (CircleImageView) ViewFinder.findView(R.id.iv_winner_image, view);
                if (circleImageView != null) {
                    i = R.id.llofferTop;
                    LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(R.id.llofferTop, view);
                    if (linearLayout != null) {
                        i = R.id.tv_winner_title;
                        TextView textView2 = (TextView) ViewFinder.findView(R.id.tv_winner_title, view);
                        if (textView2 != null) {
                            i = R.id.view_line;
                            // view_line is kept as a plain View, so no cast can fail here.
                            View findView = ViewFinder.findView(R.id.view_line, view);
                            if (findView != null) {
                                // The cast requires the row layout's root to be a LinearLayout.
                                this.binding = new ItemBinding((LinearLayout) view, textView, relativeLayout, circleImageView, linearLayout, textView2, findView);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the tracked ID into its
        // full resource name.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
