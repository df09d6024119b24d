/*
 * Packs many unrelated deferred actions into one Runnable. The constructor stores an integer
 * selector and two untyped objects, and run() casts data and payload to whatever the chosen branch
 * needs before acting on them. The branches cover several kinds of work: completing futures and
 * completers from blocking calls, passing a worker's start, result and foreground state through
 * its RequestEntry or ForegroundStarter, dispatching work specs, running tasks on prioritised
 * threads, opening an overflow popup, and loading, sizing or tearing down WebViews for a survey
 * panel. Callers must pair each type with objects of the classes that branch expects, because a
 * mismatch only shows up as a ClassCastException when run() executes. Some branches reach into
 * other instances, such as the survey branch that schedules a PollTimerTask holding this runnable.
 */
package media.browser;

import events.EventRelay;

import kotlinx.coroutines.CancellableContinuation;
import coroutines.DrawableFactory;
import kotlinx.coroutines.Job;

import promise.Completer;
import promise.DailyBoxHolder;

import androidx.work.Logger;
import androidx.work.ForegroundInfo;
import androidx.work.ForegroundUpdater;
import androidx.work.ListenableWorker;

import workers.RequestEntry;
import workers.RequestRegistry;

import androidx.appcompat.view.menu.MenuBuilder;
import menu.PopupHelper;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.graphics.Color;
import android.os.StrictMode;
import android.view.View;
import android.webkit.WebView;
import android.widget.RelativeLayout;

import androidx.work.Worker;

import app.tasks.InfoLoader;
import app.tasks.LoadedInfo;
import app.tasks.LoaderConnection;
import app.tasks.ServiceUnavailableException;

import cache.tasks.HtmlLoaderTask;
import cache.tasks.ServerRequestTask;

import com.google.common.util.concurrent.ListenableFuture;

import compat.ApplicationLifecycleCallbacks;
import compat.RecreationHelper;

import dispatch.WorkDispatcher;

import exec.ExecutorConfig;

import futures.Cancellation;
import futures.ResultFuture;

import helpers.AppHelper;

import pollfish.SurveyHost;

import java.io.IOException;
import java.lang.ref.WeakReference;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Objects;
import java.util.Timer;
import java.util.UUID;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;
import java.util.concurrent.TimeoutException;

import JsonHelper.GsonHelper;

import launch.JobLauncher;

import layout.PercentSizedView;

import loading.PageLoadWatcher;

import model.RedeemHistoryFragment;

import pollfish.view.OverlayController;
import pollfish.view.ProgressChromeClient;
import survey.SurveyPanelView;

import overlay.OverlayCache;

import pooling.ThumbnailPool;

import runners.DefaultForegroundNotifier;
import runners.FontResultCallback;
import runners.ForegroundStarter;

import scheduling.DelayedScheduler;

import support.OverflowPopup;

import threads.PriorityThreadFactory;

import app.lifecycle.PollTimerTask;

import org.json.JSONObject;

import jobs.SwitchTask;

import views.WebViewHolder;

import web.ContentWebView;

import app.webview.ScriptRunnable;
import app.webview.SurveyWebView;
import app.webview.SurveyWebViewClient;

/**
 * Runnable that performs one of several small tasks, selected by {@code type},
 * on the objects held in {@code data} and {@code payload}.
 */
public final class BrowserRunnable implements Runnable {
    /**
     * Selects the branch of run(). Values 0 to 28 have their own cases, and any other value falls
     * to the default, which forwards payload to an EventRelay.
     */
    public final int type;
    /**
     * The main target of most branches; it is final, so an instance always acts on the same
     * object.
     */
    public final Object data;
    /**
     * The second operand; it is not final, and the PollTimerTask constructor leaves it null unless
     * it is assigned afterwards.
     */
    public Object payload;

    public BrowserRunnable(int type, Object data, Object payload) {
        this.type = type;
        this.data = data;
        this.payload = payload;
    }

    /**
     * Builds a type-18 runnable that destroys the holder's WebView. The view is read from the
     * holder now, so reassigning holder.webView later does not change which view is destroyed.
     */
    public BrowserRunnable(WebViewHolder holder) {
        this.type = 18;
        this.data = holder;
        this.payload = holder.webView;
    }

