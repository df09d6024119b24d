/*
 * Bridges an OfferPojo.DataBean to OfferActivity. The timer acts only after start() is called, and
 * timerDone, offerId, offerName and offerAmount are written here only when the countdown ends.
 */
package app.callback;

import android.os.CountDownTimer;

import com.sysara.getcoinseasily.activity.OfferActivity;
import com.sysara.getcoinseasily.pojo.OfferPojo;

/**
 * Timer of the open_app and watch_video offers. Ticks every second but acts only at the end, for
 * example 30000 ms gives about 30 ticks before onFinish, which marks the timer done and copies the
 * offer's id, name and amount into the activity.
 */
public final class OfferCountdownTimer extends CountDownTimer {
    public final OfferActivity activity;
    public final OfferPojo.DataBean bean;

    public OfferCountdownTimer(final OfferActivity activity, final long n, final OfferPojo.DataBean bean) {
        // n is the total duration in milliseconds, and the tick interval is fixed at 1000 ms.
        super(n, 1000L);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onFinish() {
        this.activity.timerDone = true;
        this.activity.offerId = this.bean.getId();
        this.activity.offerName = this.bean.getName();
        this.activity.offerAmount = this.bean.getAmount();
    }

    @Override
    public final void onTick(final long n) {
    }
}
