/*
 * Packs a deferred call into one Runnable: the constructor stores three untyped slots and an
 * action number, and run() casts the slots to the types that number expects before calling the
 * matching operation. The caller must pair each actionId with slot values of the right types,
 * because a mismatch only fails, with ClassCastException, when run() executes. Nothing is shared
 * between actions, and each branch reads only its own three slots.
 */
package app.task

import android.graphics.Rect
import android.os.Bundle
import android.view.View
import android.webkit.ValueCallback
import androidx.fragment.app.SpecialEffectInfo
import androidx.fragment.app.EffectsController
import com.sysara.getcoinseasily.integrity.NonInterface
import com.sysara.getcoinseasily.integrity.NonceManager
import com.facebook.bolts.CancellationToken
import com.facebook.bolts.Task
import com.facebook.bolts.TaskCompletionSource
import com.facebook.login.CustomTabLoginMethodHandler
import com.facebook.login.LoginClient
import com.facebook.login.NativeAppLoginMethodHandler
import com.google.common.util.concurrent.ListenableFuture
import com.unity3d.ads.IUnityAdsInitializationListener
import com.unity3d.ads.UnityAds
import com.unity3d.services.ads.operation.load.LoadOperationState
import com.unity3d.services.core.properties.SdkProperties
import com.unity3d.services.core.webview.WebView
import androidx.work.Logger
import loader.LoadCallback
import workers.RequestEntry
import workers.RequestRegistry
import registry.ViewFinder
import app.tasks.FontProviderTask
import app.ui.transition.DialogController
import app.ui.transition.TransitionImpl
import java.util.concurrent.Callable
import java.util.concurrent.ExecutionException
import java.util.concurrent.ThreadPoolExecutor

/** Runnable that performs one of several deferred actions, selected by [actionId]. */
class DeferredAction(
    @JvmField val target: Any?,
    @JvmField val actionId: Int,
    @JvmField val argument: Any?,
    @JvmField val extra: Any?,
) : Runnable {

    override fun run() {
        when (actionId) {
            0 -> {
                val t = target as FontProviderTask
                val callback = argument as LoadCallback
                // The executor slot may be null; the same value is handed both to the loader and
                // to the result callback.
                val executor = extra as ThreadPoolExecutor?
                try {
                    // A null holder is turned into a RuntimeException so that the catch below
                    // reports it through the same failure path as any other error.
                    val config = ViewFinder.findHolder(t.context)
                        ?: throw RuntimeException("EmojiCompat font provider not available on this device.")
                    val loader = config.holder as FontLoader
                    // The executor is stored under the loader's lock, and this happens before
                    // request() is issued.
                    synchronized(loader.lock) {
                        loader.executor = executor
                    }
                    config.holder.request(FontResultCallback(callback, executor))
                } catch (e: Throwable) {
                    // On any failure the callback is told first, and only then is the executor
                    // shut down.
                    callback.onFailure(e)
                    executor!!.shutdown()
                }
            }

            1 -> {
                val list = target as MutableList<DialogController>
                val operation = argument as DialogController
                val controller = extra as EffectsController
                // An operation is removed and applied only while it is still in the list, so a
                // second run for the same operation finds it gone and does nothing.
                if (list.contains(operation)) {
                    list.remove(operation)
                    EffectsController.applyChange(operation)
                }
            }

            2 -> {
                val impl = target as TransitionImpl
                val targetView = argument as View?
                val contentInsets = extra as Rect
                // The insets come first and the possibly null view second.
                TransitionImpl.setEpicenter(contentInsets, targetView)
            }

            3 -> {
                val transition = target as EffectsController
                val operation = argument as View?
                val helper = extra as SpecialEffectInfo
                // The view transition on the container is ended before the special effect is
                // marked complete.
                transition.container.endViewTransition(operation)
                helper.completeSpecialEffect()
            }

            5 -> {
                val registry = target as RequestRegistry
                val deferred = argument as ListenableFuture<Boolean>
                val cancelledEntry = extra as RequestEntry
                val tag = RequestRegistry.tag
                // This defaults to true, so if get() is interrupted or the future failed, the
                // listeners receive true.
                var cancelled = true
                try {
                    // get() blocks this thread until the future completes.
                    cancelled = deferred.get()
                } catch (e: InterruptedException) {
                } catch (e: ExecutionException) {
                }
                synchronized(registry.lock) {
                    val key = LoadCallback.keyOf(cancelledEntry.spec)
                    val requestId = key.requestId
                    // This is an identity check: the id is removed only while it still maps to
                    // this exact entry, so a newer entry registered under the same id stays in
                    // place.
                    if (registry.find(requestId) === cancelledEntry) {
                        registry.remove(requestId)
                    }
                    Logger.get()
                    // Listeners are notified while the registry lock is held, each with the same
                    // key and flag. For example, a failed future leads to onResult(key, true) for
                    // every listener.
                    for (callback in registry.listeners) {
                        callback.onResult(key, cancelled)
                    }
                }
            }

            6 -> {
                val manager = target as NonceManager
                val e = argument as Exception
                // The extra slot may be null, and it is passed first, ahead of the manager and the
                // exception.
                NonceManager.reportFailure(extra as NonInterface?, manager, e)
            }

            7 -> {
                val token = target as CancellationToken
                val tcs = argument as TaskCompletionSource<*>
                val action = extra as Callable<*>
                // The token, completion source and callable are passed through unchanged, and this
                // branch adds no error handling of its own.
                Task.Companion.runCallable(token, tcs, action)
            }

            // Cases 8 and 9 have the same shape: a login handler, its request and an optional
            // Bundle are passed to that handler type's own completeLogin.
            8 -> {
                val handler = target as CustomTabLoginMethodHandler
                val request = argument as LoginClient.Request
                val extras = extra as Bundle?
                CustomTabLoginMethodHandler.completeLogin(handler, request, extras)
            }

            9 -> {
                val handler = target as NativeAppLoginMethodHandler
                val request = argument as LoginClient.Request
                val extras = extra as Bundle?
                NativeAppLoginMethodHandler.completeLogin(handler, request, extras)
            }

            // Cases 10 and 11 pass a state or listener, an error value and a possibly null message
            // on to a static reporting method.
            10 -> {
                val action = target as LoadOperationState
                val lastError = argument as UnityAds.UnityAdsLoadError
                val placementId = extra as String?
                LoadOperationState.reportFailed(action, lastError, placementId)
            }

            11 -> {
                val callback = target as IUnityAdsInitializationListener
                val error = argument as UnityAds.UnityAdsInitializationError
                val message = extra as String?
                SdkProperties.reportInitializationFailed(callback, error, message)
            }

            else -> {
                // Every actionId not matched above, including 4, reaches this branch and is
                // handled as a script evaluation on a WebView.
                val webView = target as WebView
                val metaData = argument as String?
                val callback = extra as ValueCallback<String?>
                // The possibly null String is passed along with the ValueCallback.
                WebView.evaluateScript(webView, metaData, callback)
            }
        }
    }
}
