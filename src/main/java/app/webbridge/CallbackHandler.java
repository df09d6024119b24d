/*
 * Routes many unrelated callbacks through one object whose fixed kind picks a branch and whose
 * target field holds the object that branch acts on. The roles it serves include web message and
 * provider-factory adapters, responses from the login, payment and video screens, ad-video task
 * results, factories for loaders, digests and schedulers, and a stream-to-file copier. Each method
 * casts target to the type its branch expects, so a handler must be built with a kind and target
 * that match before any of these methods is called. Constructors either take the target directly
 * or create a default one from the kind.
 */
package app.webbridge;

import scheduler.MainActivity2;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;

import loader.FactoryTeardown;
import loader.LoaderRegistry;

import views.HeaderBinding;

import android.net.Uri;
import android.util.Base64;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.profileinstaller.ProfileInstallReceiver;

import app.lifecycle.AdRequest;
import app.lifecycle.ClickHandler;
import app.lifecycle.PollTimerTask;

import boundary.BoundaryCasts;

import com.ayetstudios.publishersdk.AyetSdk;
import com.ayetstudios.publishersdk.messages.VideoResponseMessage;
import com.ayetstudios.publishersdk.models.VastTagReqData;
import com.sysara.getcoinseasily.activity.LoginActivity;
import com.sysara.getcoinseasily.activity.PaymentActivity;
import com.sysara.getcoinseasily.activity.VideoDetailsActivity;
import com.sysara.getcoinseasily.pojo.AdCoinVideo;
import com.google.android.gms.auth.api.signin.GoogleSignInAccount;

import wiring.UploaderDeps;

import webmessage.InvalidationService;
import webmessage.PostedMessage;

import webports.PortAdapter;

import hashing.DigestPool;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.InvocationHandler;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;

import ApiCallbacks.ApiCallback;

import org.chromium.support_lib_boundary.DropDataContentProviderBoundaryInterface;
import org.chromium.support_lib_boundary.JsReplyProxyBoundaryInterface;
import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessageListenerBoundaryInterface;
import org.chromium.support_lib_boundary.WebMessagePayloadBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;
import org.json.JSONException;
import org.json.JSONObject;

import pooling.ThumbnailHelper;

import webcompat.ProviderFactoryAdapter;
import webcompat.DailyBoxHolder;
import webcompat.Features;
import webcompat.PeerCreator;

import ui.FragmentListener;
import androidx.fragment.app.Fragment;
import app.home.RedeemHistoryFragment;

import unnamed.UrlListener;
import unnamed.InvalidationTracker;
import unnamed.TaskListener;
import unnamed.OfferListener;
import unnamed.RedirectTask;
import unnamed.VideoCallback;
import unnamed.OfferLauncher;

