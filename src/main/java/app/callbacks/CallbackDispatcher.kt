/*
 * Routes callbacks from many libraries to one stored target object, with the integer kind choosing
 * a handler when one interface method serves several target types. Each method casts target to the
 * type its branch expects and forwards the callback, often to a static helper on that type; a
 * target of the wrong type for the chosen kind throws ClassCastException. The pair target and kind
 * is set at construction and is the only state. onCommitContent turns IME content into a
 * ContentInfoCompat for the view's receive-content pipeline, while result and onRefresh drive the
 * balloon reward and history screens.
 */
package app.callbacks

import app.tasks.TaskHolder

import app.ui.transition.DialogController

import android.content.ClipData
import android.content.DialogInterface
import android.graphics.Canvas
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import android.view.View

import app.actions.ActionListener
import androidx.core.view.accessibility.AccessibilityViewCommand
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.ci.ads.AdConstants
import com.ci.ads.CommanAdListener
import com.sysara.getcoinseasily.R
import com.sysara.getcoinseasily.activity.BalloonsActivity
import com.sysara.getcoinseasily.utils.App
import com.facebook.GraphResponse
import com.facebook.appevents.internal.FileDownloadTask
import com.facebook.appevents.ml.ModelManager
import com.facebook.gamingservices.ContextChooseDialog
import com.facebook.gamingservices.ContextCreateDialog
import com.facebook.gamingservices.ContextSwitchDialog
import com.facebook.gamingservices.cloudgaming.DaemonRequest
import com.facebook.internal.ImageRequest
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader
import com.google.android.datatransport.runtime.scheduling.jobscheduling.WorkInitializer
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Deferred
import com.google.firebase.inject.Provider
import com.alvarel.sdkone.offerwall.utils.images.MediaFilePicker
import com.alvarel.sdkone.offerwall.AdvertisingIdListener

import app.callback.AnimationEndHandler
import app.callback.BalloonBurstTask
import app.callback.DialogClickHandler
import app.home.RedeemHistoryFragment
import app.home.TransactionHistoryFragment
import com.sysara.getcoinseasily.activity.fragment.WithdrawFragment

import app.dialog.AlertBuilder

import java.io.File

import okhttp3.Call
import okhttp3.EventListener
import okhttp3.internal.asFactory

import app.completion.CompletionCallback
import androidx.core.view.inputmethod.InputContentInfoCompat
import app.content.ContentHolder
import androidx.core.view.ContentInfoCompat
import androidx.core.view.ViewCompat
import app.results.ResultListener
import androidx.core.os.CancellationSignal

/**
 * Each when compares kind only against its literal values, so any unlisted kind, not just the
 * intended one, lands in that method's else branch.
 */
