/*
 * Limits how often Play Integrity tokens are requested and caches the last token together with the
 * nonce it was made with. Callers reach one shared instance through shared and call
 * getGeneratedToken. That method counts calls in a static counter, starts a new request on every
 * 301st call, and otherwise returns the cached pair. Results come back through the listener
 * classes registered on the task, which reach the private handlers through the static entry points
 * at the end. A successful request stores the token and promotes requestedNonce, and a failure can
 * be turned into a message by getErrorText.
 */
package com.sysara.getcoinseasily.integrity;

import app.task.DeferredAction;

import app.ui.transition.MultiCallback;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import androidx.annotation.Nullable;

import com.sysara.getcoinseasily.R;
import com.google.android.gms.tasks.Task;
import com.google.android.play.core.integrity.IntegrityManager;
import com.google.android.play.core.integrity.IntegrityManagerFactory;
import com.google.android.play.core.integrity.IntegrityTokenRequest;
import com.google.android.play.core.integrity.IntegrityTokenResponse;

import listener.TokenSuccessListener;

import java.security.SecureRandom;

import appinit.AppContextInit;

public class NonceManager {

    private Context context;

    @Nullable private static volatile NonceManager instance = null;

    /**
     * An empty value means no token has been stored yet, and getGeneratedToken then reports
     * "not_available".
     */
    private static String generatedToken = "";
    /**
     * The nonce that the cached token was requested with, returned together with it.
     */
    private static String nonce = "dOZ2fTvvNjuVzw7m12XKi";
    /**
     * Replaced by generateNonce() whenever a new token is requested; it becomes nonce once that
     * token is stored, so a pending or failed request leaves the cached pair as it was.
     */
    private static String requestedNonce = nonce;

    /**
     * Set when the class loads, so every caller shares this one instance.
     */
    @Nullable
    public static NonceManager shared = getInstance();

    /**
     * Starts at 300 so the very first call goes over the limit and requests a token right away.
     */
    private static int frequency = 300;

    private NonceManager() {
    }

    @Nullable
    private synchronized static NonceManager getInstance() {
        if (instance == null) {
            instance = new NonceManager();
        }
        return instance;
    }

    public void setContext(Context context) {
        this.context = context;
    }

    /**
     * Trace: on the first call the counter goes from 300 to 301, is reset to 0, and a request
     * starts. Calls 2 through 301 raise it to 1 through 300 and are answered from the cache. Call
     * 302 reaches 301 and starts the next request.
     */
    public void getGeneratedToken(Context context, NonInterface completionHandler) {
        new AppContextInit(context);
        frequency++;
        if (frequency > 300) {
            frequency = 0;
            // The fresh nonce is kept apart from nonce until the request succeeds, so the cached
            // token keeps its matching nonce.
            requestedNonce = generateNonce();
            IntegrityManager integrityManager = IntegrityManagerFactory.create(context);
            // This sits outside the try, so a resource string that is not numeric throws
            // NumberFormatException to the caller.
            long CLOUD_PROJECT_NUMBER = Long.parseLong(context.getResources().getString(R.string.gcm_defaultSenderId));
            // An exception while building or sending the request is swallowed, and in that case
            // completionHandler is not called on this call.
            try {
                Task<IntegrityTokenResponse> integrityTokenResponse = integrityManager.requestIntegrityToken(
                        IntegrityTokenRequest.builder()
                                .setCloudProjectNumber(CLOUD_PROJECT_NUMBER)
                                .setNonce(requestedNonce)
                                .build());
                integrityTokenResponse.addOnSuccessListener(new TokenSuccessListener(completionHandler));
                integrityTokenResponse.addOnFailureListener(new MultiCallback(16, this, completionHandler));
            } catch (Exception ignored) {

            }

        } else if (generatedToken.isEmpty()) {
            // No request has succeeded yet, so both values are reported as "not_available".
            completionHandler.onComplete("not_available", "not_available", "");
        } else {
            completionHandler.onComplete(generatedToken, nonce, "");
        }

    }

    /**
     * Passing TokenSuccessListener as the error handler means it also acts as a NonErrorInterface,
     * so the mapped message goes back through the same listener type.
     */
    private void reportError(Exception e, NonInterface completionHandler) {
        getErrorText(e, new TokenSuccessListener(completionHandler));
    }


