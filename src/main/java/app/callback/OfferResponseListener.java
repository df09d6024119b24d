/*
 * Handles the offer-list reply. On status "1" the activity's offers are replaced by the server
 * list, filtered against install state, and the adapter is refreshed. Any other status shows the
 * server's message in an error dialog, and onError only dismisses the loader. Offers whose id the
 * install tracker knows are dropped. An offer whose package is installed stays only if its type is
 * not "install", and offers for packages not installed always stay. For example, given A
 * (tracked), B (installed, "install") and C (not installed), only C remains.
 */
package app.callback;

import com.sysara.getcoinseasily.activity.OfferActivity;
import com.sysara.getcoinseasily.pojo.OfferPojo;
import com.google.gson.Gson;

import ApiCallbacks.ApiCallback;
import JsonHelper.GsonHelper;
import app.callbacks.AppUtils;

import java.util.ArrayList;

public final class OfferResponseListener implements ApiCallback {
    public final OfferActivity activity;

    public OfferResponseListener(OfferActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Object error) {
        this.activity.loaderDialog.dismiss();
    }

    @Override
    public final void onSuccess(String response) {
        OfferActivity activity = this.activity;
        OfferPojo offerPojo = GsonHelper.getGson(activity.loaderDialog).fromJson(response.toString(), OfferPojo.class);
        new Gson().toJson(offerPojo);

        // Here the code is compared as the string "1", not as an int.
        if (offerPojo.getStatus().getCode().equals("1")) {
            activity.offers.clear();
            activity.offers.addAll(offerPojo.getData());

            try {
                ArrayList temp = new ArrayList();

                for (int i = 0; i < activity.offers.size(); i++) {
                    OfferPojo.DataBean bean = (OfferPojo.DataBean) activity.offers.get(i);

                    // This check comes first, so a tracked offer is dropped whatever its install
                    // state.
                    if (activity.installTracker.isTracked(bean.getId())) {
                        bean.getName();
                        continue;
                    }

                    if (AppUtils.isPackageInstalled(activity.context, bean.getAppPackage())) {
                        bean.getName();

                        if (!bean.getType().equals("install")) {
                            temp.add(activity.offers.get(i));
                        }

                    } else {
                        temp.add(activity.offers.get(i));
                    }
                }

                // The list is cleared only after the loop ends. If an exception is thrown
                // mid-loop, offers keeps the full unfiltered server list, and the adapter is still
                // notified below.
                activity.offers.clear();
                activity.offers.addAll(temp);
                activity.adapter.notifyDataSetChanged();

            } catch (Exception e) {
                e.printStackTrace();
            }

            activity.adapter.notifyDataSetChanged();

        } else {
            AppUtils.showErrorDialog(activity.context, offerPojo.getStatus().getMessage());
        }
    }
}
