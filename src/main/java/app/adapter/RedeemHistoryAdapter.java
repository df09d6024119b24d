/*
 * Shows redeem history as rows of amount, date, method and a colored status, in a list that may
 * also hold NativeBannerAdView entries. getItemViewType marks ad entries as type 1 and all others
 * as type 2. onBindViewHolder fills only type 2 rows from RedeemHistoryPojo.DataBean and leaves
 * type 1 rows untouched. Every row is created from layout_redeem_history_list as a
 * TransactionViewHolder.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.pojo.RedeemHistoryPojo;
import com.facebook.ads.NativeBannerAdView;

import java.util.ArrayList;
import java.util.List;

public final class RedeemHistoryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Holds both ad views and DataBean entries, which is why binding checks the view type before
     * casting.
     */
    public final List items;

    public RedeemHistoryAdapter(Activity activity, ArrayList arrayList) {
        this.activity = activity;
        this.items = arrayList;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemViewType(int i) {
        // Example: a list of [DataBean, NativeBannerAdView, DataBean] yields types 2, 1, 2.
        return this.items.get(i) instanceof NativeBannerAdView ? 1 : 2;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        if (getItemViewType(i) != 1) {
            try {
                if (viewHolder instanceof TransactionViewHolder) {
                    TransactionViewHolder transactionViewHolder = (TransactionViewHolder) viewHolder;
                    RedeemHistoryPojo.DataBean dataBean = (RedeemHistoryPojo.DataBean) this.items.get(i);
                    ((TextView) transactionViewHolder.binding.amount).setText(dataBean.getAmount());
                    ((TextView) transactionViewHolder.binding.detail).setText(dataBean.getCreatedDate());
                    ((TextView) transactionViewHolder.binding.method).setText(dataBean.getMethod());
                    // Status "0" shows Pending, "1" Success and "2" Failed, each in its own color;
                    // any other value leaves the status text and color as they were.
                    if (dataBean.getStatus().equals("0")) {
                        ((TextView) transactionViewHolder.binding.value).setText("Pending");
                        ((TextView) transactionViewHolder.binding.value).setTextColor(this.activity.getResources().getColor(R.color.redeem_pending));
                    } else if (dataBean.getStatus().equals("1")) {
                        ((TextView) transactionViewHolder.binding.value).setText("Success");
                        ((TextView) transactionViewHolder.binding.value).setTextColor(this.activity.getResources().getColor(R.color.redeem_success));
                    } else if (dataBean.getStatus().equals("2")) {
                        ((TextView) transactionViewHolder.binding.value).setText("Failed");
                        ((TextView) transactionViewHolder.binding.value).setTextColor(this.activity.getResources().getColor(R.color.redeem_failed));
                    }
                }
            } catch (Exception e) {
                // A null status or a non-DataBean entry in a type 2 slot throws and is only logged
                // here.
                e.printStackTrace();
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // attachToRoot is false because RecyclerView adds the row to the list itself.
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.layout_redeem_history_list, viewGroup, false);
        return new TransactionViewHolder(inflate);
    }
}
