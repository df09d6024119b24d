/*
 * Runnable that performs one of two actions on a Unity ads LoadOperationState, chosen by taskType.
 * Type 0 fires the timeout handler, and any other value reports the load as finished.
 */
package app.load;

import com.unity3d.services.ads.operation.load.LoadModuleDecoratorTimeout;
import com.unity3d.services.ads.operation.load.LoadOperationState;

public final class LoadOperationTask implements Runnable {
    public final int taskType;
    public final LoadOperationState state;

    public LoadOperationTask(LoadOperationState state, int taskType) {
        this.taskType = taskType;
        this.state = state;
    }

    @Override
    public final void run() {
        switch (taskType) {
            case 0:
                LoadModuleDecoratorTimeout.onTimeout(state);
                break;
            default:
                LoadOperationState.reportLoaded(state);
                break;
        }
    }
}
