/*
 * Posts a promo code credit to the server once its coins have been saved, or opens the no-network
 * screen when offline.
 */
package app.task;

import android.app.Activity;
import android.content.Intent;

import app.callback.PromoCodeResponseHandler;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.activity.NoNetworkActivity;
import com.sysara.getcoinseasily.ads.CommanListener;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.HashMap;

/**
 * Told when the coins of an applied promo code are saved to Firebase: adds the saved key as
 * firebase_id and posts the credit (request 1005), whose reply PromoCodeResponseHandler shows.
 * activity and context are the promo code screen; coins is the amount credited.
 */
public final class Channel implements CommanListener<Object> {
    public final Activity activity;
    public final Activity context;
    public final Object coins;
    private final HashMap<String, String> map;

    /**
     * kind is 17, the promo code credit.
     */
    public Channel(Activity activity, int kind, HashMap<String, String> map, String coins) {
        // Both fields hold the same screen.
        this.activity = this.context = activity;
        this.map = map;
        this.coins = coins;
    }

    @Override
    public void result(Object key, boolean isSuccess) {
        // A failed save adds no firebase_id, yet the credit is still posted; map is the caller's
        // own object, so the key also shows up there.
        if (isSuccess) map.put("firebase_id", (String) key);
        // Anything thrown by the network check or the call is printed and dropped, and the caller
        // never learns of it.
        try {
            if (AppUtils.isNetworkAvailable(activity)) {
                new CallApi().handleData(activity, 1005, map, new PromoCodeResponseHandler(this));
            } else {
                // Offline, the credit is neither posted nor retried here; only the no-network
                // screen opens.
                activity.startActivity(new Intent(activity, NoNetworkActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
