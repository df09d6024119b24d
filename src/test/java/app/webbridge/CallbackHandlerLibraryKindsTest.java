/*
 * Robolectric tests for CallbackHandler, whose constructor takes a target object and an int and
 * whose behaviour follows from that target. The tests cover decoding image data URLs, reporting an
 * unfilled video reply, following or refusing an offer redirect, adapting a WebView provider and
 * its posted messages, copying a stream through a pooled buffer, building loaders and digests,
 * setting a broadcast's result code, and describing a fragment. Each test wraps one real or
 * proxy-backed target and checks only the observable effect. Provider-side objects are dynamic
 * proxies built by the shared `handler` helper from a map of method name to answer.
 */
package app.webbridge;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Looper;
import android.webkit.WebView;

import androidx.fragment.app.Fragment;
import androidx.profileinstaller.ProfileInstallReceiver;

import app.lifecycle.AdRequest;
import app.lifecycle.ClickHandler;
import app.lifecycle.PollTimerTask;
import com.ayetstudios.publishersdk.messages.VideoResponseMessage;
import hashing.DigestWrapper;
import loader.WrappedLoader;
import loading.DelegatingLoader;
import pooling.ThumbnailHelper;
import unnamed.InvalidationTracker;
import unnamed.RedirectTask;
import unnamed.VideoCallback;
import webcompat.Features;
import webmessage.PostedMessage;

import org.chromium.support_lib_boundary.WebViewProviderFactoryBoundaryInterface;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;

@RunWith(RobolectricTestRunner.class)
public class CallbackHandlerLibraryKindsTest {

    /**
     * A map value of this type is run with the call's arguments instead of being returned as it
     * is, so a proxy method can compute its result or record the call.
     */
    interface Answer {
        Object apply(Object[] args) throws Exception;
    }

    /** An object handed over by the WebView provider: answers each method by name from the map. */
    static InvocationHandler handler(Map<String, Object> answers) {
        // The lookup goes by method name only, so overloads share one answer. A name missing from
        // the map gives null, which suits only methods that return an object.
        return (proxy, method, args) -> {
            Object answer = answers.get(method.getName());
            return answer instanceof Answer ? ((Answer) answer).apply(args) : answer;
        };
    }

    @Test
    public void anImageDataUrlGivesItsBytesAndEachMalformedFormItsMessage() throws Exception {
        // A well-formed PNG base64 URL yields a stream whose bytes the assertion expects to be 1,
        // 2, 3.
        assertArrayEquals(new byte[]{1, 2, 3}, CallbackHandler.decodeImageDataUrl("data:image/png;base64,AQID").readAllBytes());
        // A non-image MIME type is refused with its own message, even though the rest of the URL
        // is well formed.
        assertEquals("Not a valid image data URL.", assertThrows(IllegalArgumentException.class,
                () -> CallbackHandler.decodeImageDataUrl("data:text/plain;base64,AQID")).getMessage());
        assertEquals("Missing comma in data URL.", assertThrows(IllegalArgumentException.class,
                () -> CallbackHandler.decodeImageDataUrl("data:image/png;base64")).getMessage());
        // The image type and the comma are present, but without the ";base64" marker the URL is
        // refused.
        assertEquals("Not a base64 image data URL.", assertThrows(IllegalArgumentException.class,
                () -> CallbackHandler.decodeImageDataUrl("data:image/png,AQID")).getMessage());
        // A single base64 character cannot make up even one byte, so decoding fails. Only the
        // exception type is checked here.
        assertThrows(IllegalArgumentException.class, () -> CallbackHandler.decodeImageDataUrl("data:image/png;base64,A"));
    }

    @Test
    public void aVideoAdReplyWithoutFillTellsTheRequestsCallbackThatNoVideoIsAvailable() {
        // The counter lives in a one-element array so the callback lambda can increment it.
        int[] unavailable = {0};
        PollTimerTask task = new PollTimerTask(0, null, null);
        // The request is set on the task directly, and its VideoCallback counts every "no video
        // available" report.
        task.request = new AdRequest(RuntimeEnvironment.getApplication(), "unit", null, (VideoCallback) () -> unavailable[0]++);

        // The reply succeeds but its VideoResponseMessage is empty. The report must travel out
        // through two nested handlers and a ClickHandler to the task's request.
        new CallbackHandler(new ClickHandler(new CallbackHandler(task, 8), 0), 7).onTaskDone(true, new VideoResponseMessage(), false);
        // A failed reply with no message takes the same way out.
        new CallbackHandler(new ClickHandler(task, 0), 9).onTaskDone(false, null, false);
        // The same report must also arrive when the handler wraps an adchannel.Channel built on
        // the request, so three paths give three calls.
        new CallbackHandler(new adchannel.Channel(task.request, "placement"), 0).onTaskDone(true, new VideoResponseMessage(), false);
        assertEquals(3, unavailable[0]);
    }

