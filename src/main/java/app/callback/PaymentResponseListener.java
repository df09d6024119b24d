/*
 * Handles the UPI payment-options reply. On status "1" the activity's upiList is refilled from the
 * response and the adapter is refreshed. Any other status shows the server's message in an error
 * dialog, and onError only dismisses the loader.
 */
package app.callback;

import com.sysara.getcoinseasily.activity.PaymentActivity;
import com.sysara.getcoinseasily.pojo.UpiModel;
import com.google.gson.Gson;

import ApiCallbacks.ApiCallback;
import JsonHelper.GsonHelper;
import app.callbacks.AppUtils;

public final class PaymentResponseListener implements ApiCallback {
    public final PaymentActivity activity;

    public PaymentResponseListener(PaymentActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Object error) {
        this.activity.loaderDialog.dismiss();
    }

    @Override
    public final void onSuccess(String response) {
        PaymentActivity activity = this.activity;
        UpiModel upiModel = GsonHelper.getGson(activity.loaderDialog).fromJson(response.toString(), UpiModel.class);
        new Gson().toJson(upiModel);

        if (upiModel.getStatus().getCode().equals("1")) {
            // The contents are replaced in place instead of assigning a new list, so anything
            // holding this list reference sees the new entries.
            activity.upiList.clear();
            activity.upiList.addAll(upiModel.getData());
            activity.adapter.notifyDataSetChanged();

        } else {
            AppUtils.showErrorDialog(activity.context, upiModel.getStatus().getMessage());
        }
    }
}
