/*
 * One click listener shared by several screens. The kind fixed at construction decides how target
 * and payload are cast and what a click does: open a URL, show an ad before opening a category,
 * share a text with a link, open the payment screen for a redeem option, or run a snackbar action.
 * If target or payload do not have the types that kind expects, onClick throws ClassCastException.
 */
package app.callback;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.ci.ads.R;
import com.sysara.getcoinseasily.activity.CutFruteActivity;
import com.sysara.getcoinseasily.activity.MakanDekhoActivity;
import com.sysara.getcoinseasily.activity.MakanDekhoListActivity;
import com.sysara.getcoinseasily.activity.PaymentActivity;
import com.sysara.getcoinseasily.model.MakanDekhoCategoryData;
import com.sysara.getcoinseasily.model.MakanListData;
import com.sysara.getcoinseasily.pojo.ModelRedeemOptionAmount;
import com.google.android.material.snackbar.Snackbar;

import app.adapter.MakanDekhoCategoryAdapter;
import app.adapter.MakanListAdapter;
import app.adapter.RedeemAmountAdapter;
import app.home.HomeFragment;
import AppConfig.PrefsHelper;
import JsonHelper.GsonHelper;
import text.SettingsSaver;

// Routes a click to one of several handlers, selected by kind.
public final class ClickRouter implements View.OnClickListener {

    /**
     * Values 0 to 4 each have their own case; any other value falls to the snackbar branch.
     */
    public final int kind;
    public final Object target;
    public final Object payload;

    public ClickRouter(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            // Kinds 0 and 1 do the same thing and differ only in whether the view intent is
            // started from an activity or from a fragment.
            case 0: {
                CutFruteActivity self = (CutFruteActivity) target;
                String url = (String) payload;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                self.startActivity(intent);
                return;
            }
            case 1: {
                HomeFragment self = (HomeFragment) target;
                String url = (String) payload;
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                self.startActivity(intent);
                return;
            }
            case 2: {
                MakanDekhoCategoryAdapter self = (MakanDekhoCategoryAdapter) target;
                MakanDekhoCategoryData item = (MakanDekhoCategoryData) payload;
                MakanDekhoActivity activity = (MakanDekhoActivity) self.categoryListener.target;
                // The category screen is not opened here; CategoryAdListener receives the activity
                // and the item and acts once the fullscreen ad reports back.
                activity.adManager.fbFullScreen(null, false, new CategoryAdListener(activity, item));
                return;
            }
            case 3: {
                MakanListAdapter self = (MakanListAdapter) target;
                MakanListData item = (MakanListData) payload;
                MakanDekhoListActivity listActivity = self.itemListener.activity;
                String appName = listActivity.activity.getResources().getString(R.string.app_name);
                String userId = PrefsHelper.getString("USER_ID");
                // The "/?code=" suffix with the user id is added only when USER_ID is non-empty;
                // otherwise GsonHelper.pair gets an empty second part.
                String link = GsonHelper.pair("https://apps.example/hindishayari",
                        !userId.isEmpty() ? "/?code=".concat(userId) : "");
                // After whatever joinValues builds from the app name and its separator, the
                // message gets the item's text, a blank line, and the link, in that order.
                String text = SettingsSaver.joinValues(appName, "\n\n").append(item.getShayari()).append("\n\n").append(link)
                        .toString();
                Activity shareFrom = listActivity.activity;
                try {
                    Intent intent = new Intent("android.intent.action.SEND");
                    intent.setType("text/plain");
                    intent.putExtra("android.intent.extra.TEXT", text);
                    // The chooser lets the user pick the sharing app. Any exception from starting
                    // it is printed, and the click then ends without showing anything.
                    shareFrom.startActivity(Intent.createChooser(intent, ""));
                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;
            }
            case 4: {
                RedeemAmountAdapter self = (RedeemAmountAdapter) target;
                ModelRedeemOptionAmount.DataBean item = (ModelRedeemOptionAmount.DataBean) payload;
                Activity activity = self.activity;
                // Every field the payment screen needs is passed as an extra under a fixed key,
                // taken from the clicked redeem option.
                Intent intent = new Intent(activity, PaymentActivity.class);
                intent.putExtra("REDEEM_ICON", item.getImage());
                intent.putExtra("REDEEM_TYPE", item.getType());
                intent.putExtra("REDEEM_COIN_NEW", item.getAmount_coin());
                intent.putExtra("REDEEM_AMOUNT_IN_RS", item.getAmount());
                intent.putExtra("PAYMENT_CONDITION", item.getPayment_condition());
                activity.startActivity(intent);
                return;
            }
            default: {
                Snackbar host = (Snackbar) target;
                View.OnClickListener action = (View.OnClickListener) payload;
                // The wrapped action runs first and receives the same clicked view; the snackbar
                // is dismissed only after it returns.
                action.onClick(v);
                host.dismiss();
                return;
            }
        }
    }
}
