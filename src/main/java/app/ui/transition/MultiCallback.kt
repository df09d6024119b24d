/*
 * Puts many unrelated callback interfaces on one class whose behaviour is set by the constructor's
 * kind, target and extra; each handler casts target and extra to the types its caller supplied.
 * Coin rewards take two steps. onComplete builds a titled coins map, shows a dialog and passes the
 * coins to AppUtils.saveCoinsToFirebase together with a new MultiCallback of kind 8 or 10. That
 * callback's result() adds the returned id and posts the map with request code 1005 to CallApi, or
 * opens NoNetworkActivity when no network is available. The remaining overrides hand target and
 * extra unchanged to static methods, and execute picks one of two Uploader calls by kind.
 */
package app.ui.transition

import android.animation.Animator
import android.content.Intent

import com.ci.ads.FullScreenAdmanager
import com.sysara.getcoinseasily.activity.BalloonsActivity
import com.sysara.getcoinseasily.activity.DailyBoxActivity
import com.sysara.getcoinseasily.activity.JoinEarnActivity
import com.sysara.getcoinseasily.activity.LoginSuccessActivity
import com.sysara.getcoinseasily.activity.Main.CaptchaActivity
import com.sysara.getcoinseasily.activity.Main.QuizActivity
import com.sysara.getcoinseasily.activity.Main.QuizActivity2
import com.sysara.getcoinseasily.activity.Main.ScratchActivity
import com.sysara.getcoinseasily.activity.Main.SpinActivity
import com.sysara.getcoinseasily.activity.NoNetworkActivity
import com.sysara.getcoinseasily.activity.SpinMainActivity
import com.sysara.getcoinseasily.activity.VideoDetailsActivity
import com.sysara.getcoinseasily.ads.CommanListener
import com.sysara.getcoinseasily.integrity.NonInterface
import com.sysara.getcoinseasily.integrity.NonceManager
import com.sysara.getcoinseasily.service.CallApi
import com.facebook.appevents.codeless.CodelessManager
import com.facebook.appevents.codeless.ViewIndexingTrigger
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.Model
import com.facebook.appevents.ml.ModelManager
import com.facebook.internal.FetchedAppSettings
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnFailureListener

import android.util.Log

import app.callback.BalloonResponseHandler
import app.callback.DailyBoxCallback
import app.callback.JoinEarnCallback
import app.callback.LoginSuccessResponseListener
import app.callback.SpinResponseHandler
import app.callbacks.AppUtils
import app.callbacks2.CaptchaResponseCallback
import app.callbacks2.QuizBonusCallback
import app.callbacks2.AdCoinQuizCallback
import app.callbacks2.ScratchResponseCallback
import app.callbacks2.SpinResponseCallback
import promise.Completer
import app.future.FutureCallback
import app.futurebridge.CompletionForwarder
import app.home.HomeFragment
import app.home.ProfileAdCallback
import app.job.JobBase
import app.job.PendingValue
import androidx.core.os.CancellationSignal.OnCancelListener
import app.webbridge.CallbackHandler

import java.io.File
import java.util.HashMap
import java.util.Objects

