/*
 * Fills the withdraw screen with the amounts that can be redeemed. Both reply paths first stop the
 * pull-to-refresh spinner and dismiss the progress dialog. A reply with status "1" replaces the
 * owner's items and sets a new RedeemAmountAdapter on the list. Other statuses show the server
 * message.
 */
package app.home;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.adapter.RedeemAmountAdapter;
import ApiCallbacks.ApiCallback;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.activity.fragment.WithdrawFragment;
import com.sysara.getcoinseasily.pojo.ModelRedeemOptionAmount;
import com.google.gson.Gson;

public final class RedeemOptionsCallback implements ApiCallback {

    public final WithdrawFragment owner;

    public RedeemOptionsCallback(WithdrawFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onSuccess(String response) {
        ((SwipeRefreshLayout) owner.binding.refreshLayout).setRefreshing(false);
        owner.progressDialog.dismiss();
        try {
            // Parsing uses a plain Gson rather than GsonHelper, so any parse exception lands in
            // the catch below and is only logged.
            ModelRedeemOptionAmount redeemOptionsModel = new Gson().fromJson(response.toString(), ModelRedeemOptionAmount.class);
            if (redeemOptionsModel.getStatus().getCode().equals("1")) {
                owner.items.clear();
                owner.items.addAll(redeemOptionsModel.getData());
                // A new adapter is built on each reply, wrapping the owner's items list, which was
                // just refilled in place.
                RedeemAmountAdapter adapter = new RedeemAmountAdapter(owner.activity, owner.items);
                ((RecyclerView) owner.binding.recyclerView).setAdapter(adapter);
            } else {
                AppUtils.showErrorDialog(owner.activity, redeemOptionsModel.getStatus().getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }

    @Override
    public void onError(Object error) {
        ((SwipeRefreshLayout) owner.binding.refreshLayout).setRefreshing(false);
        // An error, like a success, stops the spinner and dismisses the dialog first, so neither
        // stays visible behind the error dialog.
        owner.progressDialog.dismiss();
        AppUtils.showErrorDialog(owner.activity, error.toString());
    }
}
