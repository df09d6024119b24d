/*
 * Holds the views of a list screen with a header, a pull-to-refresh wrapper around a RecyclerView,
 * and a text view. Each is set once by the constructor, and two of them are exposed under two
 * names.
 */
package app.menu;

import views.HeaderBinding;

import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public final class RecyclerScreenBinding {

    public final RelativeLayout rootLayout;

    public final HeaderBinding header;

    public final RecyclerView recyclerView;

    public final SwipeRefreshLayout swipeRefreshLayout;

    public final TextView textView;

    /**
     * The header and the refresh layout under the names the history fragments read them by.
     */
    public final HeaderBinding headerBinding;

    public final SwipeRefreshLayout refreshLayout;

    /**
     * The int parameter is not read. The header and the refresh layout are each assigned to two
     * fields, so both names refer to the same object and a change made through one is seen through
     * the other.
     */
    public RecyclerScreenBinding(RelativeLayout relativeLayout, HeaderBinding header, RecyclerView recyclerView, SwipeRefreshLayout swipeRefreshLayout, TextView textView, int i) {
        this.rootLayout = relativeLayout;
        this.header = header;
        this.recyclerView = recyclerView;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.textView = textView;
        this.headerBinding = header;
        this.refreshLayout = swipeRefreshLayout;
    }
}
