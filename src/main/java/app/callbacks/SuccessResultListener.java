/*
 * Reports a successful Firebase write to a CommanListener as (key, true), where key is the
 * generated record key; both mode branches give the same result.
 */
package app.callbacks;

import com.sysara.getcoinseasily.ads.CommanListener;
import com.google.android.gms.tasks.OnSuccessListener;

public final class SuccessResultListener implements OnSuccessListener<Void> {

    public final int mode;
    public final String key;
    public final CommanListener listener;

    public SuccessResultListener(CommanListener listener, String key, int mode) {
        this.mode = mode;
        this.listener = listener;
        this.key = key;
    }


    @Override
    public void onSuccess(Void aVoid) {
        switch (mode) {
            case 0 -> listener.result(key, true);
            default -> listener.result(key, true);
        }
    }
}
