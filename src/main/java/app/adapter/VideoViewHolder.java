/*
 * Holds one video row's binding and always routes taps on its card through a ClickDispatcher
 * referencing this holder, unlike the offer holder's optional handler.
 */
package app.adapter;

import media.browser.IdResultCallback;

import android.widget.LinearLayout;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import app.callback.ClickDispatcher;

public final class VideoViewHolder extends RecyclerView.ViewHolder {
    public final VideoListAdapter adapter;
    public final IdResultCallback binding;

    public VideoViewHolder(VideoListAdapter adapter, IdResultCallback binding) {
        super((LinearLayout) binding.root);
        this.adapter = adapter;
        this.binding = binding;
        ((CardView) binding.container).setOnClickListener(new ClickDispatcher(this, 17));
    }
}
