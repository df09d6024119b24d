package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.bindings.RowBinding;

/**
 * Wraps a UPI row binding whose root LinearLayout becomes the item view.
 */
public final class UpiViewHolder extends RecyclerView.ViewHolder {
    public final RowBinding binding;

    public UpiViewHolder(RowBinding binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
