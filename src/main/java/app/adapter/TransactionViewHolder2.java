/*
 * Builds the view binding for one transaction row: it looks up eight child views in a fixed order,
 * from img through txt_title. When all are found it stores them with the root RelativeLayout in a
 * HeaderBinding, whose amount, date and title fields TransactionHistoryAdapter fills. The first
 * lookup that returns null ends the chain, and the constructor throws naming that view's resource.
 */
package app.adapter;

import views.HeaderBinding;
import app.views.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;

public final class TransactionViewHolder2 extends RecyclerView.ViewHolder {
    public final HeaderBinding binding;

    public TransactionViewHolder2(View view) {
        super(view);
        // i is reassigned before each lookup, so the message names the first missing view: with
        // txt_coin absent it names txt_coin and never checks txt_date or txt_title.
        int i = R.id.img;
        ImageView imageView = (ImageView) ViewFinder.findView(R.id.img, view);
        if (imageView != null) {
            i = R.id.lin_1;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findView(R.id.lin_1, view);
            if (linearLayout != null) {
                i = R.id.lin_coin;
                LinearLayout linearLayout2 = (LinearLayout) ViewFinder.findView(R.id.lin_coin, view);
                if (linearLayout2 != null) {
                    i = R.id.rel_th;
                    RelativeLayout relativeLayout = (RelativeLayout) ViewFinder.findView(R.id.rel_th, view);
                    if (relativeLayout != null) {
                        i = R.id.txt;
                        TextView textView = (TextView) ViewFinder.findView(R.id.txt, view);
                        if (textView != null) {
                            i = R.id.txt_coin;
                            TextView textView2 = (TextView) ViewFinder.findView(R.id.txt_coin, view);
                            if (textView2 != null) {
                                i = R.id.txt_date;
                                TextView textView3 = (TextView) ViewFinder.findView(R.id.txt_date, view);
                                if (textView3 != null) {
                                    i = R.id.txt_title;
                                    TextView textView4 = (TextView) ViewFinder.findView(R.id.txt_title, view);
                                    if (textView4 != null) {
                                        // The root cast requires the row layout's top view to be a
                                        // RelativeLayout.
                                        this.binding = new HeaderBinding((RelativeLayout) view, imageView, linearLayout, linearLayout2, relativeLayout, textView, textView2, textView3, textView4, 6);
                                        return;
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null; getResourceName turns the tracked ID into its
        // full resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
