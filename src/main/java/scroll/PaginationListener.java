/*
 * Both kinds raise currentPage by one before passing it to loadPage, so after page 1 the next call
 * is loadPage(2).
 */
package scroll;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import app.home.RedeemHistoryFragment;
import app.home.TransactionHistoryFragment;

/**
 * Loads the next page of a history list when it is scrolled to its end and the last reply had
 * items. kind 1 serves RedeemHistoryFragment, whose hasMore says the last page had items;
 * kind 2 serves TransactionHistoryFragment, whose hasMore says the same and whose refreshing flag
 * stays set until the reply arrives.
 */
public final class PaginationListener extends RecyclerView.OnScrollListener {
    private final Fragment fragment;
    private final int kind;

    public PaginationListener(Fragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
        // dy <= 0 skips upward scrolls and layout passes with no movement; canScrollVertically(1)
        // is false only once the list can go no further down.
        if (dy <= 0 || recyclerView.canScrollVertically(1)) return;
        if (kind == 1) {
            RedeemHistoryFragment history = (RedeemHistoryFragment) fragment;
            if (history.hasMore) {
                // Cleared before the request, so more scroll events at the bottom ask for nothing
                // until hasMore is true again.
                history.hasMore = false;
                history.currentPage++;
                history.loadPage(history.currentPage);
            }
        } else {
            TransactionHistoryFragment history = (TransactionHistoryFragment) fragment;
            if (history.hasMore && !history.refreshing) {
                // Here hasMore stays set and refreshing is the guard, blocking repeat requests
                // while a reply is pending.
                history.refreshing = true;
                history.currentPage++;
                history.loadPage(history.currentPage);
            }
        }
    }
}
