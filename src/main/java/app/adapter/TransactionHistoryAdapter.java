/*
 * Shows transaction history as rows of amount, creation date and title. onCreateViewHolder builds
 * every row as a TransactionViewHolder2 from layout_transaction_list. onBindViewHolder fills it
 * from the TransactionHistoryPojo.DataBean at the same position in items, a list held by reference
 * from the caller.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.pojo.TransactionHistoryPojo;

import java.util.List;

public final class TransactionHistoryAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final List items;

    public TransactionHistoryAdapter(Activity activity, List list) {
        this.activity = activity;
        this.items = list;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        // A row is bound only when its view type is not 1 and its holder is a
        // TransactionViewHolder2; otherwise it stays as created.
        if (getItemViewType(i) != 1 && (viewHolder instanceof TransactionViewHolder2)) {
            try {
                TransactionViewHolder2 transactionViewHolder2 = (TransactionViewHolder2) viewHolder;
                TransactionHistoryPojo.DataBean dataBean = (TransactionHistoryPojo.DataBean) this.items.get(i);
                ((TextView) transactionViewHolder2.binding.amount).setText(dataBean.getAmount());
                ((TextView) transactionViewHolder2.binding.date).setText(dataBean.getCreated_date());
                ((TextView) transactionViewHolder2.binding.title).setText(dataBean.getTitle());
            } catch (Exception e) {
                // A wrong entry type or a failing getter is only logged, so the row keeps its
                // earlier text.
                e.printStackTrace();
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.layout_transaction_list, viewGroup, false);
        return new TransactionViewHolder2(inflate);
    }
}
