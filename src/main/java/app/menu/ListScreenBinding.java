/*
 * Binds screens whose layout includes a header. bind throws a NullPointerException naming the
 * header id when the header is absent; otherwise it wraps the header through HeaderBinding.bind.
 * The list, loading and code-input views are looked up without any check, so bind succeeds on
 * every layout that has a header. The header field holds that HeaderBinding.
 */
package app.menu;

import android.view.View;

import app.views.ViewFinder;

import com.sysara.getcoinseasily.R;

import views.HeaderBinding;

/**
 * Binding of the earning screens built from a header include and a few named views: the list
 * (recyclerView), the footer loader of a paged list (loadingLayout) and the promo code input,
 * which the screens' listeners read as input and as codeInput. The header is required; a view
 * that a layout does not hold is null. Fields are typed View or Object; callers cast.
 */
public final class ListScreenBinding {
    public final View root;
    public final Object header;
    public final View recyclerView;
    public final View loadingLayout;
    public final View input;
    public final View codeInput;

    private ListScreenBinding(View root, HeaderBinding header, View recyclerView, View loadingLayout, View input) {
        this.root = root;
        this.header = header;
        this.recyclerView = recyclerView;
        this.loadingLayout = loadingLayout;
        // The chained assignment stores the view found by R.id.codeInput in both fields, so input
        // and codeInput always name the same object.
        this.input = this.codeInput = input;
    }

    public static ListScreenBinding bind(View root) {
        View header = ViewFinder.findById(R.id.header, root);
        if (header == null) {
            throw new NullPointerException("Missing required view with ID: "
                    .concat(root.getResources().getResourceName(R.id.header)));
        }
        return new ListScreenBinding(root, HeaderBinding.bind(header), ViewFinder.findById(R.id.recyclerView, root),
                ViewFinder.findById(R.id.loadingLayout, root), ViewFinder.findById(R.id.codeInput, root));
    }
}
