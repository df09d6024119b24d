package app.callback;

import android.os.CountDownTimer;

import com.sysara.getcoinseasily.activity.OfferActivity;
import com.sysara.getcoinseasily.pojo.OfferPojo;

public final class OfferCountdownTimer extends CountDownTimer {
    public final OfferActivity activity;
    public final OfferPojo.DataBean bean;

    public OfferCountdownTimer(final OfferActivity activity, final long n, final OfferPojo.DataBean bean) {
        super(n, 1000L);
        this.activity = activity;
        this.bean = bean;
    }

    @Override
    public final void onFinish() {
        this.activity.offerName = this.bean.getName();
        this.activity.offerAmount = this.bean.getAmount();
    }

    @Override
    public final void onTick(final long n) {
    }
}
