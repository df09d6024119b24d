/*
 * Handles clicks on the two join buttons of the Telegram screen: kind 0 opens the official channel
 * and any other kind opens the gaming one. Each click sets the static joinClicked flag and the
 * activity's joinType label, then launches a view intent limited to the Telegram app. If no
 * activity can handle the intent, the flag is cleared again and a toast is shown.
 */
package app.callback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.Toast;

import com.sysara.getcoinseasily.activity.TelegramActivity;

public final class TelegramJoinClickListener implements View.OnClickListener {

    public final int kind;
    public final TelegramActivity activity;

    public TelegramJoinClickListener(TelegramActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                TelegramActivity self = this.activity;
                // The flag is raised before the launch and lowered only in the catch, so a launch
                // that succeeds leaves it TRUE.
                TelegramActivity.joinClicked = Boolean.TRUE;
                self.joinType = "Official Telegram Join";
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://telegram.me/examplechannel"));
                // FLAG_ACTIVITY_NEW_TASK starts the target in its own task instead of on top of
                // this screen's back stack.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // setPackage limits the intent to the Telegram app. If that app is not installed,
                // nothing opens and the join is not counted.
                intent.setPackage("org.telegram.messenger");
                try {
                    self.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    TelegramActivity.joinClicked = Boolean.FALSE;
                    Toast.makeText(self, "Telegram is not installed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
            // Matches kind 0 except for the channel link and the joinType text; a change to one
            // branch needs the same change in the other.
            default: {
                TelegramActivity self = this.activity;
                TelegramActivity.joinClicked = Boolean.TRUE;
                self.joinType = "Gaming Telegram Join";
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse("https://telegram.me/examplegaming"));
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setPackage("org.telegram.messenger");
                try {
                    self.startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    TelegramActivity.joinClicked = Boolean.FALSE;
                    Toast.makeText(self, "Telegram is not installed", Toast.LENGTH_SHORT).show();
                }
                return;
            }
        }
    }
}
