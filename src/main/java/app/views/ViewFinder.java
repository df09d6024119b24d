/*
 * Searches root's children, each with its own subtree, for a view with the given id.
 */
package app.views;

import android.view.View;
import android.view.ViewGroup;

/**
 * Finds a view by id among the descendants of root (root itself is not matched), the way a view
 * binding looks up its views. Returns null when no such view exists; the four names are the forms
 * that the bindings call.
 */
public final class ViewFinder {

    private ViewFinder() {
    }

    public static View findById(int id, View root) {
        // A plain view has no children, so it always gives null.
        if (!(root instanceof ViewGroup)) return null;
        ViewGroup group = (ViewGroup) root;
        for (int i = 0; i < group.getChildCount(); i++) {
            // Children are tried in order, and each child's findViewById matches the child itself
            // or one of its descendants; the first hit wins.
            View found = group.getChildAt(i).findViewById(id);
            if (found != null) return found;
        }
        return null;
    }

    public static View findViewById(int id, View root) {
        return findById(id, root);
    }

    public static View findView(int id, View root) {
        return findById(id, root);
    }

    public static View find(int id, View root) {
        return findById(id, root);
    }
}