// One shared callback type; kind selects which caller this instance serves
class MultiCallback(val kind: Int, val target: Any?, val extra: Any?) : OnCancelListener, FutureCallback,
    CommanListener<Any?>, FullScreenAdmanager.FullScreenListener, OnFailureListener, ViewIndexingTrigger.OnShakeListener,
    FileDownloadTask.Callback, SynchronizationGuard.CriticalSection<Any?> {

    /**
     * Used as a task failure listener. Target must be a NonceManager and extra a NonInterface;
     * both go with the exception to NonceManager.failOnMainThread, and a wrong type throws
     * ClassCastException before that call.
     */
    override fun onFailure(exception: Exception) {
        NonceManager.failOnMainThread(
            extra as NonInterface,
            target as NonceManager,
            exception
        )
    }

    /**
     * Shake listener: expects a FetchedAppSettings target and a String extra, passed straight to
     * CodelessManager.onShake.
     */
    override fun onShake() {
        CodelessManager.onShake(target as FetchedAppSettings, extra as String)
    }

    /**
     * First step of the quiz bonus save: extra holds the coin amount as a String and target the
     * quiz screen. Kind 7 means QuizActivity, and every other kind is treated as QuizActivity2, so
     * a wrong kind fails on the cast.
     */
    override fun onComplete() {
        when (kind) {
              7 -> {
                val activity = target as QuizActivity
                    val coins = extra as String
                    // This map is what result() later sends. For extra "50" it starts as
                    // {title=Quiz Bonus, coins=50}, and firebase_id is added only if the save
                    // succeeds.
                    val map = hashMapOf<String, Any>()
                    map.put("title", "Quiz Bonus")
                    map.put("coins", coins)
                    // The dialog is shown before the save starts, and no method in this class
                    // hides it.
                    activity.progressDialog.show()
                    // The chained MultiCallback of kind 8 carries the same activity and map, so
                    // its result() takes the QuizActivity branch that replies through
                    // QuizBonusCallback.
                    AppUtils.saveCoinsToFirebase(
                        AppConfig.PrefsHelper.getString("USER_ID"),
                        "Quiz Bonus",
                        coins,MultiCallback(8, activity, map)
                    )

                      }
          else -> {   val activity = target as QuizActivity2
                    // Same flow for QuizActivity2, except that it shows loadingDialog and chains
                    // kind 10, which result() pairs with AdCoinQuizCallback.
                    val coins = extra as String
                    val map = hashMapOf<String, Any>()
                    map.put("title", "Quiz Bonus")
                    map.put("coins", coins)
                    activity.loadingDialog.show()
                    AppUtils.saveCoinsToFirebase(
                        AppConfig.PrefsHelper.getString("USER_ID"),
                        "Quiz Bonus",
                        coins,MultiCallback(10, activity, map)
                    )

                }
        }
    }

    /**
     * Cancellation listener: ends the Animator held in target. Extra must be a FragmentOperation,
     * and that cast throws when it is not, whether or not verbose logging is on.
     */
    override fun onCancel() {
        val animator = target as Animator
        val operation = extra as FragmentOperation
        animator.end()
        if (Log.isLoggable("FragmentManager", Log.VERBOSE)) {
            Objects.toString(operation)
        }
    }

    /**
     * Critical section body that returns the Uploader call's value. Kind 19 passes extra as an
     * Iterable to recordBatchOutcome; any other kind passes it as a Map to recordDroppedEvents.
     */
    override fun execute(): Any? {
        return when (kind) {
            19 -> Uploader.recordBatchOutcome(
                target as Uploader,
                extra as Iterable<*>
            )
            else -> Uploader.recordDroppedEvents(target as Uploader, extra as Map<*, *>)
        }
    }

    /**
     * Download callback: hands the downloaded file to onRuleDownloaded, with target as the
     * TaskHandler and extra as the Model.
     */
    override fun onComplete(file: File) {
        ModelManager.TaskHandler.Companion.onRuleDownloaded(target as ModelManager.TaskHandler, extra as Model, file)
    }

    /**
     * Second step of every reward save: any is the id the save returned and isSuccess its outcome.
     * Each branch casts target to its screen and extra to the request map, then either posts the
     * map or opens NoNetworkActivity. Kinds not listed, 7 and 19 among them, fall through to the
     * HomeFragment branch.
     */
    override fun result(any: Any?, isSuccess: Boolean) {
        when (kind) {
              // Kind 2: BalloonsActivity, using its context, with BalloonResponseHandler receiving
              // the reply.
              2 -> {
                val activity = target as BalloonsActivity
                val map = extra as HashMap<String?, Any?>
                // This cast runs even when the save failed, so any must be a String or null in
                // both outcomes.
                val id = any as String?
                if (isSuccess) {
                    // firebase_id is put only when isSuccess is true. Otherwise the map goes out
                    // without that key.
                    map.put("firebase_id", id)
                }
                // The try covers only the network check, the request and the redirect. The casts
                // above sit outside it, so a wrong target or extra throws to the caller instead of
                // being printed.
                try {
                    if (AppUtils.isNetworkAvailable(activity.context)) {
                        // A fresh CallApi is created for each call. Every branch uses the same
                        // request code 1005; only the screen and the reply handler differ.
                        CallApi().handleData(
                            activity.context,
                            1005,
                            map,
                            BalloonResponseHandler(activity)
                        )
                    } else {
                        // With no network the map is dropped and only the NoNetworkActivity screen
                        // opens; nothing here retries the request.
                        activity.context.startActivity(
                            Intent(
                                activity.context,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    // Exceptions are printed and swallowed, so the caller sees no error when the
                    // request or redirect fails.
                    e.printStackTrace()
                }
            }
              // Kind 3: DailyBoxActivity, which supplies its activity property instead of context,
              // with DailyBoxCallback.
              3 -> {
                val activity = target as DailyBoxActivity
                val map = extra as HashMap<String?, Any?>
                val id = any as String?
                if (isSuccess) {
                    map.put("firebase_id", id)
                }
                try {
                    if (AppUtils.isNetworkAvailable(activity.activity)) {
                        CallApi().handleData(
                            activity.activity,
                            1005,
                            map,
                            DailyBoxCallback(activity)
                        )
                    } else {
                        activity.activity.startActivity(
                            Intent(
                                activity.activity,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
              // Kind 4: JoinEarnActivity, using its context, with JoinEarnCallback.
              4 -> {
                val activity = target as JoinEarnActivity
                val map = extra as HashMap<String?, Any?>
                val id = any as String?
                if (isSuccess) {
                    map.put("firebase_id", id)
                }
                try {
                    if (AppUtils.isNetworkAvailable(activity.context)) {
                        CallApi().handleData(
                            activity.context,
                            1005,
                            map,
                            JoinEarnCallback(activity)
                        )
                    } else {
                        activity.context.startActivity(
                            Intent(
                                activity.context,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
               // Kind 5: LoginSuccessActivity, using its context, with
               // LoginSuccessResponseListener.
               5 -> {
                val activity = target as LoginSuccessActivity
                val map = extra as HashMap<String?, Any?>
                val id = any as String?
                if (isSuccess) {
                    map.put("firebase_id", id)
                }
                try {
                    if (AppUtils.isNetworkAvailable(activity.context)) {
                        CallApi().handleData(
                            activity.context,
                            1005,
                            map,
                            LoginSuccessResponseListener(activity)
                        )
                    } else {
                        activity.context.startActivity(
                            Intent(
                                activity.context,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
             // Kind 6: CaptchaActivity, using its context, with CaptchaResponseCallback.
             6 -> {
                val activity = target as CaptchaActivity
                val map = extra as HashMap<String?, Any?>
                val id = any as String?
                if (isSuccess) {
                    map.put("firebase_id", id)
                }
                try {
                    if (AppUtils.isNetworkAvailable(activity.context)) {
                        CallApi().handleData(
                            activity.context,
                            1005,
                            map,
                            CaptchaResponseCallback(activity)
                        )
                    } else {
                        activity.context.startActivity(
                            Intent(
                                activity.context,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
             // Kind 8 is the callback that onComplete chains for QuizActivity (kind 7); the reply
             // goes through QuizBonusCallback.
             8 -> {
                val activity = target as QuizActivity
                // Unchecked cast: a map built as HashMap<String, Any>, like the one from
                // onComplete, passes at runtime because generic types are erased.
                val map = extra as HashMap<String?, Any?>
                val id = any as String?
                if (isSuccess) {
                    // After a successful save the map reads {title=Quiz Bonus, coins=50,
                    // firebase_id=<id>} for a 50-coin bonus.
                    map.put("firebase_id", id)
                }
                try {
                    if (AppUtils.isNetworkAvailable(activity.context)) {
                        CallApi().handleData(
                            activity.context,
                            1005,
                            map,
                            QuizBonusCallback(activity)
                        )
                    } else {
                        activity.context.startActivity(
                            Intent(
                                activity.context,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
             // Kind 10 is chained from onComplete for QuizActivity2. Like kind 3 it uses the
             // activity property, and it replies through AdCoinQuizCallback.
             10 -> {
                val activity = target as QuizActivity2
                val map = extra as HashMap<String?, Any?>
                val id = any as String?
                if (isSuccess) {
                    map.put("firebase_id", id)
                }
                try {
                    if (AppUtils.isNetworkAvailable(activity.activity)) {
                        CallApi().handleData(
                            activity.activity,
                            1005,
                            map,
                            AdCoinQuizCallback(activity)
                        )
                    } else {
                        activity.activity.startActivity(
                            Intent(
                                activity.activity,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
                // Kind 11: ScratchActivity, using its context, with ScratchResponseCallback.
                11 -> {
                val activity = target as ScratchActivity
                val map = extra as HashMap<String?, Any?>
                val id = any as String?
                if (isSuccess) {
                    map.put("firebase_id", id)
                }
                try {
                    if (AppUtils.isNetworkAvailable(activity.context)) {
                        CallApi().handleData(
                            activity.context,
                            1005,
                            map,
                            ScratchResponseCallback(activity)
                        )
                    } else {
                        activity.context.startActivity(
                            Intent(
                                activity.context,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
               // Kind 12: SpinActivity, using its context, with SpinResponseCallback.
               12 -> {
                val activity = target as SpinActivity
                val map = extra as HashMap<String?, Any?>
                val id = any as String?
                if (isSuccess) {
                    map.put("firebase_id", id)
                }
                try {
                    if (AppUtils.isNetworkAvailable(activity.context)) {
                        CallApi().handleData(
                            activity.context,
                            1005,
                            map,
                            SpinResponseCallback(activity)
                        )
                    } else {
                        activity.context.startActivity(
                            Intent(
                                activity.context,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
                // Kind 13: SpinMainActivity, replying through SpinResponseHandler rather than the
                // SpinResponseCallback that kind 12 uses.
                13 -> {
                val activity = target as SpinMainActivity
                val map = extra as HashMap<String?, Any?>
                val id = any as String?
                if (isSuccess) {
                    map.put("firebase_id", id)
                }
                try {
                    if (AppUtils.isNetworkAvailable(activity.context)) {
                        CallApi().handleData(
                            activity.context,
                            1005,
                            map,
                            SpinResponseHandler(activity)
                        )
                    } else {
                        activity.context.startActivity(
                            Intent(
                                activity.context,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
                // Kind 14: VideoDetailsActivity. The reply goes to a CallbackHandler built from
                // the activity and 28, passed as given.
                14 -> {
                val activity = target as VideoDetailsActivity
                val map = extra as HashMap<String?, Any?>
                val id = any as String?
                if (isSuccess) {
                    map.put("firebase_id", id)
                }
                try {
                    if (AppUtils.isNetworkAvailable(activity.context)) {
                        CallApi().handleData(
                            activity.context,
                            1005,
                            map,
                            CallbackHandler(activity, 28)
                        )
                    } else {
                        activity.context.startActivity(
                            Intent(
                                activity.context,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
         else -> {
                // Fallback for every other kind: target must be a HomeFragment or the cast throws.
                // Requests use its activity property and reply through ProfileAdCallback.
                val activity = target as HomeFragment
                val map = extra as HashMap<String?, Any?>
                val id = any as String?
                if (isSuccess) {
                    map.put("firebase_id", id)
                }
                try {
                    if (AppUtils.isNetworkAvailable(activity.activity)) {
                        CallApi().handleData(
                            activity.activity,
                            1005,
                            map,
                            ProfileAdCallback(activity)
                        )
                    } else {
                        activity.activity.startActivity(
                            Intent(
                                activity.activity,
                                NoNetworkActivity::class.java
                            )
                        )
                    }
                } catch (e: java.lang.Exception) {
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Binds a Completer to the PendingValue held in target by registering a CompletionForwarder on
     * it as a JobBase, so target must be both types. The method's value is extra, unchanged and
     * not derived from the future.
     */
    override fun bindFuture(input: Completer): Any? {
        val pending = target as PendingValue
        // Forwards the pending result to the completer once it finishes
        val handler = CompletionForwarder(0, input, pending)
        (pending as JobBase).addCompletionHandler(handler)
        return extra
    }
}
