/*
 * Posts an offer's credit to the server after its coins are saved, or opens the no-network screen
 * when offline.
 */
package app.view;

import android.app.Activity;
import android.content.Intent;

import app.callback.OfferCheckCallback;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.activity.NoNetworkActivity;
import com.sysara.getcoinseasily.ads.CommanListener;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.HashMap;

/**
 * Told when the coins of a finished offer are saved to Firebase: adds the saved key as firebase_id
 * and posts the credit (request 1005), whose reply OfferCheckCallback shows. owner and activity
 * are the offer detail screen.
 */
public final class OwnerListener implements CommanListener<Object> {
    public final Activity owner;
    public final Activity activity;
    private final HashMap<String, String> map;

    public OwnerListener(Activity owner, HashMap<String, String> map) {
        // Both fields hold the same screen.
        this.owner = this.activity = owner;
        this.map = map;
    }

    @Override
    public void result(Object key, boolean isSuccess) {
        // A failed save adds no firebase_id but the credit is still posted; the map is the
        // caller's own, so it gains the key too.
        if (isSuccess) map.put("firebase_id", (String) key);
        // Anything thrown by the network check or the call is printed and dropped.
        try {
            if (AppUtils.isNetworkAvailable(owner)) {
                new CallApi().handleData(owner, 1005, map, new OfferCheckCallback(this));
            } else {
                // Offline, the credit is neither posted nor retried here.
                owner.startActivity(new Intent(owner, NoNetworkActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
