/*
 * Drives DeferredAction through its integer kinds and checks the effect on real library objects.
 * Each test pairs a kind with the arguments that branch expects. The objects covered are an emoji
 * font load, fragment special effects, a work registry, Facebook Bolts tasks and login handlers,
 * and Unity ads listeners and web view. Listener output goes into the heard list, so it is
 * asserted in the order it was added.
 */
package app.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;
import android.webkit.ValueCallback;
import android.widget.FrameLayout;

import androidx.fragment.app.SpecialEffectInfo;
import androidx.fragment.app.EffectsController;
import androidx.work.Data;

import app.tasks.FontProviderTask;
import app.ui.transition.DialogController;
import app.ui.transition.TransitionImpl;
import com.facebook.bolts.CancellationTokenSource;
import com.facebook.bolts.TaskCompletionSource;
import com.facebook.login.CustomTabLoginMethodHandler;
import com.facebook.login.LoginClient;
import com.facebook.login.NativeAppLoginMethodHandler;
import com.google.common.util.concurrent.Futures;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.ads.IUnityAdsLoadListener;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.load.LoadOperationState;
import com.unity3d.services.core.webview.WebView;
import loader.LoadCallback;
import model.RedeemHistoryFragment;
import workers.RequestEntry;
import workers.RequestRegistry;