    /**
     * The numeric code is taken from the start of the exception message. For example, "-3:
     * network\nretry" loses its newline and becomes "-3: networkretry", the regex cuts it to "-3",
     * and the code is -3. A null message reports "Unknown Error" with the flag set to true.
     */
    private void getErrorText(final Exception exception, final NonErrorInterface errorHandler) {
        String cleaned;
        String msg = exception.getMessage();
        if (msg == null) {
            errorHandler.onError(true, "Unknown Error");
            return;
        }
        // Newlines are removed first because "." does not match a line terminator, so text after a
        // newline would otherwise survive the next replace.
        msg = msg.replaceAll("\n", "");
        cleaned = msg.replaceAll(":(.*)", "");
        // If the part before the first colon is not a plain integer, for example because it has a
        // leading space, parseInt throws NumberFormatException.
        int code = Integer.parseInt(cleaned);

        // The flag is true only for -100, -11, -8 and any unlisted code, and false for every other
        // listed code, including 0.
        switch (code) {
            case 0:
                errorHandler.onError(false, "No error has occurred.\n\nIf you ever get this, congrats, I have no idea what it means.");
                break;

            case -100:
                errorHandler.onError(true, "Unknown internal error.");
                break;

            case -1:
                errorHandler.onError(false, "Integrity API is not available.\n\n" +
                        "The Play Store version might be old, try updating it.");
                break;

            case -5:
                errorHandler.onError(false, "The calling app is not installed.\n\nThis shouldn't happen. If it does please open an issue on Github.");
                break;

            case -7:
                errorHandler.onError(false, "The calling app UID (user id) does not match the one from Package Manager.\n\n" +
                        "This shouldn't happen. If it does please open an issue on Github.");
                break;

            case -9:
                errorHandler.onError(false, "Binding to the service in the Play Store has failed.\n\n" +
                        "This can be due to having an old Play Store version installed on the device.");
                break;

            case -17:
                errorHandler.onError(false, "There was a transient error in the client device.");
                break;

            case -16:
                errorHandler.onError(false, "The provided cloud project number is invalid.");
                break;

            case -15:
                errorHandler.onError(false, "Play Services needs to be updated.\n\n" +
                        "Try updating Google Play Services.");
                break;

            case -14:
                errorHandler.onError(false, "The Play Store needs to be updated.\n\n" +
                        "Try updating Google Play Store.");
                break;

            case -13:
                errorHandler.onError(false, "Nonce is not encoded as a base64 web-safe no-wrap string.\n\n" +
                        "This shouldn't happen. If it does please open an issue on Github.");
                break;

            case -12:
                errorHandler.onError(false, "Unknown internal Google server error.");
                break;

            case -11:
                errorHandler.onError(true, "Nonce length is too long.\n" +
                        "This shouldn't happen. If it does please open an issue on Github.");
                break;

            case -10:
                errorHandler.onError(false, "Nonce length is too short.\n" +
                        "This shouldn't happen. If it does please open an issue on Github.");
                break;

            case -8:
                errorHandler.onError(true, "Unknown internal Google server error.");
                break;

            case -6:
                errorHandler.onError(false, "Play Services is not available or version is too old.\n\n" +
                        "Try installing or updating Google Play Services.");
                break;

            case -4:
                errorHandler.onError(false, "No Play Store account is found on device.\n\n" +
                        "Try logging into Play Store.");
                break;

            case -3:
                errorHandler.onError(false, "No available network is found.\n\n" +
                        "Please check your connection.");
                break;

            case -2:
                errorHandler.onError(false, "No Play Store app is found on device or not official version is installed.\n\n" +
                        "This app can't work without Play Store.");
                break;

            default:
                errorHandler.onError(true, "Unknown internal Google server error.");
        }
    }

    /**
     * The token and requestedNonce are stored together, so later cached replies return a matching
     * pair.
     */
    private static void storeAndCompleteToken(NonInterface completionHandler, IntegrityTokenResponse response) {
        generatedToken = response.token();
        nonce = requestedNonce;
        completionHandler.onComplete(generatedToken, nonce, "");
    }

    /**
     * A true value reports "not_available" for both token and nonce, and false reports empty
     * strings. The package name is forwarded in both cases.
     */
    private static void completeAvailability(NonInterface completionHandler, Boolean isAvailable, String packageName) {
        if (isAvailable) {
            completionHandler.onComplete("not_available", "not_available", packageName);
        } else {
            completionHandler.onComplete("", "", packageName);
        }
    }


    /**
     * 24 random bytes encode to exactly 32 URL-safe characters with no padding and no line breaks.
     */
    public static String generateNonce() {
        byte[] nonce = new byte[24];
        new SecureRandom().nextBytes(nonce);

        // encode random bytes to URL-safe base 64 format
        return Base64.encodeToString(nonce, Base64.URL_SAFE | Base64.NO_WRAP | Base64.NO_PADDING);
    }

    private void postFailure(final NonInterface completionHandler, final Exception exception) {
        // The action is posted to the main Looper, so it runs on the main thread no matter which
        // thread reported the failure.
        new Handler(Looper.getMainLooper()).post(new DeferredAction(this, 6, exception,completionHandler));
    }

    // Entry points used by the callback classes.
    public static void completeWithAvailability(NonInterface completionHandler, Boolean isAvailable, String packageName) {
        completeAvailability(completionHandler, isAvailable, packageName);
    }

    public static void failOnMainThread(NonInterface completionHandler, NonceManager manager, Exception exception) {
        manager.postFailure(completionHandler, exception);
    }

    public static void completeWithToken(NonInterface completionHandler, IntegrityTokenResponse response) {
        storeAndCompleteToken(completionHandler, response);
    }

    public static void reportFailure(NonInterface completionHandler, NonceManager manager, Exception exception) {
        manager.reportError(exception, completionHandler);
    }
}
