/*
 * Shows a list of MakanDekhoCategoryData items as tappable rows with a title and a logo.
 * onCreateViewHolder inflates layout_makan_dekho_category into a CategoryViewHolder2.
 * onBindViewHolder reads the item at the position, sets the title, loads the logo with Glide and
 * attaches a ClickRouter in mode 2 that carries this adapter and the item, so a tap is routed with
 * the tapped data.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.MakanDekhoActivity;
import com.sysara.getcoinseasily.model.MakanDekhoCategoryData;

import java.util.ArrayList;

import app.callback.ClickRouter;
import app.callbacks.CallbackDispatcher;

public final class MakanDekhoCategoryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final CallbackDispatcher categoryListener;
    /**
     * Held by reference, so getItemCount reports the caller's current list size once RecyclerView
     * is notified of changes.
     */
    public final ArrayList categories;

    public MakanDekhoCategoryAdapter(MakanDekhoActivity makanDekhoActivity, ArrayList arrayList, CallbackDispatcher listener) {
        this.activity = makanDekhoActivity;
        this.categoryListener = listener;
        this.categories = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.categories.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (viewHolder instanceof CategoryViewHolder2) {
            try {
                CategoryViewHolder2 categoryViewHolder2 = (CategoryViewHolder2) viewHolder;
                MakanDekhoCategoryData data = (MakanDekhoCategoryData) this.categories.get(i);
                ((TextView) categoryViewHolder2.binding.state).setText(data.getTitle());
                // The application context ties the image request to the app rather than to the
                // activity's lifecycle.
                Glide.with(this.activity.getApplicationContext()).load(data.getLogo()).into((ImageView) categoryViewHolder2.binding.pending);
                ((ConstraintLayout) categoryViewHolder2.binding.context).setOnClickListener(new ClickRouter(2, this, data));
            } catch (Exception e) {
                // A failed bind, such as an entry that is not MakanDekhoCategoryData, is only
                // logged, and the row keeps what it showed before.
                e.printStackTrace();
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView attaches the row itself; the parent only
        // resolves layout params.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.layout_makan_dekho_category, viewGroup, false);
        return new CategoryViewHolder2(inflate);
    }
}
