/*
 * Holds no fields; isSuccess returns at once without touching any screen, whatever kind the caller
 * passed.
 */
package request;

import ApiCallbacks.ResultCallback;

/**
 * The completion callback that the screens hand to AppUtils.fetchSettings. The number names the
 * caller; none of them does more once the settings are stored.
 */
public final class RewardRequest implements ResultCallback {

    public RewardRequest(int kind) {
    }

    @Override
    public void isSuccess() {
    }
}
