/*
 * Wraps one category row: it finds the category image and title views in the row's root
 * ConstraintLayout and packs them into an ActionModeWrapper for the category adapter, throwing at
 * construction if either view is absent.
 */
package app.adapter;

import app.views.ViewFinder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;

import app.ui.ActionModeWrapper;

public final class CategoryViewHolder2 extends RecyclerView.ViewHolder {
    public final ActionModeWrapper binding;

    public CategoryViewHolder2(View view) {
        super(view);
        // The cast throws ClassCastException if the inflated layout's root is not a
        // ConstraintLayout.
        ConstraintLayout constraintLayout = (ConstraintLayout) view;
        // i is set before each lookup, so if tv_title is missing the exception names tv_title, not
        // iv_category.
        int i = R.id.iv_category;
        ImageView imageView = (ImageView) ViewFinder.findView(R.id.iv_category, view);
        if (imageView != null) {
            i = R.id.tv_title;
            TextView textView = (TextView) ViewFinder.findView(R.id.tv_title, view);
            if (textView != null) {
                this.binding = new ActionModeWrapper(constraintLayout, constraintLayout, imageView, textView, 10);
                return;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
