package app.adapter;

import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import views.Channel;

/**
 * Wraps a Channel binding whose root LinearLayout becomes the item view.
 */
public final class UpiViewHolder extends RecyclerView.ViewHolder {
    public final Channel binding;

    public UpiViewHolder(Channel binding) {
        super((LinearLayout) binding.root);
        this.binding = binding;
    }
}