    @Test
    public void anOfferRedirectOpensAMatchingUrlAndClosesTheOfferOtherwise() {
        // The activity is fully set up so that its shadow records each startActivity call for the
        // assertions below.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        int[] closed = {0};
        // The tracker is given the toast text and a close callback, so a refused offer can be
        // counted.
        InvalidationTracker tracker = new InvalidationTracker(activity, "Offer not available", () -> closed[0]++);

        // With the pattern "any" and the fourth argument 1, the changed URL is opened as it is.
        // The pattern is a new String instance, so the result rests on its text and not on its
        // identity.
        new CallbackHandler(new RedirectTask(new RedirectTask.Offer("https://offer.example/start"), new String("any"), tracker, 1, null), 0)
                .onUrlChanged("https://offer.example/final");
        assertEquals(Uri.parse("https://offer.example/final"), shadowOf(activity).getNextStartedActivity().getData());

        RedirectTask.Offer offer = new RedirectTask.Offer("https://offer.example/start");
        // The regex matches the final URL, so the URL is stored on the offer as its redirection
        // URL and then opened.
        new CallbackHandler(new RedirectTask(offer, "https://offer\\.example/f.*", tracker, 0, null), 0).onUrlChanged("https://offer.example/final");
        assertEquals("https://offer.example/final", offer.getRedirectionUrl());
        assertEquals(Uri.parse("https://offer.example/final"), shadowOf(activity).getNextStartedActivity().getData());

        // A URL that fails the pattern closes the offer once and shows the tracker's text. No
        // activity is started.
        new CallbackHandler(new RedirectTask(offer, "https://other\\.example/.*", tracker, 0, null), 0).onUrlChanged("https://offer.example/x");
        assertEquals(1, closed[0]);
        assertEquals("Offer not available", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(activity).getNextStartedActivity());

        // With the pattern "testing" nothing is closed, and the opened URL is the offer's stored
        // redirection URL from the earlier step, not the changed URL ".../x".
        new CallbackHandler(new RedirectTask(offer, new String("testing"), tracker, 0, null), 0).onUrlChanged("https://offer.example/x");
        assertEquals(1, closed[0]);
        assertEquals(Uri.parse("https://offer.example/final"), shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void theWebViewCompatAdapterHandsPostedMessagesAndTheProvidersObjectsOn() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The provider returns this handler object itself. The adapter is expected to wrap it in a
        // proxy, which the same-instance checks below confirm.
        InvocationHandler made = handler(Map.of());
        WebViewProviderFactoryBoundaryInterface provider = (WebViewProviderFactoryBoundaryInterface) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class[]{WebViewProviderFactoryBoundaryInterface.class},
                handler(Map.of("createWebView", made, "getStatics", made, "getSupportedFeatures", new String[]{"VISUAL_STATE_CALLBACK"})));
        CallbackHandler factory = new CallbackHandler(provider, 0);
        assertSame(made, Proxy.getInvocationHandler(factory.createWebView(webView)));
        assertSame(made, Proxy.getInvocationHandler(factory.getStatics()));
        assertNull(factory.getDropDataProvider());
        // The feature names come straight from the provider.
        assertArrayEquals(new String[]{"VISUAL_STATE_CALLBACK"}, factory.getFeatureNames());
        // The supported features are the adapter's own fixed list and do not depend on what the
        // provider answers.
        assertArrayEquals(new String[]{"WEB_MESSAGE_LISTENER", "WEB_MESSAGE_ARRAY_BUFFER"}, factory.getSupportedFeatures());

        List<PostedMessage> received = new ArrayList<>();
        List<String> replies = new ArrayList<>();
        // The listener records each converted message and answers through the reply object it
        // receives, which ties the reply path to replyProxy.
        CallbackHandler listener = new CallbackHandler((webmessage.InvalidationService) (view, message, origin, mainFrame, reply) -> {
            received.add(message);
            reply.postMessage("ok");
        }, 0);
        InvocationHandler port = handler(Map.of());
        // getOrCreatePeer runs the Callable it is given and returns the result. postMessage
        // records the text, so the listener's "ok" shows up in replies.
        InvocationHandler replyProxy = handler(Map.of(
                "getOrCreatePeer", (Answer) args -> ((Callable<?>) args[0]).call(),
                "postMessage", (Answer) args -> replies.add((String) args[0])));
        Uri origin = Uri.parse("https://page.example");
        // While no feature flag is set, the message is read through getData. Its one port must
        // reach the listener still holding the same port handler.
        listener.onPostMessage(webView, handler(Map.of("getPorts", new InvocationHandler[]{port}, "getData", "hello")), origin, true, replyProxy);
        assertEquals("hello", received.get(0).data);
        assertSame(port, received.get(0).ports[0].port);
        assertEquals(List.of("ok"), replies);

        // Features.webViewFeatures is static, so the flag is cleared in finally to keep it from
        // leaking into other tests.
        Features.webViewFeatures.add("WEB_MESSAGE_ARRAY_BUFFER");
        try {
            // With the flag on, the payload is read by its type. Type 0 gives the string "text"
            // and type 1 gives the bytes {7}. Type 2 adds no message, so the list ends at 3.
            for (int type = 0; type < 3; type++) {
                InvocationHandler payload = handler(Map.of("getType", type, "getAsString", "text", "getAsArrayBuffer", new byte[]{7}));
                listener.onPostMessage(webView, handler(Map.of("getPorts", new InvocationHandler[0], "getMessagePayload", payload)), origin, false, replyProxy);
            }
        } finally {
            Features.webViewFeatures.clear();
        }
        assertEquals(3, received.size());
        assertEquals("text", received.get(1).data);
        assertArrayEquals(new byte[]{7}, received.get(2).arrayBuffer);
    }

