/*
 * Shows promo-code winners as rows of name, amount and a round photo. onCreateViewHolder builds
 * each row as a PromoWinnerViewHolder from promo_code_winner_list_item. onBindViewHolder fills it
 * from the PromoPojo.DataBean at the same position in items, a list held by reference from the
 * caller.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.PromoCodeActivity;
import com.sysara.getcoinseasily.pojo.PromoPojo;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;

public final class PromoWinnerAdapter extends RecyclerView.Adapter {
    public final Context context;
    public final ArrayList items;

    public PromoWinnerAdapter(PromoCodeActivity promoCodeActivity, ArrayList arrayList) {
        this.context = promoCodeActivity;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) == 1) {
            JsonHelper.GsonHelper.bindAdView(viewHolder);
            return;
        }
        try {
            PromoWinnerViewHolder holder = (PromoWinnerViewHolder) viewHolder;
            // The amount is shown with "Rs." appended and no space, so an amount of 50 reads
            // "50Rs.".
            PromoPojo.DataBean dataBean = (PromoPojo.DataBean) this.items.get(i);
            ((TextView) holder.binding.name).setText(dataBean.getName());
            ((TextView) holder.binding.value).setText(dataBean.getAmount() + "Rs.");
            // The stored context is the activity, so Glide ties this image load to that activity's
            // lifecycle.
            Glide.with(this.context).load(dataBean.getImage()).into((CircleImageView) holder.binding.detail);
        } catch (Exception e) {
            // Any bind failure is only logged, leaving the row's previous content.
            e.printStackTrace();
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.context).inflate(R.layout.promo_code_winner_list_item, viewGroup, false);
        return new PromoWinnerViewHolder(inflate);
    }
}
