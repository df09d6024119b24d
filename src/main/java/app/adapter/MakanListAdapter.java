/*
 * Lists MakanListData entries as tappable rows with a text line and a background image, and drives
 * paging of the hosting list screen. Rows come from items, which starts empty and is filled by
 * outside code through the public field. Binding the last row of a list whose size is a multiple
 * of 20 turns the screen's paging state on, recomputes its page count from the screen's own item
 * list, shows its loading layout and calls loadNextPage.
 */
package app.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.MakanDekhoListActivity;
import com.sysara.getcoinseasily.model.MakanListData;

import java.util.ArrayList;

import app.callback.ClickRouter;
import app.callback.MakanDekhoHolder;

public final class MakanListAdapter extends RecyclerView.Adapter {
    public final Activity activity;
    public final MakanDekhoHolder itemListener;
    /**
     * Starts empty, so getItemCount returns 0 until outside code adds entries.
     */
    public final ArrayList items = new ArrayList();
    public final MakanDekhoHolder pagingListener;

    public MakanListAdapter(Activity activity, MakanDekhoHolder itemListener, MakanDekhoHolder pagingListener) {
        this.activity = activity;
        this.itemListener = itemListener;
        this.pagingListener = pagingListener;
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final int getItemCount() {
        return this.items.size();
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int i) {
        ArrayList arrayList = this.items;
        if (viewHolder instanceof CategoryViewHolder) {
            try {
                CategoryViewHolder holder = (CategoryViewHolder) viewHolder;
                MakanListData data = (MakanListData) arrayList.get(i);
                holder.binding.labelText.setText(data.getShayari());
                Glide.with(this.activity.getApplicationContext()).load(data.getBackgroundImage()).into((ImageView) holder.binding.middleDivider);
                ((LinearLayout) holder.binding.bottomDivider).setOnClickListener(new ClickRouter(3, this, data));
            } catch (Exception e) {
                // Bind errors are only logged; the paging check below still runs for this
                // position.
                e.printStackTrace();
            }
            // Load the next page once the last item of a full page of 20 is bound
            if (i == 0 || i != arrayList.size() - 1 || (i + 1) % 20 != 0) {
                return;
            }
            // Example: with 40 items, binding position 39 passes (39 is the last index and 40 % 20
            // == 0); with 35 items, last position 34 fails since 35 % 20 == 15; position 0 never
            // triggers.
            MakanDekhoListActivity makanDekhoListActivity = this.pagingListener.activity;
            makanDekhoListActivity.hasMore = true;
            makanDekhoListActivity.pageCount = 0;
            // The page count comes from the activity's items, not this adapter's: 40 there gives
            // 2, while fewer than 20 gives 0, which skips the load below.
            makanDekhoListActivity.pageCount = makanDekhoListActivity.items.size() / 20;
            if (makanDekhoListActivity.pageCount != 0) {
                if (makanDekhoListActivity.hasMore) {
                    ((RelativeLayout) makanDekhoListActivity.binding.loadingLayout).setVisibility(View.VISIBLE);
                }
                makanDekhoListActivity.loadNextPage();
            }
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View inflate = LayoutInflater.from(this.activity).inflate(R.layout.layout_makan_list, viewGroup, false);
        return new CategoryViewHolder(inflate);
    }
}
