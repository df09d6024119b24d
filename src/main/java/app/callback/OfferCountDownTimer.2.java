package app.callback;

import android.os.CountDownTimer;

import com.sysara.getcoinseasily.activity.OfferActivity;
import com.sysara.getcoinseasily.pojo.OfferPojo;

/**
 * Ticks every second but acts only at the end. For example, 30000 ms gives about 30 ticks before
 * onFinish.
 */
public final class OfferCountDownTimer extends CountDownTimer {

    public final OfferPojo.DataBean dataBean;
    public final OfferActivity activity;


    public OfferCountDownTimer(OfferActivity activity, long millisInFuture, OfferPojo.DataBean dataBean) {
        super(millisInFuture, 1000);
        this.activity = activity;
        this.dataBean = dataBean;
    }

    @Override
    public void onTick(long millisUntilFinished) {

    }

    @Override
    public void onFinish() {

        // Marks the timer done and copies the offer's id, name and amount into the activity.
        activity.timerDone = true;
        activity.offerId = dataBean.getId();
        activity.offerName = dataBean.getName();
        activity.offerAmount = dataBean.getAmount();
    }
}
