/*
 * Holds the withdraw screen's views as untyped fields for callers to cast. The chained assignments
 * make recyclerView the same object as redeemList and refreshLayout the same as swipeRefresh, so
 * either name reaches one view. nativeAdFrame and nativeAdLayout are taken but not stored.
 */
package app.bindings;

import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import views.HeaderBinding;

/**
 * Binding of R.layout.fragment_withdraw. The refresh layout and the list are also read as
 * refreshLayout and recyclerView.
 */
public final class WithdrawBinding {
    public final Object root;
    public final Object header;
    public final Object howToButton;
    public final Object redeemList;
    public final Object recyclerView;
    public final Object swipeRefresh;
    public final Object refreshLayout;

    public WithdrawBinding(RelativeLayout root, HeaderBinding header, ImageView howToButton, FrameLayout nativeAdFrame,
                           RecyclerView redeemList, RelativeLayout nativeAdLayout, SwipeRefreshLayout swipeRefresh) {
        this.root = root;
        this.header = header;
        this.howToButton = howToButton;
        this.redeemList = this.recyclerView = redeemList;
        this.swipeRefresh = this.refreshLayout = swipeRefresh;
    }
}
