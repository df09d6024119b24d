/*
 * Handles the promo-code API response. Both outcomes dismiss the shared static loader. On success
 * the JSON is parsed into PromoPojo; with status code "1" the activity's promo list is refilled
 * and shown through showPromoList, and otherwise the server's message appears in an error dialog.
 */
package app.callback;

import com.sysara.getcoinseasily.activity.PromoCodeActivity;
import com.sysara.getcoinseasily.pojo.PromoPojo;
import com.google.gson.Gson;

import ApiCallbacks.ApiCallback;
import app.callbacks.AppUtils;

public final class PromoResponseListener implements ApiCallback {

    public final PromoCodeActivity activity;

    public PromoResponseListener(PromoCodeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Object error) {
        // An error only closes the loader; the user sees no message.
        PromoCodeActivity.loader.dismiss();
    }

    @Override
    public final void onSuccess(String json) {
        PromoCodeActivity.loader.dismiss();
        PromoPojo resp = new Gson().fromJson(json.toString(), PromoPojo.class);
        new Gson().toJson(resp);
        boolean success = resp.getStatus().getCode().equals("1");
        PromoCodeActivity a = this.activity;
        if (success) {
            a.promoList.clear();
            a.promoList.addAll(resp.getData());
            PromoCodeActivity.showPromoList(a);
        } else {
            AppUtils.showErrorDialog(a.context, resp.getStatus().getMessage());
        }
    }
}