public final class CallbackHandler implements ActivityRef, WebMessageListenerBoundaryInterface, ProviderFactoryAdapter,
        UrlListener, TaskListener, provide.ObjectFactory, loader.LoaderFactory, FactoryTeardown, encoding.DataEncoder,
        FragmentListener, ApiCallback {
    /**
     * Fixed at construction and read by every multi-branch method: for example, 27 sends
     * onResponse and onJsonResponse down the PaymentActivity path, and 20 makes createCallback
     * build a WrappedLoader.
     */
    public final int kind;
    /**
     * Public and reassignable; its runtime type must match what the called method casts it to for
     * the current kind, otherwise the cast throws ClassCastException.
     */
    public Object target;

    /**
     * Accepts only the form "data:image...;base64,<data>". For "data:image/png;base64,AAAA" the
     * comma is at index 21, the prefix before it ends with ";base64", and the text after the comma
     * is Base64-decoded with default flags into an in-memory stream.
     */
    public static ByteArrayInputStream decodeImageDataUrl(String s) {
        if (s.startsWith("data:image")) {
            int indexOf = s.indexOf(',');
            if (indexOf != -1) {
                if (s.substring(0, indexOf).endsWith(";base64")) {
                    byte[] bs = Base64.decode(s.substring(indexOf + 1), 0);
                    return new ByteArrayInputStream(bs);
                }
                // The checks run in order, so a string without the "data:image" prefix is reported
                // as invalid even when it also lacks a comma.
                throw new IllegalArgumentException("Not a base64 image data URL.");
            }
            throw new IllegalArgumentException("Missing comma in data URL.");
        }
        throw new IllegalArgumentException("Not a valid image data URL.");
    }

    /**
     * Target must be a LoginActivity. The account fields become the name, email, social_id and
     * profile_image parameters, the Google client is signed out, and socialLogin is called with
     * "google_login". Any exception along the way, including a failed cast, only dismisses the
     * progress dialog.
     */
    public final void handleGoogleSignIn(GoogleSignInAccount account) {
        try {
            account.getId();
            account.getDisplayName();

            // Save profile image path to SharedPreference
            ((LoginActivity) this.target).prefs.putString("profile_image", String.valueOf(account.getPhotoUrl()));

            // Collect the login parameters
            HashMap<String, String> hashMap = new HashMap<>();
            hashMap.clear();
            hashMap.put("name", account.getDisplayName());
            hashMap.put("email", account.getEmail());
            hashMap.put("social_id", account.getId());
            // With no photo URL this stays empty, and the write below replaces the earlier
            // "profile_image" preference, so the stored value is "" rather than the text "null".
            String profileImage = "";
            if (account.getPhotoUrl() != null) {
                profileImage = account.getPhotoUrl().toString();
            }
            hashMap.put("profile_image", profileImage);

            // Save email and profile image to SharedPreference
            ((LoginActivity) this.target).prefs.putString("email", account.getEmail());
            ((LoginActivity) this.target).prefs.putString("profile_image", profileImage);

            // Sign out of the Google sign-in client
            ((LoginActivity) this.target).googleAuth.client.signOut();

            // Login api call
            ((LoginActivity) this.target).socialLogin(hashMap, "google_login");

        } catch (Exception e) {
            // Dismissing the dialog here ends the waiting state, because the login call that would
            // otherwise end it was not reached.
            e.printStackTrace();

            ((LoginActivity) this.target).progressDialog.dismiss();
        }
    }

    /**
     * For kind 27 the PaymentActivity dialog is dismissed and the response text is shown in an
     * error dialog. Every other kind treats target as a VideoDetailsActivity and only dismisses
     * its dialog.
     */
    @Override
    public final void onResponse(Object obj) {
        switch (this.kind) {
            case 27:
                ((PaymentActivity) this.target).progressDialog.dismiss();
                app.callbacks.AppUtils.showErrorDialog(((PaymentActivity) this.target).context, obj.toString());
                return;
            default:
                ((VideoDetailsActivity) this.target).progressDialog.dismiss();

                obj.toString();
                return;
        }
    }

    /**
     * Target must be a ProfileInstallReceiver; every status code, including 6 to 8, is passed on
     * unchanged as the receiver's result code.
     */
    @Override
    public final void onStatusChanged(int i, Object obj) {
        if (i == 6 || i == 7 || i == 8) {
            Throwable error = (Throwable) obj;
        }
        ((ProfileInstallReceiver) this.target).setResultCode(i);
    }

    /**
     * Both branches wrap target cast to CallbackHandler. Handlers built with the int constructor
     * and kind 20 hold a kind-19 handler that points back to them, and kind 20 gets a
     * WrappedLoader with mode 1.
     */
    @Override
    public final loader.DataLoader createCallback(LoaderRegistry registry) {
        switch (this.kind) {
            case 20:
                return new loader.WrappedLoader((CallbackHandler) this.target, 1);
            default:
                return new loading.DelegatingLoader((CallbackHandler) this.target);
        }
    }

    /**
     * The finish notification has no effect for any kind.
     */
    @Override
    public final void onFinished() {
    }

    /**
     * Kind 27 parses a status object from the payment reply. Every other kind parses an
     * AdCoinVideo with Gson and shows its message, then refreshes the session token so the
     * header's coin text is updated.
     */
    @Override
    public final void onJsonResponse(String str) {
        switch (this.kind) {
            case 27:
                ((PaymentActivity) this.target).progressDialog.dismiss();

                try {
                    // Api response message
                    JSONObject jSONObject = new JSONObject(str.toString());
                    // getJSONObject and getString throw when a key is missing. The catch below
                    // then only logs, so the gift card text is not cleared in that case.
                    JSONObject optJSONObject = jSONObject.getJSONObject("status");
                    String optString = optJSONObject.getString("code");
                    String str2 = optJSONObject.getString("message");

                    // The code is compared as text. For {"status":{"code":"1","message":"Done"}}
                    // the redeem count rises by one, the offer flags reset, and "Done" is shown as
                    // a toast. Any other code shows the message in a dialog.
                    if (optString.equals("1")) {
                        ((PaymentActivity) this.target).redeemCount += 1;
                        ((PaymentActivity) this.target).prefs.putInt("REDEEM_ADS_INSTALL_COUNT", ((PaymentActivity) this.target).redeemCount);
                        ((PaymentActivity) this.target).session.putBoolean("IS_OFFER_CHECK", false);
                        ((PaymentActivity) this.target).session.putInt("OFFER_COUNTER", 0);

                        // Duration 0 is Toast.LENGTH_SHORT.
                        Toast.makeText(((PaymentActivity) this.target).context, str2, 0).show();
                    } else {
                        // Show error message inside dialog
                        PaymentActivity.showMessageDialog((PaymentActivity) this.target, str2);
                    }

                    // Remove old typed gift card text
                    ((EditText) ((PaymentActivity) this.target).binding.giftCardInput).getText().clear();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                return;

            default:
                AdCoinVideo adCoinVideo = JsonHelper.GsonHelper.getGson(((VideoDetailsActivity) this.target).progressDialog).fromJson(str.toString(), AdCoinVideo.class);
                // Status code 1 shows the message as a toast, and any other code shows it in an
                // error dialog. Either way, execution continues to the token refresh.
                if (adCoinVideo.getStatus().getCode() == 1) {
                    String adCoinVideoMsg = adCoinVideo.getMsg();
                    Toast.makeText(((VideoDetailsActivity) this.target).context, adCoinVideoMsg, 0).show();
                } else {
                    app.callbacks.AppUtils.showErrorDialog(((VideoDetailsActivity) this.target).context, adCoinVideo.getMsg());
                }

                VideoDetailsActivity videoDetailsActivity = (VideoDetailsActivity) this.target;
                app.callbacks.AppUtils.refreshSessionToken(videoDetailsActivity.context,
                        (TextView) ((HeaderBinding) videoDetailsActivity.binding.header).coinsText);

                return;
        }
    }

    @Override
    public final void onUrlChanged(String str) {
        String redirectionUrl = ((RedirectTask) this.target).offer.getRedirectionUrl();
        String urlPattern = ((RedirectTask) this.target).urlPattern;
        Objects.toString(str == null ? "NULL" : Boolean.valueOf(str.matches(urlPattern)));
        // "any" is tested before matches, so it accepts every non-null URL without being used as a
        // regex. A null URL is never accepted.
        if (str != null && ("any".equals(((RedirectTask) this.target).urlPattern) || str.matches(((RedirectTask) this.target).urlPattern))) {
            redirectionUrl = str;
        } else if (!"testing".equals(((RedirectTask) this.target).urlPattern)) {
            OfferListener listener = ((RedirectTask) this.target).tracker.listener;
            if (listener != null) {
                listener.onClosed();
            }
            // The URL variable is reused for the tracker's message. A long toast (duration 1) is
            // shown only when that message is non-empty, after the listener has been told the
            // offer closed.
            str = ((RedirectTask) this.target).tracker.message;
            if (str != null && str.length() > 0) {
                Toast.makeText(((RedirectTask) this.target).tracker.activity.getApplicationContext(), ((RedirectTask) this.target).tracker.message, 1).show();
                return;
            }
            return;
        }
        // Mode 1 opens the URL directly with empty strings for the two middle arguments. Any other
        // mode stores the URL on the offer and opens the whole offer.
        if (((RedirectTask) this.target).mode == 1) {
            InvalidationTracker tracker = ((RedirectTask) this.target).tracker;
            OfferLauncher.openUrl(tracker.activity, ((RedirectTask) this.target).source, redirectionUrl, "", "", tracker.message, tracker.listener);
        } else {
            ((RedirectTask) this.target).offer.setRedirectionUrl(redirectionUrl);
            RedirectTask redirectTask = (RedirectTask) this.target;
            OfferLauncher.openOffer(redirectTask.tracker.activity, redirectTask.offer);
        }
    }

    @Override
    public final WebViewProviderBoundaryInterface createWebView(WebView webView) {
        // The factory methods share one pattern: forward to target as a
        // WebViewProviderFactoryBoundaryInterface, then use BoundaryCasts to wrap the returned
        // object as the requested boundary interface.
        return (WebViewProviderBoundaryInterface) BoundaryCasts.castTo(WebViewProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).createWebView(webView));
    }

    @Override
    public final DropDataContentProviderBoundaryInterface getDropDataProvider() {
        return (DropDataContentProviderBoundaryInterface) BoundaryCasts.castTo(DropDataContentProviderBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getDropDataProvider());
    }

    @Override
    public final StaticsBoundaryInterface getStatics() {
        return (StaticsBoundaryInterface) BoundaryCasts.castTo(StaticsBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getStatics());
    }

    @Override
    final public String[] getSupportedFeatures() {
        return new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"};
    }

    @Override
    public final WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter() {
        return (WebkitToCompatConverterBoundaryInterface) BoundaryCasts.castTo(WebkitToCompatConverterBoundaryInterface.class,
                ((WebViewProviderFactoryBoundaryInterface) this.target).getWebkitToCompatConverter());
    }

    @Override
    public final void onPostMessage(WebView webView, InvocationHandler invocationHandler, Uri uri, boolean z,
                                    InvocationHandler invocationHandler2) {
        WebMessageBoundaryInterface webMessageBoundaryInterface = (WebMessageBoundaryInterface) BoundaryCasts.castTo(WebMessageBoundaryInterface.class, invocationHandler);
        InvocationHandler[] ports = webMessageBoundaryInterface.getPorts();
        // One adapter is made per port, in the same order; with no ports the array is empty.
        PortAdapter[] portAdapters = new PortAdapter[ports.length];
        for (int i = 0; i < ports.length; i++) {
            portAdapters[i] = new PortAdapter(ports[i]);
        }
        PostedMessage message;
        if (Features.ARRAY_BUFFER.isSupported()) {
            WebMessagePayloadBoundaryInterface payload = (WebMessagePayloadBoundaryInterface) BoundaryCasts.castTo(WebMessagePayloadBoundaryInterface.class, webMessageBoundaryInterface.getMessagePayload());
            int type = payload.getType();
            // 0 is a string payload, 1 an array buffer; other types are ignored
            switch (type) {
                case 1:
                    message = new PostedMessage(payload.getAsArrayBuffer(), portAdapters);
                    break;
                case 0:
                    message = new PostedMessage(payload.getAsString(), portAdapters);
                    break;
                default:
                    // A payload of any other type leaves message null, so the message is dropped
                    // and the target is not called.
                    message = null;
                    break;
            }

        } else {
            message = new PostedMessage(webMessageBoundaryInterface.getData(), portAdapters);
        }

        if (message != null) {
            JsReplyProxyBoundaryInterface jsReplyProxyBoundaryInterface = (JsReplyProxyBoundaryInterface) BoundaryCasts.castTo(JsReplyProxyBoundaryInterface.class, invocationHandler2);
            // The reply proxy is asked for its peer, with a PeerCreator built over the same proxy,
            // and the result is cast to DailyBoxHolder for the target.
            DailyBoxHolder orCreatePeer = (DailyBoxHolder) jsReplyProxyBoundaryInterface.getOrCreatePeer(new PeerCreator(jsReplyProxyBoundaryInterface, 0));

            InvalidationService invalidationService = (InvalidationService) this.target;
            invalidationService.onPostMessage(webView, message, uri, z, orCreatePeer);
        }
    }

    @Override
    public final void onTaskDone(boolean z, Object obj, boolean z2) {
        int i;
        int i2;
        int i3 = this.kind;
        switch (i3) {
            case 7:
                if (!z || ((VideoResponseMessage) obj).getStatus() == null || !((VideoResponseMessage) obj).getStatus().equals("fill")) {
                    // On failure, every queued VastTagReqData in AyetSdk.vastTagRequests is marked as
                    // already sent before onUnavailable fires. A null or empty list skips the
                    // loop.
                    ArrayList pending = AyetSdk.vastTagRequests;
                    if (!(pending == null || pending.size() == 0)) {
                        for (i = 0; i < pending.size(); i++) {
                            ((VastTagReqData) pending.get(i)).setAlreadySend(true);
                        }
                    }
                    AyetSdk.vastTagRequests = pending;
                    ((VideoCallback) ((AdRequest) ((PollTimerTask) ((CallbackHandler) ((ClickHandler) this.target).owner).target).request).callback).onUnavailable();
                    return;
                }
                // Kind 7 reaches its PollTimerTask through the ClickHandler's owner, cast to
                // CallbackHandler, and then that handler's target.
                PollTimerTask pollTimerTask = (PollTimerTask) ((CallbackHandler) ((ClickHandler) this.target).owner).target;
                AdRequest request = (AdRequest) pollTimerTask.request;
                AyetSdk.playVideoResponse(request.context, request.adUnit, obj, request.params, (String) pollTimerTask.placement, request.callback);
                return;
            case 8:
                if (z && ((VideoResponseMessage) obj).getStatus() != null && ((VideoResponseMessage) obj).getStatus().equals("fill")) {
                    PollTimerTask pollTimerTask2 = (PollTimerTask) this.target;
                    AdRequest request2 = (AdRequest) pollTimerTask2.request;
                    AyetSdk.playVideoResponse(request2.context, request2.adUnit, obj, request2.params, (String) pollTimerTask2.placement, request2.callback);
                    return;
                }
                // Each unfilled kind-8 result schedules a ClickHandler on a new Timer after 3000
                // ms, with this handler as its owner argument.
                new Timer().schedule(new ClickHandler(this, 0), 3000L);
                return;
            case 9:
                if (!z || ((VideoResponseMessage) obj).getStatus() == null || !((VideoResponseMessage) obj).getStatus().equals("fill")) {
                    ArrayList pending2 = AyetSdk.vastTagRequests;
                    if (!(pending2 == null || pending2.size() == 0)) {
                        for (i2 = 0; i2 < pending2.size(); i2++) {
                            ((VastTagReqData) pending2.get(i2)).setAlreadySend(true);
                        }
                    }
                    AyetSdk.vastTagRequests = pending2;
                    ((VideoCallback) ((AdRequest) ((PollTimerTask) ((ClickHandler) this.target).owner).request).callback).onUnavailable();
                    return;
                }
                // Unlike kind 7, kind 9 casts the ClickHandler's owner directly to the
                // PollTimerTask.
                PollTimerTask pollTimerTask3 = (PollTimerTask) ((ClickHandler) this.target).owner;
                AdRequest request3 = (AdRequest) pollTimerTask3.request;
                AyetSdk.playVideoResponse(request3.context, request3.adUnit, obj, request3.params, (String) pollTimerTask3.placement, request3.callback);
                return;
            default:
                if (z && ((VideoResponseMessage) obj).getStatus() != null && ((VideoResponseMessage) obj).getStatus().equals("fill")) {
                    // Here target is an adchannel.Channel, which supplies the request and the
                    // placement.
                    adchannel.Channel channel = (adchannel.Channel) this.target;
                    AdRequest request4 = (AdRequest) channel.request;
                    AyetSdk.playVideoResponse(request4.context, request4.adUnit, obj, request4.params, (String) channel.placement, request4.callback);
                    return;
                }
                ((VideoCallback) ((AdRequest) ((adchannel.Channel) this.target).request).callback).onUnavailable();
                return;
        }
    }

    @Override
    public final String[] getFeatureNames() {
        return ((WebViewProviderFactoryBoundaryInterface) this.target).getSupportedFeatures();
    }

    @Override
    public final String toString() {
        switch (this.kind) {
            case 24:
                return super.toString() + "{fragment=" + ((Fragment) this.target) + "}";
            case 25:
                return super.toString() + "{fragment=" + ((RedeemHistoryFragment) this.target) + "}";
            default:
                return super.toString();
        }
    }

    @Override
    public final Object createDigest() {
        switch (this.kind) {
            case 13:
                modules.SchedulerModule module;
                return new MainActivity2((scheduler.SchedulerConfig) (module = (modules.SchedulerModule) this.target).config, (timing.TimeSource) module.timeSource);
            case 14:
                UploaderDeps deps;
                return new scheduler.TaskUploader((provision.InstanceProvider) (deps = (UploaderDeps) this.target).contextProvider, (provision.InstanceProvider) deps.backendProvider, (provision.InstanceProvider) deps.storeProvider, (provision.InstanceProvider) deps.schedulerProvider, (scheduler.WorkQueue) deps.workQueue, (SynchronizationGuard) deps.syncGuard, (timing.TimeSource) deps.timeSource);
            default:
                try {
                    MessageDigest instance = MessageDigest.getInstance("SHA-256");
                    Object digestWrapper = new hashing.DigestWrapper(instance);
                    return digestWrapper;
                } catch (NoSuchAlgorithmException e) {
                    // Platforms are required to provide SHA-256, so this unchecked rethrow is not
                    // expected in practice.
                    throw new RuntimeException(e);
                }
        }
    }

    @Override
    public final boolean copyStreamToFile(
            Object obj,
            File file,
            encoding.EncodeOptions options) {
        InputStream inputStream = (InputStream) obj;
        byte[] buffer = (byte[]) ((ThumbnailHelper) this.target).obtain(byte[].class, 65536);
        OutputStream fileOutputStream = null;
        boolean copied = false;
        try {
            fileOutputStream = new FileOutputStream(file);
            while (true) {
                // Only the bytes actually read are written. A 100,000-byte stream is written as
                // 65,536 bytes and then 34,464 bytes, and -1 ends the loop.
                int read = inputStream.read(buffer);
                if (read == -1) {
                    break;
                }
                fileOutputStream.write(buffer, 0, read);
            }
            fileOutputStream.close();
        } catch (IOException e) {
            // On a failed read or write, the file keeps whatever bytes were already written, and
            // false is returned.
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            ((ThumbnailHelper) this.target).release(buffer);
            return copied;
        } catch (Throwable th) {
            if (fileOutputStream != null) {
                try {
                    fileOutputStream.close();
                } catch (IOException unused) {
                }
            }
            ((ThumbnailHelper) this.target).release(buffer);
            // The stream is closed and the buffer released before the error is rethrown, so the
            // pool gets the buffer back even on unchecked failures.
            throw th;
        }
        try {
            fileOutputStream.close();
        } catch (IOException unused) {
        }
        ((ThumbnailHelper) this.target).release(buffer);
        // On success the buffer is also returned to the pool before reporting true.
        return true;
    }

    /**
     * Chooses a default target from the kind. Kind 20 gets a kind-19 handler wrapping this one, as
     * createCallback expects. Kind 23 gets a no-argument handler, which has kind 21 and a
     * DigestPool. Every other kind gets an empty ArrayList.
     */
    public CallbackHandler(int i) {
        this.kind = i;
        if (i != 20) {
            if (i != 23) {
                this.target = new ArrayList();
                return;
            }
            this.target = new CallbackHandler();
            return;
        }
        this.target = new CallbackHandler(this, 19);
    }

    /**
     * The caller must supply a target whose type matches what the methods cast it to for this
     * kind.
     */
    public CallbackHandler(Object obj, int i) {
        this.kind = i;
        this.target = obj;
    }

    /**
     * Always uses kind 21, so createDigest takes its SHA-256 branch. The DigestPool receives this
     * handler at construction.
     */
    public CallbackHandler() {
        this.kind = 21;
        this.target = new DigestPool(this);
    }
}
