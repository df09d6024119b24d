/*
 * Forwards a failed Firebase task to a CommanListener as a false result; mode 0 passes null as the
 * value, while any other mode, such as 1 from saveReferral, passes the exception message.
 */
package app.callbacks;

import com.sysara.getcoinseasily.ads.CommanListener;
import com.google.android.gms.tasks.OnFailureListener;

public final class FailureResultListener implements OnFailureListener {

    public final int mode;
    public final CommanListener listener;

    public FailureResultListener(CommanListener listener, int mode) {
        this.mode = mode;
        this.listener = listener;
    }

    @Override
    public void onFailure(Exception e) {
        switch (mode) {
            case 0 -> listener.result(null, false);
            default -> listener.result(e.getMessage(), false);
        }
    }
}
