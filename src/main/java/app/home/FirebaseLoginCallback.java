/*
 * Finishes a Firebase id lookup for FragmentHome. On success it adds the id to the caller's
 * parameter map under firebase_id. It then posts the map through CallApi with request code 1005 if
 * the network is available, or opens NoNetworkActivity if not. caseIndex picks between two
 * variants that differ in the response callback, in whether progress is shown here, and in which
 * object starts NoNetworkActivity.
 */
package app.home;

import android.content.Intent;

import com.sysara.getcoinseasily.activity.NoNetworkActivity;
import com.sysara.getcoinseasily.activity.fragment.FragmentHome;
import com.sysara.getcoinseasily.ads.CommanListener;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.HashMap;

/**
 * Receives the Firebase id and posts the collected parameters to the API.
 */
public final class FirebaseLoginCallback implements CommanListener {
    public final int caseIndex;
    public final FragmentHome fragment;
    public final HashMap params;

    public FirebaseLoginCallback(FragmentHome fragment, HashMap paramHashmap, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
        this.params = paramHashmap;
    }

    @Override
    public final void result(Object result, boolean isSuccess) {
        HashMap params = this.params;
        FragmentHome home = this.fragment;
        // Index 0 shows progress itself and answers with HomeAdCallback. Any other value leaves
        // progress to the caller, as SpinBonusAdListener does before passing 1, and uses
        // HomeAdResponseCallback.
        switch (this.caseIndex) {
            case 0:
                {
                    String firebaseId = (String) result;
                    if (isSuccess) {
                        params.put("firebase_id", firebaseId);
                    }
                    // A failed lookup still posts the map, just without firebase_id; exceptions
                    // from the network check or the call are printed and swallowed.
                    try {
                        if (app.callbacks.AppUtils.isNetworkAvailable(home.activity)) {
                            home.progressHelper.show();
                            new CallApi().handleData(home.activity, 1005, params, new HomeAdCallback(home));
                        } else {
                            home.startActivity(new Intent(home.activity, NoNetworkActivity.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
            default:
                {
                    String firebaseId = (String) result;
                    if (isSuccess) {
                        params.put("firebase_id", firebaseId);
                    }
                    try {
                        if (app.callbacks.AppUtils.isNetworkAvailable(home.activity)) {
                            new CallApi().handleData(home.activity, 1005, params, new HomeAdResponseCallback(home));
                        } else {
                            home.activity.startActivity(new Intent(home.activity, NoNetworkActivity.class));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return;
                }
        }
    }
}