class CallbackDispatcher(@JvmField val target: Any, @JvmField val kind: Int) :
    OnCompleteListener<String>, CompletionCallback, CommanAdListener<AdConstants.AdsStatus?>, ResultListener, ActionListener,
    FileDownloadTask.Callback, DaemonRequest.Callback, LoginClient.OnCompletedListener, ImageRequest.Callback,
    SynchronizationGuard.CriticalSection<Any?>, AccessibilityViewCommand, Deferred.DeferredHandler<Any>,
    CancellationSignal.OnCancelListener, EventListener.Factory, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Returns true only when performReceiveContent returns null, meaning the view's receivers
     * consumed the whole payload; it returns false if the permission request fails or content is
     * left over.
     */
    fun onCommitContent(inputContent: ContentHolder, flags: Int, bundle: Bundle?): Boolean {
        val view = target as View
        val actionToCommit: ClipData
        val builder: ContentHolder
        var extras: Bundle? = bundle
        // On API 25 and up, when bit 1 of flags is set, permission is requested before the content
        // URI is read.
        if (Build.VERSION.SDK_INT >= 25) {
            if ((flags and 1) != 0) {
                try {
                    (inputContent.target as InputContentInfoCompat).requestPermission()
                } catch (e: Exception) {
                    Log.w(
                        "InputConnectionCompat",
                        "Can't insert content from IME; requestPermission() failed",
                        e,
                    )
                    // Returning false reports the content as not committed, and nothing reaches
                    // the view.
                    return false
                }
                val unwrappedInfo = (inputContent.target as InputContentInfoCompat).unwrap() as Parcelable?
                extras = bundle?.let { Bundle(it) } ?: Bundle()
                // Receivers can recover the original input content info from the extras under this
                // key.
                extras.putParcelable("androidx.core.view.extra.INPUT_CONTENT_INFO", unwrappedInfo)
            }
        }
        actionToCommit = ClipData(
            (inputContent.target as InputContentInfoCompat).getDescription(),
            ClipData.Item((inputContent.target as InputContentInfoCompat).getContentUri()),
        )
        // When no permission step ran, extras is still the caller's bundle, possibly null, and is
        // set on the builder as is.
        builder = ContentHolder(actionToCommit, 2)
        (builder.target as ContentInfoCompat.Builder).setLinkUri((inputContent.target as InputContentInfoCompat).getLinkUri())
        (builder.target as ContentInfoCompat.Builder).setExtras(extras)
        // The built ContentInfoCompat carries the clip, the link URI and the extras to the view's
        // receivers.
        return ViewCompat.performReceiveContent(view, (builder.target as ContentInfoCompat.Builder).build()) == null
    }

    /**
     * The picked URIs are forwarded unchanged to MediaFilePicker with the stored picker.
     */
    override fun onFilesPicked(param: Any?) {
        MediaFilePicker.onFilesPicked(
            target as MediaFilePicker?, param as List<Uri?>?,
        )
    }

    /**
     * Delegates to the factory made from the stored listener, so each call gets a listener from
     * that one source.
     */
    override fun create(call: Call): EventListener {
        return (target as EventListener).asFactory().create(call)
    }

    /**
     * Runs inside SynchronizationGuard's critical section, and the returned value is what the
     * guard hands back: kind 19 loads client metrics, 20 cleans up the event store, 21 resets
     * health metrics, and any other kind schedules pending uploads.
     */
    override fun execute(): Any? {
        when (kind) {
            19 -> {
                return (target as ClientHealthMetricsStore).loadClientMetrics()
            }

            20 -> {
                return (target as EventStore).cleanUp()
            }

            21 -> {
                return Uploader.resetHealthMetrics(target as Uploader?)
            }

            else -> {
                return WorkInitializer.schedulePendingUploads(target as WorkInitializer?)
            }
        }
    }

    /**
     * Kind 26 passes the deferred provider to the App Check token provider; any other kind passes
     * it to the auth token provider.
     */
    override fun handle(provider: Provider<Any>) {
        when (kind) {
            26 -> {
                AndroidAppCheckTokenProvider.onProviderAvailable(target as AndroidAppCheckTokenProvider?, provider)
            }

            else -> {
                AndroidAuthTokenProvider.onProviderAvailable(target as AndroidAuthTokenProvider?, provider)
            }
        }
    }

    /**
     * Cancellation is forwarded straight to the controller's onCancelled.
     */
    override fun onCancel() {
        val dialogController = target as DialogController
        dialogController.onCancelled()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onComplete(file: File) {
        val taskHandler =
            target as List<ModelManager.TaskHandler>
        ModelManager.TaskHandler.onModelDownloaded(taskHandler, file)
    }

    /**
     * Kind 14 forwards the Graph response to the choose dialog, 15 to the create dialog, and any
     * other kind to the switch dialog.
     */
    override fun onCompleted(response: GraphResponse) {
        when (kind) {
            14 -> {
                ContextChooseDialog.onResponse(target as ContextChooseDialog?, response)
            }

            15 -> {
                ContextCreateDialog.onResponse(target as ContextCreateDialog?, response)
            }

            else -> {
                ContextSwitchDialog.onResponse(target as ContextSwitchDialog?, response)
            }
        }
    }

    /**
     * Kind 24 passes a possibly null canvas on to drawChildren, while the else branch needs a
     * non-null canvas and throws on null.
     */
    fun run(canvas: Canvas?) {
        when (kind) {
            24 -> {
                MaskableFrameLayout.drawChildren(target as MaskableFrameLayout?, canvas)
            }

            else -> {
                (target as NavigationView).draw(canvas!!)
            }
        }
    }

    /**
     * Kind 0 treats target as the App and stores the device token; any other kind hands the task
     * to AdvertisingIdListener with target as a TaskHolder.
     */
    override fun onComplete(task: Task<String>) {
        when (kind) {
            0 -> {
                val context = target as App
                if (!task.isSuccessful) {
                    task.exception
                } else {
                    // The task result must be a String or null, otherwise reading it throws.
                    AppUtils.DEVICE_TOKEN_KEY = task.result
                    val token = context.getString(
                        R.string.msg_token_fmt,
                        AppUtils.DEVICE_TOKEN_KEY,
                    )
                }
            }

            else -> {
                AdvertisingIdListener.onAdvertisingIdTask(target as TaskHolder?, task)
            }
        }
    }

    override fun onCompleted(response: ImageResponse) {
        ProfilePictureView.onImageLoaded(target as ProfilePictureView?, response)
    }


    override fun onCompleted(result: LoginClient.Result?) {
        LoginFragment.onLoginCompleted(target as LoginFragment?, result)
    }

    /**
     * Called when an ad flow ends; only result is read, while status and message are ignored.
     */
    override fun result(status: AdConstants.AdsStatus?, result: Boolean, message: String?) {
        val burstTask =
            target as BalloonBurstTask
        // The activity is reached through the chain holder.payload to AnimationEndHandler to view,
        // and each step is a cast that throws if the type differs.
        val holder = burstTask.holder
        // rewardAmount must hold a decimal integer, or parseInt throws NumberFormatException and no
        // coins are added.
        if (result) {
            // For example, a rewardAmount of "25" calls rewardCoins with 25.
            BalloonsActivity.rewardCoins(
                (holder.payload as AnimationEndHandler).view as BalloonsActivity,
                Integer.parseInt(BalloonsActivity.rewardAmount),
            )
        } else {
            ((holder.payload as AnimationEndHandler).view as BalloonsActivity).loadingHelper.dismiss()
            val error = AlertBuilder(
                ((holder.payload as AnimationEndHandler).view as BalloonsActivity).context,
            )
            error.setMessage("Please complete task to claim reward")

            // The OK button's click goes to a DialogClickHandler built from the same burstTask
            // with kind 0.
            error.setPositiveButton("OK", DialogClickHandler(burstTask, 0))
            val dialog = error.create()
            dialog.show()

            // getButton is read after show(), because AlertDialog buttons exist only once the
            // dialog is shown, and before that the lookup yields null.
            val positiveButton = dialog.getButton(DialogInterface.BUTTON_POSITIVE)
            positiveButton.setTextColor(Color.BLUE)
        }
    }

    /**
     * The accessibility action toggles the bottom sheet through the drag handle and returns its
     * result.
     */
    override fun perform(view: View, arguments: AccessibilityViewCommand.CommandArguments?): Boolean {
        return BottomSheetDragHandleView.toggleSheet(
            target as BottomSheetDragHandleView,
            view,
        )
    }

    /** Kinds 10 and 11 reload a history list from its first page; kind 12 reloads the redeem options. */
    override fun onRefresh() {
        when (kind) {
            10 -> {
                val fragment = target as RedeemHistoryFragment
                // The page is reset before loadPage so the reload always asks for page 0, even
                // after paging forward.
                fragment.currentPage = 0
                fragment.loadPage(fragment.currentPage)
                // The refresh spinner is cleared here, right after loadPage returns, not by the
                // load itself.
                fragment.binding.swipeRefreshLayout.isRefreshing = false
            }

            11 -> {
                val fragment = target as TransactionHistoryFragment
                fragment.currentPage = 0
                fragment.loadPage(fragment.currentPage)
                fragment.binding.swipeRefreshLayout.isRefreshing = false
            }

            else -> (target as WithdrawFragment).loadRedeemOptions(false)
        }
    }
}
