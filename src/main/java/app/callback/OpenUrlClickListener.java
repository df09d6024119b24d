/*
 * Opens url in whichever app handles a VIEW intent, started from the ProfileActivity passed in.
 * Both modes build and start the same intent, so mode only tells call sites apart. Neither branch
 * catches errors, so a url that no installed app can handle makes startActivity throw.
 */
package app.callback;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;

import com.sysara.getcoinseasily.activity.ProfileActivity;

public final class OpenUrlClickListener implements View.OnClickListener {
    public final int mode;
    public final ProfileActivity context;
    public final String url;

    public OpenUrlClickListener(ProfileActivity context, String url, int mode) {
        this.mode = mode;
        this.context = context;
        this.url = url;
    }

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0:
                int i = ProfileActivity.profileCode;
                context.getClass();
                Intent intent = new Intent("android.intent.action.VIEW");
                intent.setData(Uri.parse(url));
                context.startActivity(intent);
                break;
            default:
                int i3 = ProfileActivity.profileCode;
                context.getClass();
                Intent viewIntent = new Intent("android.intent.action.VIEW");
                viewIntent.setData(Uri.parse(url));
                context.startActivity(viewIntent);
                break;
        }
    }
}
