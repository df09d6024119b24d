/*
 * Loads the home screen's offer list and filters it. A reply with status "1" replaces
 * home.offerList with the returned data. It then keeps an offer only if its id is not stored as
 * true in preferences, and only if it is not an "install" offer for a package already on the
 * device. Other statuses show the server message in an error dialog.
 */
package app.home;

import android.os.Handler;

import ApiCallbacks.ApiCallback;
import JsonHelper.GsonHelper;
import app.compat.CallbackRunnable;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.activity.fragment.FragmentHome;
import com.sysara.getcoinseasily.pojo.OfferPojo;
import com.google.gson.Gson;

import java.util.ArrayList;

public final class OfferListCallback implements ApiCallback {

    public final FragmentHome home;

    public OfferListCallback(FragmentHome home) {
        this.home = home;
    }

    @Override
    public void onSuccess(String response) {
        home.offer = GsonHelper.getGson(home.progressHelper).fromJson(response.toString(), OfferPojo.class);
        new Gson().toJson(home.offer);
        if (home.offer.getStatus().getCode().equals("1")) {
            home.offerList.clear();
            home.offerList.addAll(home.offer.getData());
            try {
                // Kept offers are collected in a separate list, so home.offerList is not changed
                // while it is being walked.
                ArrayList models = new ArrayList<>();
                int i = 0;
                while (i < home.offerList.size()) {
                    OfferPojo.DataBean offerModel = (OfferPojo.DataBean) home.offerList.get(i);
                    // An offer whose id is stored as true in app preferences is left out.
                    if (home.appPrefs.getBoolean(offerModel.getId())) {
                        offerModel.getName();
                    } else {
                        if (AppUtils.isPackageInstalled(home.activity, offerModel.getAppPackage())) {
                            offerModel.getName();
                            // An installed app's offer stays unless its type is "install"; for
                            // example, a non-install offer for an installed package is kept.
                            if (!offerModel.getType().equals("install")) {
                                models.add(home.offerList.get(i));
                            }
                        } else {
                            models.add(home.offerList.get(i));
                        }
                    }
                    i++;
                }
                home.offerList.clear();
                home.offerList.addAll(models);
                // Returning here skips the error dialog, which is reached only when the status is
                // not "1".
                return;
            } catch (Exception e) {
                e.printStackTrace();
                throw null;
            }
        }
        AppUtils.showErrorDialog(home.activity, home.offer.getStatus().getMessage());
    }

    @Override
    public void onError(Object error) {

        home.progressHelper.dismiss();
        // After dismissing the indicator, CallbackRunnable with code 13 is posted to the current
        // thread's looper to run after 1000 ms.
        new Handler().postDelayed(new CallbackRunnable(home, 13), 1000);


    }
}
