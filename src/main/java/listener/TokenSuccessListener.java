/*
 * Routes both outcomes of an integrity token request to NonceManager. A successful response goes
 * with the handler to completeWithToken, and an error goes, with its show flag and message, to
 * completeWithAvailability.
 */
package listener;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.play.core.integrity.IntegrityTokenResponse;
import com.sysara.getcoinseasily.integrity.NonErrorInterface;
import com.sysara.getcoinseasily.integrity.NonInterface;
import com.sysara.getcoinseasily.integrity.NonceManager;

/**
 * Hands an integrity token, or the error text of a failed request, to NonceManager for handler.
 */
public final class TokenSuccessListener implements OnSuccessListener<IntegrityTokenResponse>, NonErrorInterface {
    /**
     * The same handler is given to both paths, so it learns the outcome either way.
     */
    private final NonInterface handler;

    public TokenSuccessListener(NonInterface handler) {
        this.handler = handler;
    }

    @Override
    public void onSuccess(IntegrityTokenResponse response) {
        NonceManager.completeWithToken(handler, response);
    }

    @Override
    public void onError(Boolean showError, String msg) {
        NonceManager.completeWithAvailability(handler, showError, msg);
    }
}