import org.junit.Test;
import testsupport.Work;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class DeferredActionLibraryKindsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    /**
     * Collects what callbacks and listeners report. Each test gets a fresh list, since JUnit
     * creates one instance per test method.
     */
    private final List<Object> heard = new ArrayList<>();

    @Test
    public void anEmojiFontLoadWithoutAFontProviderFailsAndShutsItsExecutorDown() {
        // A single-thread pool handed to the task so the test can check that a failed load shuts
        // it down.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(1, 1, 1, TimeUnit.SECONDS, new LinkedBlockingQueue<>());
        new DeferredAction(new FontProviderTask(context), 0, new LoadCallback() {
            @Override
            public void onLoaded(Object result) {
                heard.add(result);
            }

            @Override
            public void onFailure(Throwable throwable) {
                heard.add(throwable.getMessage());
            }
        }, executor).run();
        // With no font provider on the Robolectric device, kind 0 reports through onFailure rather
        // than onLoaded, so heard holds only the message.
        assertEquals(List.of("EmojiCompat font provider not available on this device."), heard);
        assertTrue(executor.isShutdown());
    }

    @Test
    public void theFragmentEffectsApplyAListedChangeOnceSetTheEpicenterAndEndTheViewsTransition() {
        FrameLayout container = new FrameLayout(context);
        View view = new View(context);
        DialogController change = new DialogController(view, View.GONE);
        List<DialogController> awaiting = new ArrayList<>(List.of(change));
        EffectsController controller = new EffectsController(container);
        // Kind 1 applies the change only while it is still in the awaiting list, and removes it
        // from there, so the second run below does nothing.
        new DeferredAction(awaiting, 1, change, controller).run();
        assertTrue(awaiting.isEmpty());
        assertEquals(View.GONE, view.getVisibility());
        // Resetting to VISIBLE shows whether the second run applies the change again.
        view.setVisibility(View.VISIBLE);
        new DeferredAction(awaiting, 1, change, controller).run();
        assertEquals(View.VISIBLE, view.getVisibility());

        view.layout(10, 20, 40, 60);
        Rect epicenter = new Rect();
        // Kind 2 writes the view's local bounds into the rect: a view laid out from 10,20 to 40,60
        // gives 0,0 to 30,40.
        new DeferredAction(new TransitionImpl(), 2, view, epicenter).run();
        assertEquals(new Rect(0, 0, 30, 40), epicenter);

        container.addView(view);
        // startViewTransition keeps the removed view as a disappearing child until kind 3 ends the
        // transition. Kind 3 also applies the INVISIBLE change and runs the completion callback.
        container.startViewTransition(view);
        container.removeView(view);
        new DeferredAction(controller, 3, view, new SpecialEffectInfo(new DialogController(view, View.INVISIBLE), () -> heard.add("done"))).run();
        assertNull(view.getParent());
        assertEquals(View.INVISIBLE, view.getVisibility());
        assertEquals(List.of("done"), heard);
    }

    @Test
    public void anEndedWorkIsDroppedFromTheRegistryAndEveryListenerLearnsWhetherToReschedule() {
        RequestRegistry registry = new RequestRegistry();
        Work.Echo worker = new Work.Echo(context, Work.params(Data.EMPTY));
        // The listener records each request id together with the reschedule flag it is told.
        registry.listeners.add((key, reschedule) -> heard.add(key.requestId + "=" + reschedule));
        RequestEntry entry = new RequestEntry(new RedeemHistoryFragment("w1", "Sync", List.of()), worker);
        registry.add(entry);
        // Kind 5 with a future of false removes the entry, which is still the one registered under
        // w1, and tells listeners false.
        new DeferredAction(registry, 5, Futures.immediateFuture(false), entry).run();
        assertNull(registry.find("w1"));

        RequestEntry replaced = new RequestEntry(entry.spec, worker);
        registry.add(replaced);
        // A failed future is reported as reschedule true. Because the registry now holds a
        // replacement, removing the stale entry leaves the replacement in place.
        new DeferredAction(registry, 5, Futures.immediateFailedFuture(new IllegalStateException()), entry).run();
        assertSame(replaced, registry.find("w1"));
        assertEquals(List.of("w1=false", "w1=true"), heard);
    }

    @Test
    public void theFacebookKindsRunABoltsTaskBodyAndEndAReturnedLoginWithItsError() {
        TaskCompletionSource<Object> source = new TaskCompletionSource<>();
        // Kind 7 runs the callable on an uncancelled token and completes the source, so a later
        // trySetResult is refused.
        new DeferredAction(new CancellationTokenSource().getToken(), 7, source, (java.util.concurrent.Callable<Object>) () -> heard.add("called")).run();
        assertFalse(source.trySetResult("again"));
        CancellationTokenSource cancelled = new CancellationTokenSource();
        cancelled.cancel();
        TaskCompletionSource<Object> skipped = new TaskCompletionSource<>();
        // With the token already cancelled the callable never runs, yet the source is still
        // finished, as the refused trySetResult shows.
        new DeferredAction(cancelled.getToken(), 7, skipped, (java.util.concurrent.Callable<Object>) () -> heard.add("not called")).run();
        assertFalse(skipped.trySetResult("again"));
        assertEquals(List.of("called"), heard);

        LoginClient client = new LoginClient(result -> heard.add(result));
        LoginClient.Request request = new LoginClient.Request();
        // Kinds 8 and 9 end the pending login with an error result that carries the original
        // request.
        new DeferredAction(new CustomTabLoginMethodHandler(client), 8, request, null).run();
        new DeferredAction(new NativeAppLoginMethodHandler(client), 9, request, null).run();
        // Indexes 1 and 2 are the two login results; index 0 is the "called" entry from the Bolts
        // check above.
        for (int i = 1; i < 3; i++) {
            assertSame(request, ((LoginClient.Result) heard.get(i)).request);
            assertEquals("Facebook login is not available", ((LoginClient.Result) heard.get(i)).errorMessage);
        }
    }

    @Test
    public void theUnityKindsReportAFailedLoadAndInitializationAndEvaluateAScript() {
        IUnityAdsLoadListener loadListener = new IUnityAdsLoadListener() {
            @Override
            public void onUnityAdsAdLoaded(String placementId) {
                heard.add("loaded");
            }

            @Override
            public void onUnityAdsFailedToLoad(String placementId, UnityAds.UnityAdsLoadError error, String message) {
                heard.add(placementId + " " + error + " " + message);
            }
        };
        // Kind 10 forwards the load error and message, together with the placement id, to the
        // listener held by the operation state.
        new DeferredAction(new LoadOperationState("video", loadListener), 10, UnityAds.UnityAdsLoadError.NO_FILL, "none").run();
        new DeferredAction((IUnityAdsInitializationListener) (error, message) -> heard.add(error + " " + message), 11,
                UnityAds.UnityAdsInitializationError.INTERNAL_ERROR, "init failed").run();
        assertEquals(List.of("video NO_FILL none", "INTERNAL_ERROR init failed"), heard);

        WebView webView = new WebView(context);
        ValueCallback<String> callback = value -> { };
        // Kind 4 evaluates the script on the web view and passes the same callback through, and
        // the Robolectric shadow records both.
        new DeferredAction(webView, 4, "nativebridge.handleCallback()", callback).run();
        assertEquals("nativebridge.handleCallback()", shadowOf(webView).getLastEvaluatedJavascript());
        assertSame(callback, shadowOf(webView).getLastEvaluatedJavascriptCallback());
    }
}
