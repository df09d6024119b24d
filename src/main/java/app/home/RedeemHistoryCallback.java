/*
 * Handles the redeem history response for a RedeemHistoryFragment by parsing the JSON and writing
 * the results into the fragment's item list, hasMore flag and adapter. Status code "1" replaces
 * the list, "0" shows the server's message, and "2" clears the session and sends the user to
 * login. onFailure only dismisses the fragment's progress dialog.
 */
package app.home;

import android.content.Intent;
import android.widget.Toast;

import ApiCallbacks.ApiCallback;
import app.bus.EventHub;
import app.event.ThumbnailPool;
import JsonHelper.GsonHelper;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.pojo.RedeemHistoryPojo;

public final class RedeemHistoryCallback implements ApiCallback {
    public final RedeemHistoryFragment owner;

    public RedeemHistoryCallback(RedeemHistoryFragment owner) {
        this.owner = owner;
    }

    @Override
    public final void onResponse(String jsonString) {
        RedeemHistoryPojo pojo = GsonHelper.getGson(owner.progress).fromJson(jsonString.toString(), RedeemHistoryPojo.class);
        if (pojo.getStatus().getCode().equals("1")) {
            // An empty data list leaves the current items in place and only sets hasMore to false.
            if (pojo.getData().size() > 0) {
                owner.items.clear();
                // Inside this branch the size is above zero, so hasMore is always set to true
                // here.
                owner.hasMore = pojo.getData().size() != 0;
                owner.items.addAll(pojo.getData());
                if (owner.items.size() > 0) {
                    // Lazily create the shared event hub before posting the item count
                    if (EventHub.defaultInstance == null) {
                        synchronized (EventHub.class) {
                            if (EventHub.defaultInstance == null) {
                                EventHub.defaultInstance = new EventHub();
                            }
                        }
                    }
                    EventHub.defaultInstance.post(new ThumbnailPool(owner.items.size()));
                }
                owner.adapter.notifyDataSetChanged();
            } else {
                owner.hasMore = false;
            }
        } else if (pojo.getStatus().getCode().equals("0")) {
            Toast.makeText(owner.activity, "" + pojo.getStatus().getMessage(), Toast.LENGTH_SHORT).show();
        }
        try {
            // This is checked separately from the branches above; the try stops a failure while
            // ending the session or starting LoginActivity from reaching the caller.
            if (pojo.getStatus().getCode().equals("2")) {
                owner.session.clearSession(owner.activity);
                owner.startActivity(new Intent(owner.activity, LoginActivity.class));
                owner.activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public final void onFailure(Object msg) {
        owner.progress.dismiss();
    }
}
