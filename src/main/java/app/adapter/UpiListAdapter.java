/*
 * Lists UPI handles, one text row per UpiModel.Datum, and gives each row a click listener that
 * carries the adapter, its holder and the bound position. Every view type gets the same
 * single-text row built in onCreateViewHolder.
 */
package app.adapter;

import app.views.ViewFinder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.pojo.UpiModel;
import com.facebook.ads.NativeBannerAdView;

import app.bindings.RowBinding;
import app.callbacks.CallbackDispatcher;

import java.util.ArrayList;

public final class UpiListAdapter extends RecyclerView.Adapter {
    public final ArrayList items;
    public final CallbackDispatcher clickListener;

    public UpiListAdapter(ArrayList arrayList, Boolean bool, CallbackDispatcher listener) {
        this.items = arrayList;
        this.clickListener = listener;
        bool.booleanValue();
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final int getItemViewType(int i) {
        // Type 1 marks NativeBannerAdView entries; neither creation nor binding branches on it.
        return this.items.get(i) instanceof NativeBannerAdView ? 1 : 2;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder instanceof UpiViewHolder) {
            try {
                UpiViewHolder upiViewHolder = (UpiViewHolder) holder;
                // Any entry that is not a Datum makes this cast throw; the catch prints it and the
                // row keeps its earlier text and listener.
                UpiModel.Datum datum = (UpiModel.Datum) this.items.get(i);
                ((TextView) upiViewHolder.binding.label).setText(datum.getHandle());
                ((LinearLayout) upiViewHolder.binding.row).setOnClickListener(new UpiItemClickListener(this, upiViewHolder, i));
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.layout_upi_list, null, false);
        LinearLayout linearLayout = (LinearLayout) view;
        TextView upiText = (TextView) ViewFinder.findViewById(R.id.tvUpi, view);
        if (upiText == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.tvUpi)));
        }
        // The root LinearLayout fills both the root and row slots, so the whole row is the click
        // target.
        RowBinding binding = new RowBinding(linearLayout, linearLayout, upiText, 21);
        return new UpiViewHolder(binding);
    }
}
