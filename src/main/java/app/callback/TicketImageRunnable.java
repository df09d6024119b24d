/*
 * Switches one image of a ResultRowBinding row to the opened-ticket drawable when run. Mode 0
 * changes the view held in rightDivider, and any other mode changes the one held in icon. Both are
 * cast to AppCompatImageView, so the chosen binding field must hold that type or the cast throws.
 */
package app.callback;

import androidx.appcompat.widget.AppCompatImageView;

import app.menu.ResultRowBinding;

import com.sysara.getcoinseasily.R;
import com.sysara.getcoinseasily.activity.VideoDetailsActivity;

public final class TicketImageRunnable implements Runnable {
    public final int mode;
    public final ResultRowBinding holder;

    public TicketImageRunnable(ResultRowBinding holder, int mode) {
        this.mode = mode;
        this.holder = holder;
    }

    @Override
    public final void run() {
        switch (mode) {
            case 0:
                int i = VideoDetailsActivity.videoCode;
                ((AppCompatImageView) holder.rightDivider).setImageResource(R.drawable.iv_ticket_open);
                break;
            default:
                int i1 = VideoDetailsActivity.videoCode;
                ((AppCompatImageView) holder.icon).setImageResource(R.drawable.iv_ticket_open);
                break;
        }
    }
}