    /**
     * Builds a type-21 runnable around a PollTimerTask and leaves payload unassigned.
     */
    public BrowserRunnable(PollTimerTask task) {
        this.type = 21;
        this.data = task;
    }

    /**
     * Sets the same fields as the first constructor, but takes its arguments in the order payload,
     * data, type.
     */
    public BrowserRunnable(Object payload, Object data, int type) {
        this.type = type;
        this.payload = payload;
        this.data = data;
    }

    /**
     * Dispatches on type and casts data and payload only inside the chosen branch, so objects of
     * the wrong class fail only when that branch runs.
     */
    @Override
    public final void run() {
        Object data = this.data;

        switch (this.type) {
            case 0:
                if (MediaBrowserCompat.DEBUG) {
                    Objects.toString((ComponentName) payload);
                    GsonHelper.check(data);
                    throw null;
                }

                GsonHelper.check(data);
                throw null;

            // Connects with the Context in payload, reads the info, and completes the Completer in
            // data. Any of the four caught exceptions becomes the Completer's exception instead.
            case 1:
                try {
                    LoaderConnection connection = InfoLoader.connect((Context) payload);
                    InfoLoader.verify(connection);
                    Completer completer = (Completer) data;
                    LoadedInfo info = InfoLoader.readInfo(connection.binding);
                    // attempted is set before the value is offered, whether or not the holder
                    // accepts it.
                    completer.attempted = true;
                    DailyBoxHolder holder = completer.future;
                    // Only when the delegate accepts the value are tag, future and cancelTarget
                    // cleared to drop those references. If set reports false, all three keep their
                    // current values.
                    if (holder != null && holder.delegate.set(info)) {
                        completer.tag = null;
                        completer.future = null;
                        completer.cancelTarget = null;
                    }
                    return;
                } catch (IOException | ServiceUnavailableException | TimeoutException | InterruptedException exception) {
                    ((Completer) data).setException(exception);
                    return;
                }

            // Acts as a timeout guard. If the Future in payload is still unfinished when this
            // runs, the Completer fails with a TimeoutException and the Future is cancelled with
            // interruption; a finished Future is left untouched.
            case 2:
                if (!((Future) payload).isDone()) {
                    ((Completer) data).setException(new TimeoutException());
                    ((Future) payload).cancel(true);
                    return;
                }
                return;

            // Opens the overflow popup that the presenter posted.
            case 3:
                androidx.appcompat.widget.OverflowMenuPresenter presenter = (androidx.appcompat.widget.OverflowMenuPresenter) data;
                MenuBuilder menuKey = presenter.menu;
                if (menuKey != null) {
                    menuKey.changeMenuMode();
                }

                View menuView = (View) presenter.menuView;
                // The popup is tried only while the menu view is attached to a window, since
                // getWindowToken returns null otherwise.
                if (menuView != null && menuView.getWindowToken() != null) {
                    boolean shown = false;
                    PopupHelper popup = (OverflowPopup) payload;
                    // A popup that is already showing counts as shown; otherwise it is shown only
                    // when it has an anchor.
                    boolean isShowing = popup.isShowing();
                    if (isShowing) {
                        shown = true;
                    } else if (popup.anchor != null) {
                        popup.showPopup(0, 0, false, false);
                        shown = true;
                    }
                    if (shown) {
                        // Only a popup that ended up showing is recorded as the presenter's
                        // overflowPopup.
                        presenter.overflowPopup = (OverflowPopup) payload;
                    }
                }

                // Cleared on every path through this branch, including when no popup could be
                // shown.
                presenter.postedOpenRunnable = null;
                return;

            case 4:
                View scrollingView = (View) payload;
                scrollingView.setNestedScrollingEnabled(true);
                return;

            case 5:
                // Points the lifecycle callbacks in payload at the object in data.
                ApplicationLifecycleCallbacks callbacks = (ApplicationLifecycleCallbacks) payload;
                callbacks.target = data;
                return;

            case 6:
                android.app.Application application = (android.app.Application) payload;
                // Unregisters the callbacks in data from the Application in payload.
                application.unregisterActivityLifecycleCallbacks((ApplicationLifecycleCallbacks) data);
                return;

            // Stops the object in data by reflection on the one in payload. It prefers the variant
            // that also takes a reason string when RecreationHelper found it, and otherwise calls
            // the shorter one; both receive Boolean.FALSE.
            case 7:
                try {
                    Method method = RecreationHelper.stopWithReason;
                    if (method != null) {
                        method.invoke(payload, data, Boolean.FALSE, "AppCompat recreation");
                    } else {
                        RecreationHelper.stop.invoke(payload, data, Boolean.FALSE);
                    }

                } catch (RuntimeException ex) {
                    // Only a plain RuntimeException whose message starts with "Unable to stop" is
                    // rethrown. Subclasses, other messages and every other Throwable are
                    // swallowed.
                    boolean isUnableToStop = ex.getClass() == RuntimeException.class &&
                            ex.getMessage() != null &&
                            ex.getMessage().startsWith("Unable to stop");
                    if (isUnableToStop) {
                        throw ex;
                    }
                } catch (Throwable ignored) {
                }
                return;

            // Bridges a ListenableFuture to a coroutine continuation. get() blocks until the
            // future completes, so this branch holds its thread until then.
            case 8:
                try {
                    Object value = ((ListenableFuture) data).get();
                    ((CancellableContinuation) payload).resumeWith(value);
                    return;
                } catch (Throwable exception) {
                    // The failure is unwrapped one level, so an ExecutionException passes its
                    // cause on. A CancellationException cancels the continuation rather than
                    // resuming it with a failure.
                    Throwable cause = exception.getCause();
                    Throwable causeOrThis = cause != null ? cause : exception;

                    if (exception instanceof CancellationException) {
                        ((CancellableContinuation) payload).cancel(causeOrThis);
                    } else {
                        ((CancellableContinuation) payload).resumeWith(AppHelper.createFailure(causeOrThis));
                    }
                    return;
                }

            // Blocks on the worker's foreground-info future and copies its value, or any failure,
            // into the ResultFuture in payload.
            case 9:
                try {
                    ForegroundInfo foregroundInfo = ((Worker) data).getForegroundInfoAsync().get();
                    ((ResultFuture) payload).set(foregroundInfo);
                    return;
                } catch (Throwable throwable) {
                    ((ResultFuture) payload).setException(throwable);
                    return;
                }

            // Starts the worker once the prerequisite future in payload completes, unless the
            // entry's resultFuture already holds a Cancellation. startWork's future is chained
            // into resultFuture, and any throwable, including one from the prerequisite's get,
            // fails resultFuture instead.
            case 10:
                RequestEntry requestEntry = (RequestEntry) data;
                if (!(requestEntry.resultFuture.value instanceof Cancellation)) {
                    try {
                        ((ListenableFuture) payload).get();
                        Logger instance = Logger.get();
                        int i2 = RequestEntry.tagIndex;
                        String s = ((RequestEntry) data).spec.workerName;
                        instance.getClass();
                        ((RequestEntry) data).resultFuture.setFuture(((RequestEntry) data).worker.startWork());

                    } catch (Throwable throwable) {
                        ((RequestEntry) data).resultFuture.setException(throwable);
                    }
                    return;
                }
                return;

            // Collects the worker's outcome from resultFuture. Only a non-null Result is stored in
            // entry.result; a null result, cancellation or execution failure leaves it unchanged.
            case 11:
                try {
                    ListenableWorker.Result foreground = (ListenableWorker.Result) (((RequestEntry) data).resultFuture.get());
                    if (foreground == null) {
                        Logger instance2 = Logger.get();
                        int i3 = RequestEntry.tagIndex;
                        String s2 = ((RequestEntry) data).spec.workerName;
                        instance2.getClass();
                    } else {
                        Logger instance3 = Logger.get();
                        int i4 = RequestEntry.tagIndex;
                        String s3 = ((RequestEntry) data).spec.workerName;
                        foreground.toString();
                        instance3.getClass();
                        ((RequestEntry) data).result = foreground;
                    }

                } catch (CancellationException cancellationException) {
                    Logger instance4 = Logger.get();
                    int i5 = RequestEntry.tagIndex;
                    instance4.getClass();

                } catch (InterruptedException | ExecutionException exception) {
                    Logger instance5 = Logger.get();
                    int i6 = RequestEntry.tagIndex;
                    instance5.getClass();

                } finally {
                    ((RequestEntry) data).finish();
                }
                return;

            // Hands the spec in payload to the scheduler held by the DelayedScheduler in data.
            case 12:
                Logger logger = Logger.get();
                int i7 = DelayedScheduler.logIndex;
                String s4 = ((RedeemHistoryFragment) payload).id;
                logger.getClass();
                ((DelayedScheduler) data).scheduler.schedule((RedeemHistoryFragment) payload);
                return;

            // Looks up the spec for the key in payload while holding the registry lock. Only after
            // releasing that lock does it start tracking, and only when the spec exists and is
            // enabled.
            case 13:
                RequestRegistry requestRegistry2 = ((WorkDispatcher) data).manager.registry;
                String key = (String) payload;
                RedeemHistoryFragment fragment = null;
                Object object = requestRegistry2.lock;
                synchronized (object) {
                    RequestEntry requestEntry3 = requestRegistry2.find(key);
                    if (requestEntry3 != null) {
                        fragment = requestEntry3.spec;
                    }
                }

                if (fragment != null && fragment.isEnabled()) {
                    Object lock = ((WorkDispatcher) data).lock;
                    // The spec and the job launched for it are stored under the dispatcher's lock,
                    // both keyed by keyOf(fragment), so the two maps change together.
                    synchronized (lock) {
                        ((WorkDispatcher) data).specs.put(DrawableFactory.keyOf(fragment), fragment);

                        WorkDispatcher dispatcher = (WorkDispatcher) data;
                        Job binding = JobLauncher.start(
                                dispatcher.trackers,
                                fragment,
                                ((ExecutorConfig) dispatcher.executor).dispatcher,
                                dispatcher
                        );
                        ((WorkDispatcher) data).jobs.put(
                                DrawableFactory.keyOf(fragment),
                                binding
                        );
                    }
                }
                return;

            // Runs the task in data and then schedules the next one under the callback's lock.
            // Because this happens in finally, a task that throws still lets the next one be
            // scheduled.
            case 14:
                try {
                    ((Runnable) data).run();
                    return;
                } finally {
                    synchronized (((FontResultCallback) payload).lock) {
                        ((FontResultCallback) payload).scheduleNext();
                    }
                }

            // Moves a worker to the foreground when its future is not cancelled. The
            // ForegroundInfo from payload, the worker id and the context go to a SwitchTask on the
            // notifier's executor, and the starter's future is chained to that task's
            // ResultFuture.
            case 15:
                ForegroundStarter starter = (ForegroundStarter) data;
                if (!(starter.future.value instanceof Cancellation)) {
                    try {
                        ForegroundInfo foregroundInfo2 = (ForegroundInfo) (((ResultFuture) payload).get());
                        if (foregroundInfo2 != null) {
                            Logger instance6 = Logger.get();
                            int i8 = ForegroundStarter.logIndex;
                            String s6 = ((ForegroundStarter) data).spec.workerName;
                            instance6.getClass();
                            ResultFuture request = starter.future;
                            ForegroundUpdater notifier = ((ForegroundStarter) data).updater;
                            Context ctx = starter.context;
                            UUID workerId = ((ForegroundStarter) data).worker.getId();
                            DefaultForegroundNotifier foregroundUpdater = (DefaultForegroundNotifier) notifier;
                            foregroundUpdater.getClass();
                            ResultFuture result = new ResultFuture();
                            SwitchTask workerFuture = new SwitchTask(
                                    foregroundUpdater,
                                    result,
                                    workerId,
                                    foregroundInfo2,
                                    ctx,
                                    1
                            );
                            foregroundUpdater.executor.execute(workerFuture);
                            request.setFuture(result);
                            return;
                        }

                        // A null ForegroundInfo becomes an IllegalStateException. The catch below
                        // routes it into the starter's future instead of letting it escape.
                        throw new IllegalStateException("Worker was marked important (" + starter.spec.workerName + ") but did not provide ForegroundInfo");

                    } catch (Throwable throwable2) {
                        ((ForegroundStarter) data).future.setException(throwable2);
                    }
                    return;

                } else {
                    return;
                }

            case 16:
                // Sets the current thread to priority 10, Android's background priority, before
                // running the task in payload.
                android.os.Process.setThreadPriority(10);
                ((Runnable) payload).run();
                return;

            case 17:
                PriorityThreadFactory factory = (PriorityThreadFactory) data;
                // With the factory's strictMode set, any network access on this thread kills the
                // process. The policy is set before the task runs so it covers the whole task.
                if (factory.strictMode) {
                    StrictMode.setThreadPolicy(
                            new android.os.StrictMode.ThreadPolicy.Builder()
                                    .detectNetwork()
                                    .penaltyDeath()
                                    .build()
                    );
                }

                try {
                    ((Runnable) payload).run();
                    return;
                } catch (Throwable throwable3) {
                    // A throwable from the task is rethrown wrapped in a RuntimeException, unless
                    // the handler's type is 12 or 13, in which case it is dropped.
                    switch (((ThumbnailPool) factory.handler).type) {
                        default:
                            throw new RuntimeException("Request threw uncaught throwable", throwable3);
                        case 12:
                        case 13:
                            return;
                    }
                }

            // Destroys the WebView that the holder constructor captured.
            case 18:
                WebView webView = (WebView) payload;
                webView.destroy();
                return;

            // Checks a page load that may have stalled. While the client is unfinished, loading is
            // stopped and the pending URL is reported: above progress state 2 the report comes
            // first, otherwise stopLoading does. Any exception is only printed.
            case 19:
                PageLoadWatcher watcher = (PageLoadWatcher) data;
                try {
                    if (!watcher.client.finished) {
                        if (watcher.client.progressState > 2) {
                            watcher.report(watcher.client.pendingUrl);
                            watcher.client.webView.stopLoading();

                        } else {
                            watcher.client.webView.stopLoading();
                            watcher.report(watcher.client.pendingUrl);
                        }
                    }

                } catch (Exception exception3) {
                    exception3.printStackTrace();
                }
                return;

            // Applies the panel JSON in payload, shows the returned id in the overlay's WebView,
            // and installs a chrome client holding this runnable. If any step throws, the
            // remaining steps are silently skipped.
            case 20:
                OverlayController controller = (OverlayController) data;
                try {
                    String panelId = controller.overlay.applyPanelJson((String) payload);
                    controller.overlay.webView.showUrl(panelId);
                    controller.overlay.webView.setWebChromeClient(new ProgressChromeClient(this));

                } catch (Exception ignored) {
                }
                return;

            // Runs only while the Activity in the weak reference is still reachable, and only when
            // the panel is not offline. It sends the owner's JSONObject to the device-attributes
            // endpoint; task.owner must be a BrowserRunnable whose data is a SurveyPanelView and
            // whose payload is a JSONObject.
            case 21:
                if (((WeakReference) payload).get() != null) {
                    PollTimerTask task = (PollTimerTask) data;
                    if (!((SurveyPanelView) ((BrowserRunnable) task.owner).data).isOffline) {
                        BrowserRunnable owner = (BrowserRunnable) task.owner;
                        SurveyPanelView pollfish = (SurveyPanelView) owner.data;
                        String str = GsonHelper.concat(new StringBuilder(), SurveyPanelView.serverToConnect, "/v2/device/set/attributes");
                        JSONObject object2 = (JSONObject) owner.payload;
                        Activity activity = (Activity) ((WeakReference) payload).get();
                        new ServerRequestTask(
                                pollfish.panelConfig,
                                str, SurveyPanelView.surveyId, SurveyPanelView.apiKey, object2,
                                ((SurveyPanelView) owner.data).appState, activity,
                                false, null, null, null, null,
                                ((SurveyPanelView) ((BrowserRunnable) task.owner).data).sourceId
                        ).launch(new Void[0]);
                    }
                }
                return;

            case 22:
                SurveyPanelView pollfish3 = (SurveyPanelView) data;
                try {
                    // Without panelConfig.adId the send is deferred. A Timer runs a PollTimerTask
                    // holding this runnable after 200 ms and then every 500 ms.
                    if (pollfish3.panelConfig.adId == null) {
                        Timer timer = new Timer();
                        PollTimerTask pollTimerTask = new PollTimerTask(3, this, timer);
                        timer.schedule(pollTimerTask, 200, 500);
                        return;
                    }

                    // With an adId present and the panel online, the attributes are sent at once.
                    if (!pollfish3.isOffline) {
                        new ServerRequestTask(
                                pollfish3.panelConfig,
                                SurveyPanelView.serverToConnect + "/v2/device/set/attributes",
                                SurveyPanelView.surveyId,
                                SurveyPanelView.apiKey,
                                (JSONObject) payload,
                                pollfish3.appState,
                                SurveyPanelView.activityOf(pollfish3),
                                true, null, null, null, null,
                                pollfish3.sourceId
                        ).launch(new Void[0]);
                    }

                } catch (Exception ignored2) {
                }
                return;

            // Loads the panel's content into the survey WebView, but only when both the view and
            // the panel exist; the check is repeated inside the try.
            case 23:
                SurveyPanelView pollfish4 = (SurveyPanelView) data;
                if (pollfish4.webView != null && pollfish4.panel != null) {
                    try {
                        SurveyPanelView pollfish5 = (SurveyPanelView) data;
                        if (pollfish5.webView != null && pollfish5.panel != null) {
                            SurveyWebView settings = pollfish5.webView;
                            HashMap extras = (HashMap) payload;
                            String url = pollfish5.panel.content;
                            String html = pollfish5.panel.errorHtml;

                            settings.webviewContent = url;
                            // Failures while posting the script runnable or resuming the view are
                            // ignored, so loading still goes ahead.
                            try {
                                settings.post(new ScriptRunnable(settings, 6));
                                settings.onResume();
                                settings.resumeTimers();

                            } catch (Exception exception5) {
                            }

                            SurveyWebViewClient client = settings.pageListener;
                            if (client != null) {
                                // The panel's errorHtml is handed to the page listener as pageHtml
                                // before the loader task starts.
                                client.pageHtml = html;
                            }

                            String content = settings.webviewContent;
                            String cachePath = settings.cachePath;

                            new HtmlLoaderTask(content, extras, settings, cachePath).execute();
                            // Colour 0 is fully transparent.
                            settings.setBackgroundColor(0);
                            return;
                        }
                        return;
                    } catch (Exception exception4) {
                        return;
                    }
                }
                return;

            case 24:
                // Lays out the overlay's indicator from the cache in payload, and is skipped when
                // the host has no overlay view.
                SurveyHost surveyHost = (SurveyHost) data;
                surveyHost.getClass();
                SurveyPanelView overlayView = surveyHost.overlayView;
                if (overlayView != null) {
                    overlayView.layoutIndicator((OverlayCache) payload);
                }
                return;

            case 25:
                View clickTarget = (View) payload;
                View.OnClickListener clickListener = (View.OnClickListener) data;
                // Installs the listener in data on the View in payload.
                clickTarget.setOnClickListener(clickListener);
                return;

            case 26:
                SurveyWebView surveyWebView4 = (SurveyWebView) data;
                String js = (String) payload;
                // Passes the string in payload straight to loadUrl on the survey WebView.
                surveyWebView4.loadUrl(js);
                return;

            // Sizes the layout to its own current size scaled by the view's percentages, with
            // integer division truncating. For example, a width of 1080 at 45% gives 1080*45/100 =
            // 486 px.
            case 27:
                RelativeLayout relativeLayout = (RelativeLayout) payload;
                int width = relativeLayout.getWidth();
                PercentSizedView invalidator = (PercentSizedView) data;
                int widthPx = width * invalidator.getWidthPercentage() / 100;

                int height = relativeLayout.getHeight();
                int heightPx = height * invalidator.getHeightPercentage() / 100;

                RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(widthPx, heightPx);
                // Rule 15 is RelativeLayout.CENTER_VERTICAL.
                params.addRule(15);

                // The new params replace the old ones, so any earlier rules and margins are lost.
                relativeLayout.setLayoutParams(params);
                relativeLayout.requestLayout();
                return;

            case 28:
                // Resets the content WebView to a white background with no history or cache, and
                // records the string in data as its pending content.
                ContentWebView contentView = (ContentWebView) payload;
                contentView.setBackgroundColor(Color.WHITE);
                contentView.clearHistory();
                contentView.clearCache(true);
                contentView.pendingContent = (String) data;
                throw null;

            // Any type outside 0 to 28 forwards payload to the observer of the EventRelay in data.
            default:
                ((EventRelay) data).observer.onNext(payload);
                return;
        }
    }
}
