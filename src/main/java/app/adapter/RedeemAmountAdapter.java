/*
 * Lists redeem amount options: each row shows the coin cost, an image loaded with Glide and a
 * rupee amount, and a tap hands the row's DataBean to a ClickRouter together with this adapter.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.pojo.ModelRedeemOptionAmount;

import app.callback.ClickRouter;
import AppConfig.PrefsHelper;

import java.util.ArrayList;
import java.util.List;

public final class RedeemAmountAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    /**
     * Stored as passed, not copied, so later changes to the caller's list show up only after a
     * notify call.
     */
    public final List<ModelRedeemOptionAmount.DataBean> items;
    public final PrefsHelper preferences;

    public RedeemAmountAdapter(FragmentActivity fragmentActivity, ArrayList<ModelRedeemOptionAmount.DataBean> arrayList) {
        this.activity = fragmentActivity;
        this.items = arrayList;
        this.preferences = new PrefsHelper(fragmentActivity);
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, final int i) {
        if (holder instanceof MethodViewHolder) {
            final MethodViewHolder methodViewHolder = (MethodViewHolder) holder;
            this.preferences.get("REDEEM_TYPE");
            final ModelRedeemOptionAmount.DataBean dataBean = (ModelRedeemOptionAmount.DataBean) this.items.get(i);
            ((TextView) methodViewHolder.binding.coinText).setText(dataBean.getAmount_coin() + " ");
            com.bumptech.glide.Glide.with(this.activity).load(dataBean.getImage()).into((ImageView) methodViewHolder.binding.image);
            ((TextView) methodViewHolder.binding.amountText).setText("Rs." + dataBean.getAmount());
            // Set on every bind so a recycled row always routes the item it currently shows,
            // replacing the listener from its previous position.
            methodViewHolder.itemView.setOnClickListener(new ClickRouter(4, this, dataBean));
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated against the parent without attaching, as RecyclerView requires;
        // MethodViewHolder then throws if the layout lacks any of its five children.
        return new MethodViewHolder(LayoutInflater.from(this.activity).inflate(R.layout.layout_redeem_option_detail_list, viewGroup, false));
    }
}
