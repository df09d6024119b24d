/*
 * Holds one offer row's binding and, when the adapter's clickable flag is set, routes taps on its
 * card through a ClickDispatcher that keeps a reference to this holder.
 */
package app.adapter;

import media.browser.IdResultCallback;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickDispatcher;

public final class OfferViewHolder extends RecyclerView.ViewHolder {
    public final OfferListAdapter adapter;
    public final IdResultCallback binding;

    public OfferViewHolder(OfferListAdapter adapter, IdResultCallback binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        if (adapter.clickable) {
            ((CardView) binding.actionView).setOnClickListener(new ClickDispatcher(this, 16));
        }
    }
}
