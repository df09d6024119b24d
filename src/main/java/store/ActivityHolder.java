/*
 * The map passed in is shared, so adding firebase_id changes the caller's map too;
 * ClaimBonusHandler receives this holder itself.
 */
package store;

import android.app.Activity;
import android.content.Intent;

import app.callback.ClaimBonusHandler;
import app.callbacks.AppUtils;

import com.sysara.getcoinseasily.activity.NoNetworkActivity;
import com.sysara.getcoinseasily.ads.CommanListener;
import com.sysara.getcoinseasily.service.CallApi;

import java.util.HashMap;

/**
 * Told when the daily-reward coins of SysaRaActivity are saved to Firebase: adds the saved key as
 * firebase_id and posts the claim (request 1005), whose reply ClaimBonusHandler shows. activity
 * and context are the screen.
 */
public final class ActivityHolder implements CommanListener<Object> {
    public final Activity activity;
    public final Activity context;
    private final HashMap<String, String> map;

    /**
     * kind is 8, the one claim this holder serves.
     */
    public ActivityHolder(int kind, Activity activity, HashMap<String, String> map) {
        // Both fields refer to the same activity, so reading either gives the screen.
        this.activity = this.context = activity;
        this.map = map;
    }

    @Override
    public void result(Object key, boolean isSuccess) {
        // After a failed save the map is posted as it stands, without a new firebase_id.
        if (isSuccess) map.put("firebase_id", (String) key);
        try {
            if (AppUtils.isNetworkAvailable(activity)) {
                new CallApi().handleData(activity, 1005, map, new ClaimBonusHandler(this));
            } else {
                // With no network the claim is not posted here; the no-network screen opens
                // instead.
                activity.startActivity(new Intent(activity, NoNetworkActivity.class));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
