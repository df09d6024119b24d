/*
 * Broadcast receiver that, for every intent it receives, starts SystemAlarmService with the action
 * ACTION_CONSTRAINTS_CHANGED; the received intent's action and extras play no part in that.
 */
package app.worker;

import androidx.work.Logger;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import androidx.work.impl.background.systemalarm.SystemAlarmService;

import java.util.Objects;

public abstract class ConstraintProxy extends BroadcastReceiver {
    public static final int requestCode = 0;

    static {
        Logger.tagWithPrefix("ConstraintProxy");
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        Logger logger = Logger.get();
        Objects.toString(intent);
        logger.getClass();
        String tag = DialogOkListener.TAG;
        // Explicit intent built from the context and the class, so only that service in this app's
        // package is started.
        Intent service = new Intent(context, SystemAlarmService.class);
        service.setAction("ACTION_CONSTRAINTS_CHANGED");
        context.startService(service);
    }
}