    @Test
    public void theImageHelpersCopyAStreamWithAPooledBufferAndMakeLoadersAndDigests() throws Exception {
        // The helper serves here as a byte-array pool through obtain and release.
        ThumbnailHelper pool = new ThumbnailHelper();
        CallbackHandler encoder = new CallbackHandler(pool, 0);
        File file = File.createTempFile("copy", ".bin");
        // 70000 bytes is more than one 65536-byte buffer, so the copy must loop before all bytes
        // reach the file.
        assertTrue(encoder.copyStreamToFile(new ByteArrayInputStream(new byte[70000]), file, null));
        assertEquals(70000, Files.size(file.toPath()));
        // One 65536-byte array is taken and put back, so the next request for that size should
        // return this same instance.
        byte[] buffer = (byte[]) pool.obtain(byte[].class, 65536);
        pool.release(buffer);
        // The target is a directory, so the copy cannot write and returns false. The pool then
        // still returns the same array, so the failed copy left it there.
        assertFalse(encoder.copyStreamToFile(new ByteArrayInputStream(new byte[1]), file.getParentFile(), null));
        assertSame(buffer, pool.obtain(byte[].class, 65536));

        // With only the int 20, createCallback gives a WrappedLoader in mode 1 whose opener
        // targets the handler itself.
        CallbackHandler twenty = new CallbackHandler(20);
        WrappedLoader wrapped = (WrappedLoader) twenty.createCallback(null);
        assertEquals(1, wrapped.mode);
        assertSame(twenty, wrapped.opener.target);
        // A handler wrapping another handler gives a DelegatingLoader that points at the wrapped
        // one instead.
        CallbackHandler other = new CallbackHandler(encoder, 0);
        assertSame(encoder, ((DelegatingLoader) other.createCallback(null)).delegate);

        DigestWrapper first = (DigestWrapper) encoder.createDigest();
        assertEquals("SHA-256", first.digest.getAlgorithm());
        // Each call builds a new SHA-256 digest wrapper, so no digest state is shared between
        // calls.
        assertNotSame(first, encoder.createDigest());
    }

    @Test
    public void theProfileInstallersDiagnosticsSetTheBroadcastsResultCode() {
        Context app = RuntimeEnvironment.getApplication();
        // The receiver reports status 7 through a handler wrapped around itself. Since the
        // broadcast below is ordered, that status can become the result code that later receivers
        // see.
        app.registerReceiver(new ProfileInstallReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                new CallbackHandler(this, 0).onStatusChanged(7, new Exception("no profile"));
            }
        }, new IntentFilter("androidx.profileinstaller.action.INSTALL_PROFILE"));
        int[] result = {0};
        // The final receiver of the ordered broadcast reads the result code left by the earlier
        // one.
        app.sendOrderedBroadcast(new Intent("androidx.profileinstaller.action.INSTALL_PROFILE"), null, new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                result[0] = getResultCode();
            }
        }, null, 0, null, null);
        // Broadcasts are delivered on the main looper, so it must be drained before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(7, result[0]);
    }

    @Test
    public void theFragmentKindNamesItsFragment() {
        Fragment fragment = new Fragment();
        // Kind 24 around a fragment must end its text with "{fragment=" and the fragment's own
        // text.
        String text = new CallbackHandler(fragment, 24).toString();
        assertTrue(text, text.endsWith("{fragment=" + fragment + "}"));
    }
}
