/*
 * Wraps a category row view and builds a SeparatorBinding from its image, share layout and title
 * children, failing fast when the layout lacks any of them.
 */
package app.adapter;

import app.views.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;

import app.menu.SeparatorBinding;

public final class CategoryViewHolder extends RecyclerView.ViewHolder {
    public final SeparatorBinding binding;

    public CategoryViewHolder(View view) {
        super(view);
        // The root is cast before any lookup, so a root that is not a ConstraintLayout throws
        // ClassCastException even if every child exists.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i always holds the id currently being looked up, so the exception below names the first
        // missing child.
        int i = R.id.iv_category;
        ImageView imageView = (ImageView) ViewFinder.findViewById(R.id.iv_category, view);
        if (imageView != null) {
            i = R.id.ll_share;
            LinearLayout linearLayout = (LinearLayout) ViewFinder.findViewById(R.id.ll_share, view);
            if (linearLayout != null) {
                i = R.id.tv_title;
                TextView textView = (TextView) ViewFinder.findViewById(R.id.tv_title, view);
                if (textView != null) {
                    this.binding = new SeparatorBinding(constraintLayout, imageView, linearLayout, textView);
                    return;
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
