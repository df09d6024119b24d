/*
 * Handles the server reply to the login-success request: the JSON is parsed into an AdCoinPojo
 * with the Gson from GsonHelper, then the status code decides what happens. Code 1 posts a
 * big-text notification about the sign-up bonus and schedules a CallbackRunnable one second later.
 * Code 2 sends the user back to the login screen. Any other code opens the main screen. On error,
 * the loader dialog is dismissed and nothing else is shown.
 */
package app.callback;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Intent;
import android.graphics.BitmapFactory;
import android.os.Handler;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.LoginSuccessActivity;
import com.sysara.getcoinseasily.activity.MainActivity;
import com.sysara.getcoinseasily.pojo.AdCoinPojo;

import ApiCallbacks.ApiCallback;
import JsonHelper.GsonHelper;
import notification.NotificationBuilder;
import notification.NotificationStyle;
import app.compat.CallbackRunnable;

public final class LoginSuccessResponseListener implements ApiCallback {
    public final LoginSuccessActivity activity;

    public LoginSuccessResponseListener(LoginSuccessActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onError(Object error) {
        this.activity.loaderDialog.dismiss();
        error.toString();
    }

    @Override
    public final void onSuccess(String response) {
        LoginSuccessActivity activity = this.activity;
        // The status code is compared as an int here, so the reply must carry a status object with
        // a numeric code.
        AdCoinPojo adCoinPojo = GsonHelper.getGson(activity.loaderDialog).fromJson(response.toString(), AdCoinPojo.class);

        if (adCoinPojo.getStatus().getCode() == 1) {
            adCoinPojo.getStatus().getMessage();
            Intent notificationIntent = new Intent(activity.getApplicationContext(), MainActivity.class);
            notificationIntent.putExtra("mytype", "Expand text");
            // notificationId is both the PendingIntent request code and the notification id.
            // Because it is incremented after notify, each bonus gets its own notification instead
            // of replacing the last one. FLAG_IMMUTABLE stops the intent's extras from being
            // changed once the system holds it.
            PendingIntent contentIntent = PendingIntent.getActivity(activity.getApplicationContext(), activity.notificationId, notificationIntent, PendingIntent.FLAG_IMMUTABLE);
            NotificationBuilder nb = new NotificationBuilder(activity.getApplicationContext(), "test_channel_01");
            nb.setLargeIcon(BitmapFactory.decodeResource(activity.getResources(), R.mipmap.ic_launcher));
            nb.notification.icon = R.mipmap.ic_launcher;
            nb.setTicker("This is a notification marquee");
            long currentTimeMillis = System.currentTimeMillis();
            nb.notification.when = currentTimeMillis;
            nb.setContentTitle(activity.host.getString(com.ci.ads.R.string.app_name));
            nb.setContentText("Congratulations You sign Up Bonus Received.");
            nb.contentIntent = contentIntent;
            // The channel id must name a registered channel for the notification to show on API 26
            // and later. NotificationChannelHelper.createDefaultChannel makes a channel with this
            // same id.
            nb.channelId = "test_channel_01";
            nb.setFlag(Notification.FLAG_AUTO_CANCEL, true);
            NotificationStyle style = new NotificationStyle(nb);
            style.bigText = NotificationBuilder.limitLength("Congratulations\nYou sign Up Bonus Received.");
            NotificationBuilder styleBuilder = style.builder;
            // The notification is built from the builder that the style wraps, so the big text set
            // just above is part of it.
            Notification notification = styleBuilder != null ? styleBuilder.build() : null;
            activity.notificationManager.notify(activity.notificationId, notification);
            activity.notificationId++;
            // A Handler created without a looper binds to the calling thread's looper, so this
            // branch must run on a thread that has one. The runnable gets this listener and code
            // 11.
            new Handler().postDelayed(new CallbackRunnable(this, 11), 1000);

        } else if (adCoinPojo.getStatus().getCode() == 2) {
            // Login is started from activity.host and host is then finished, so back does not
            // return to this screen.
            activity.host.startActivity(new Intent(activity.host, LoginActivity.class));
            activity.host.finish();

        } else {
            activity.startActivity(new Intent(activity.host, MainActivity.class));
            activity.finish();
        }
    }
}
