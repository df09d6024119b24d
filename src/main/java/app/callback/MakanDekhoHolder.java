/*
 * Immutable wrapper that holds a single MakanDekhoListActivity reference.
 */
package app.callback;

import com.sysara.getcoinseasily.activity.MakanDekhoListActivity;

public final class MakanDekhoHolder {
    public final MakanDekhoListActivity activity;

    public MakanDekhoHolder(MakanDekhoListActivity activity) {
        this.activity = activity;
    }
}
