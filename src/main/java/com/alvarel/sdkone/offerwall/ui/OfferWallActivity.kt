/*
 * Hosts the offer wall, showing a branded loader while a web page loads in a WebView, then
 * swapping the loader for the page once two readiness flags are both set. onCreate reads the
 * launch intent into the view model, locks the orientation, and wires observers, the JavaScript
 * bridge, the web clients, back handling and a package-install receiver. It then starts the icon
 * animation and the page load. The icon animation's end action and the internal setters drive the
 * flags, and showWebViewIfReady performs the swap. The companion exposes the private views and
 * flags to the rest of the module, and Launcher starts the activity.
 */
package com.alvarel.sdkone.offerwall.ui

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ActivityInfo
import android.content.res.Configuration
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.toBitmap
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsControllerCompat

import com.alvarel.sdkone.offerwall.R
import com.alvarel.sdkone.offerwall.BackPressCallback
import com.alvarel.sdkone.offerwall.PackageAddedReceiver
import com.alvarel.sdkone.offerwall.InternalListener
import com.alvarel.sdkone.offerwall.ConfigObserver
import com.alvarel.sdkone.offerwall.EventObserver
import com.alvarel.sdkone.offerwall.WebChromeHandler
import com.alvarel.sdkone.offerwall.WebErrorListener
import com.alvarel.sdkone.offerwall.WebViewHandler
import com.alvarel.sdkone.offerwall.OfferWallSdk
import com.alvarel.sdkone.offerwall.models.OfferWallConfigData
import com.alvarel.sdkone.offerwall.models.OfferWallEvents
import com.alvarel.sdkone.offerwall.models.Orientation
import com.alvarel.sdkone.offerwall.OfferWallViewModel
import com.alvarel.sdkone.offerwall.ui.webview.CustomWebView
import com.alvarel.sdkone.offerwall.JsBridge
import com.alvarel.sdkone.offerwall.BitmapStore
import com.alvarel.sdkone.offerwall.OfferWallUtils

import java.util.concurrent.CopyOnWriteArrayList

public class OfferWallActivity : AppCompatActivity() {
    /**
     * The extension members declared here sit inside the class, so they can read and write its
     * private fields; being internal, they give code elsewhere in the module access to the views,
     * the bridge and the flags without making them public.
     */
    public companion object Companion {
        internal fun OfferWallActivity.getLoaderView() = loader

        internal fun OfferWallActivity.getJsInterface() = utilsJSInterface

        internal fun OfferWallActivity.getViewModelOf() = viewModel

        internal fun OfferWallActivity.getWebView() = webView

        internal fun OfferWallActivity.setConfigReady(value: Boolean) = run {
            configReady = value
        }

        /**
         * Finishes first and then reports Closed to the SDK, so event observers hear of the close
         * while the activity is already finishing.
         */
        internal fun OfferWallActivity.closeActivity() = run {
            finish()
            OfferWallSdk.onEvent(OfferWallEvents.Closed)
        }

        internal fun OfferWallActivity.tryShowContent() = showWebViewIfReady()

        internal val OfferWallActivity.isPageLoaded get() = pageLoaded

        internal val OfferWallActivity.isConfigReady get() = configReady

        internal val OfferWallActivity.isLoadedOnce get() = loadedOnce

        internal val OfferWallActivity.isAnimationDone get() = animationDone

        internal fun OfferWallActivity.setLoadedOnce() = run {
            loadedOnce = true
        }

        internal fun OfferWallActivity.setAnimationDone() = run {
            animationDone = true
        }
    }

    /**
     * The view lookups are lazy, so each runs on first use, which must come after setContentView
     * in onCreate; before that, findViewById returns null.
     */
    private val viewModel by lazy { OfferWallViewModel() }
    private val webView by lazy { findViewById<CustomWebView>(R.id.webView) }
    private val loader by lazy { findViewById<MotionLayout>(R.id.loader) }
    private val appIcon by lazy { findViewById<View>(R.id.appicon) }
    private val progressBar by lazy { findViewById<ProgressBar>(R.id.progress_circular) }
    /**
     * pageLoaded and animationDone together gate showWebViewIfReady, and both start false for each
     * new activity instance.
     */
    private var pageLoaded = false
    private var animationDone = false
    /**
     * Assigned in onCreate; reading it through getJsInterface before then throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var utilsJSInterface: JsBridge
    /**
     * loadedOnce and configReady are only touched through the companion accessors; loadedOnce can
     * be set but never cleared.
     */
    private var loadedOnce = false
    private var configReady = false

