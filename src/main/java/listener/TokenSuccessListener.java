package listener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.sysara.getcoinseasily.integrity.NonErrorInterface;
import com.sysara.getcoinseasily.integrity.NonInterface;
import com.sysara.getcoinseasily.integrity.NonceManager;

/**
 * Hands an integrity token, or the error text of a failed request, to NonceManager for handler.
 * NonceManager names one failure with several messages in a row; only the first is handed on, so
 * that one failure ends one request once.
 */
public final class TokenSuccessListener implements OnSuccessListener<IntegrityTokenResponse>, NonErrorInterface {
    private final NonInterface handler;
    private boolean answered;

    public TokenSuccessListener(NonInterface handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(IntegrityTokenResponse response) {
        NonceManager.completeWithToken(handler, response);
    }

    @Override
    public void onError(Boolean showError, String msg) {
        if (answered) {
            return;
        }
        answered = true;
        NonceManager.completeWithAvailability(handler, showError, msg);
    }
}
