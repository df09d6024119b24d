/*
 * Handles two kinds of click. Kind 0 checks the text typed into a bottom-sheet field against the
 * video's URL and, on a match, plays a timed ticket animation before the sheet closes. Any other
 * kind dismisses an alert dialog and opens the given URL if it is not empty. Target, data and
 * extra are untyped, so each kind needs them to have the types its branch casts to.
 */
package app.callback;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.VideoDetailsActivity;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.android.material.textfield.TextInputEditText;

import app.compat.DismissTask;
import app.menu.ResultRowBinding;

public final class VideoClickHandler implements View.OnClickListener {

    public final int kind;
    public final Object target;
    public final Object data;
    public final Object extra;

    public VideoClickHandler(Object target, int kind, Object data, Object extra) {
        this.kind = kind;
        this.target = target;
        this.data = data;
        this.extra = extra;
    }

    @Override
    public final void onClick(View v) {
        switch (kind) {
            case 0: {
                VideoDetailsActivity self = (VideoDetailsActivity) target;
                ResultRowBinding binding = (ResultRowBinding) data;
                BottomSheetDialog sheet = (BottomSheetDialog) extra;

                // The typed text must match the video's URL.
                String typed = ((TextInputEditText) binding.subtitleText).getText().toString();

                // The comparison is exact and case-sensitive, so stray spaces or a different
                // scheme make it fail.
                if (self.videoUrl.equals(typed)) {
                    ((AppCompatImageView) binding.leftDivider).setImageResource(R.drawable.iv_ticket_open);

                    // Timeline after a match: the ticket image is set at once, TicketImageRunnable
                    // step 0 runs at 2 s, step 1 at 3 s, and DismissTask at 4 s. Each Handler uses
                    // the looper of the calling thread, and the three delays are timed
                    // independently.
                    new Handler().postDelayed(new TicketImageRunnable(binding, 0), 2000L);

                    new Handler().postDelayed(new TicketImageRunnable(binding, 1), 3000L);

                    new Handler().postDelayed(
                            new DismissTask(14, self, sheet),
                            4000L
                    );
                } else {
                    Toast.makeText(self.context, "Failed to verify video url", Toast.LENGTH_LONG).show();
                }
                break;
            }
            default: {
                AlertDialog dialog = (AlertDialog) target;
                String url = (String) data;
                Activity activity = (Activity) extra;

                dialog.dismiss();
                // An empty URL only closes the dialog; any other string is parsed and passed to a
                // view intent as it is.
                if (!url.equals("")) {
                    activity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                }
            }
        }
    }
}