    private var packageReceiver: PackageAddedReceiver? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.alvarel_offerwall_android_activity_offer_wall)

        viewModel.parseIntent(intent)

        // The orientation at creation is both locked in and stored in the config;
        // showWebViewIfReady later picks the loader's end state from that stored value.
        if (resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            viewModel.getConfigData().orientation = Orientation.LANDSCAPE
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
        } else {
            viewModel.getConfigData().orientation = Orientation.PORTRAIT
            requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
        }

        // Both observers are bound to this activity's lifecycle, so LiveData stops delivering to
        // them once the activity is destroyed.
        viewModel.getConfigState().observe(this@OfferWallActivity, FunctionObserver(ConfigObserver(this@OfferWallActivity, viewModel)))
        OfferWallSdk.getEventsLiveData().observe(this@OfferWallActivity, FunctionObserver(EventObserver(this)))

        val bg = loader.findViewById<AppCompatImageView>(R.id.background)
        val appIcon = loader.findViewById<AppCompatImageView>(R.id.appicon)

        // Drawables are turned into bitmaps so they can stand in for the stored images: if
        // BitmapStore has nothing, the bundled background and the app's launcher icon are shown,
        // and a missing drawable leaves a null bitmap.
        val bgDefault = ContextCompat.getDrawable(this, R.drawable.default_bg)?.let { it.toBitmap() }
        val iconDefault = ContextCompat.getDrawable(this, applicationContext.applicationInfo.icon)?.let { it.toBitmap() }

        bg.setImageBitmap(BitmapStore.getBackground() ?: bgDefault)
        appIcon.setImageBitmap(BitmapStore.getAppIcon() ?: iconDefault)

        startIconAnimation()

        val url = viewModel.getOfferWallUrl()
        OfferWallUtils.log(OfferWallUtils.getTag(this), "Offer wall URL: $url")

        // The bridge is registered under the name Android, so page scripts reach it as
        // window.Android, and its internal listener is attached before the page starts loading.
        utilsJSInterface = JsBridge(this, viewModel.getConfigData()).also {
            it.attachOfferWallInternalListener(InternalListener(this))
        }

        with(webView) {
            webViewClient = WebViewHandler(context, WebErrorListener(this@OfferWallActivity))
            webChromeClient = WebChromeHandler(this@OfferWallActivity)
            addJavascriptInterface(utilsJSInterface, "Android")

            // An empty override URL falls back to the URL from the config
            if (!"".isBlank()) {
                loadUrl("")
            } else {
                loadUrl(url)
            }
        }

        onBackPressedDispatcher.addCallback(BackPressCallback(this))
        packageReceiver?.let {
            unregisterReceiver(it)
            packageReceiver = null
        }
        // The filter needs the package data scheme because package-added broadcasts carry a
        // package: URI, and a filter without a data scheme would not match them.
        packageReceiver = PackageAddedReceiver(this)
        val intentFilter = IntentFilter().apply {
            addAction(Intent.ACTION_PACKAGE_ADDED)
            addDataScheme("package")
        }
        registerReceiver(packageReceiver, intentFilter)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters the receiver registered in onCreate and clears the reference, so a second
        // pass finds nothing to unregister.
        packageReceiver?.let {
            unregisterReceiver(it)
            packageReceiver = null
        }
    }

    object Launcher {
        /**
         * Builds the launch intent with the config and the click timestamp as extras and starts it
         * from the given context; onCreate hands this intent to the view model's parseIntent.
         */
        fun launch(
            context: Context,
            configData: OfferWallConfigData,
            timestamp: Long
        ) = Intent(context, OfferWallActivity::class.java).apply {
            putExtra("offer_wall_config_data", configData)
            putExtra("offer_wall_launch_clicked_timestamp", timestamp)
        }.run {
            context.startActivity(this)
        }
    }

    /**
     * Pauses the web view while the activity is not in the foreground; onResume undoes this.
     */
    override fun onPause() {
        super.onPause()
        webView.pauseWebView()
    }

    override fun onResume() {
        super.onResume()
        webView.resumeWebView()
    }

    override fun onStart() {
        super.onStart()
        // With fullscreen set, content is drawn edge to edge behind the system bars, which are
        // hidden and can be swiped back in briefly; otherwise the decor fits the bars and they
        // stay shown.
        val fullScreen = viewModel.getConfigData().isFullscreen
        window?.run {
            WindowCompat.setDecorFitsSystemWindows(this, !fullScreen)
            val decorViewHelper = decorView
            val sdkInt = Build.VERSION.SDK_INT
            // The controller's implementation depends on the API level (30 and up, 26 to 29, or
            // below 26); WindowInsetsControllerCompat picks it itself.
            val insetsController: WindowInsetsControllerCompat = if (sdkInt >= 30) {
                WindowInsetsControllerCompat(this, decorViewHelper)
            } else if (sdkInt >= 26) {
                WindowInsetsControllerCompat(this, decorViewHelper)
            } else {
                WindowInsetsControllerCompat(this, decorViewHelper)
            }
            // 2: bars shown transiently by swipe, 1: default behavior
            insetsController.setSystemBarsBehavior(if (fullScreen) WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE else WindowInsetsControllerCompat.BEHAVIOR_SHOW_BARS_BY_SWIPE)
            // 7: status, navigation and caption bars
            if (fullScreen) {
                insetsController.hide(7)
            } else {
                insetsController.show(7)
            }
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Display cutout mode: 2 when fullscreen, 0 otherwise
                attributes.layoutInDisplayCutoutMode = if (!fullScreen) WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_DEFAULT else WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_NEVER
            }
        }
    }

    /**
     * Does nothing until both animationDone and pageLoaded are true. Then it shows the web view,
     * hides the progress bar and moves the loader to the end state for the stored orientation.
     * Only when that transition completes, with both flags still set, is the loader removed and
     * onLoaderComplete() run in the page.
     */
    private fun showWebViewIfReady() = when {
        animationDone && pageLoaded -> {
            with(webView) {
                visibility = View.VISIBLE
                progressBar.visibility = View.GONE
            }

            loader.also {
                val transitionListener = object : MotionLayout.TransitionListener {
                    override fun onTransitionStarted(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int
                    ) {

                    }

                    override fun onTransitionChange(
                        motionLayout: MotionLayout?,
                        startId: Int,
                        endId: Int,
                        progress: Float
                    ) {

                    }

                    override fun onTransitionCompleted(
                        motionLayout: MotionLayout?,
                        currentId: Int
                    ) {
                        // The flags are checked again here because this callback runs later, when
                        // the transition finishes, not when the listener is added.
                        if (isAnimationDone && isPageLoaded) {
                            getLoaderView().visibility = View.GONE
                            getWebView().callJavascript("onLoaderComplete", "onLoaderComplete()")
                        }
                    }

                    override fun onTransitionTrigger(
                        motionLayout: MotionLayout?,
                        triggerId: Int,
                        positive: Boolean,
                        progress: Float
                    ) {

                    }
                }
                it.addTransitionListener(transitionListener)

                // For an orientation other than PORTRAIT or LANDSCAPE, no transition starts, so
                // this call's listener is never invoked.
                when (viewModel.getConfigData().orientation) {
                    Orientation.PORTRAIT -> {
                        loader.transitionToState(R.id.portraitEnd)
                    }
                    Orientation.LANDSCAPE -> {
                        loader.transitionToState(R.id.landscapeEnd)
                    }
                    else -> Unit
                }
            }
            Unit
        }
        else -> {}
    }

    /**
     * Grows the app icon from two thirds of its size to full size over 1500 ms. The end action
     * pins the scale at 1 and sets pageLoaded. It shows the progress bar only while animationDone
     * is still false, then tries to reveal the page.
     */
    private fun startIconAnimation() {
        with(appIcon) {
            scaleX = 0.6666667f
            scaleY = 0.6666667f
        }
        findViewById<View>(R.id.appicon)
            .animate()
            .scaleX(1.0f)
            .scaleY(1.0f)
            .setDuration(1500L)
            .withEndAction {
                appIcon.scaleX = 1.0f
                appIcon.scaleY = 1.0f
                pageLoaded = true
                if (!animationDone) progressBar.visibility = View.VISIBLE
                showWebViewIfReady()
            }
            .start()
    }
}
