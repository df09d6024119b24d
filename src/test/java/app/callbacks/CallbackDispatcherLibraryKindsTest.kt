/*
 * Robolectric tests of CallbackDispatcher, which pairs a target with a kind number and is called
 * through the callback method that fits each target. Each test builds a real library object, fires
 * the callback, and checks what reached the target: keyboard content, store results, provider
 * calls, a cancel flag, an advertising id, picked files, a drawn bitmap, a finished login
 * activity, drawn children and an expanded bottom sheet.
 */
package app.callbacks

import android.app.Activity
import android.content.ClipDescription
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.view.ContextThemeWrapper
import android.view.View
import android.webkit.ValueCallback
import android.widget.FrameLayout
import androidx.activity.ComponentActivity
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.inputmethod.InputContentInfoCompat
import androidx.fragment.app.FragmentActivity
import app.content.ContentHolder
import app.tasks.TaskHolder
import app.ui.transition.DialogController
import com.alvarel.sdkone.offerwall.OfferWallSdk
import com.alvarel.sdkone.offerwall.utils.images.MediaFilePicker
import com.facebook.internal.ImageResponse
import com.facebook.login.LoginClient
import com.facebook.login.LoginFragment
import com.facebook.login.widget.ProfilePictureView
import com.google.android.datatransport.runtime.scheduling.persistence.ClientHealthMetricsStore
import com.google.android.datatransport.runtime.scheduling.persistence.EventStore
import com.google.android.gms.tasks.Tasks
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDragHandleView
import com.google.android.material.carousel.MaskableFrameLayout
import com.google.android.material.navigation.NavigationView
import com.google.firebase.database.android.AndroidAppCheckTokenProvider
import com.google.firebase.database.android.AndroidAuthTokenProvider
import com.google.firebase.inject.Provider
import okhttp3.EventListener
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CallbackDispatcherLibraryKindsTest {
    private val context = RuntimeEnvironment.getApplication()
    /**
     * Records reported values in arrival order; each test gets a fresh list because JUnit creates
     * a new instance each time.
     */
    private val heard = ArrayList<Any?>()

    @Test
    fun keyboardContentReachesTheViewAsReceivedContent() {
        val view = View(context)
        ViewCompat.setOnReceiveContentListener(view, arrayOf("image/*")) { _, payload ->
            heard.addAll(listOf(payload.clip.getItemAt(0).uri, payload.linkUri))
            null
        }
        val info = InputContentInfoCompat(Uri.parse("content://keyboard/1"), ClipDescription("gif", arrayOf("image/gif")), Uri.parse("https://gifs.example/1"))
        // Kind 0 with a ContentHolder must return true and pass the keyboard's content URI and
        // link URI to the view's receive-content listener.
        assertTrue(CallbackDispatcher(view, 0).onCommitContent(ContentHolder(info), 0, null))
        assertEquals(listOf(Uri.parse("content://keyboard/1"), Uri.parse("https://gifs.example/1")), heard)
    }

    @Test
    fun theStoreAndProviderKindsAskTheirTarget() {
        // Kinds 19 and 20 return whatever the wrapped store's lambda gives, here "metrics" and 3.
        assertEquals("metrics", CallbackDispatcher(ClientHealthMetricsStore { "metrics" }, 19).execute())
        assertEquals(3, CallbackDispatcher(EventStore { 3 }, 20).execute())
        // Kinds 26 and 27 must each call the given provider exactly once, in call order.
        CallbackDispatcher(AndroidAppCheckTokenProvider(), 26).handle(Provider { heard.add("app check") })
        CallbackDispatcher(AndroidAuthTokenProvider(), 27).handle(Provider { heard.add("auth") })
        assertEquals(listOf("app check", "auth"), heard)
    }

    @Test
    fun theLibraryCallbacksHandTheirResultToTheirTarget() {
        val change = DialogController(null, View.GONE)
        CallbackDispatcher(change, 0).onCancel()
        // onCancel with kind 0 must leave the controller cancelled.
        assertTrue(change.isCancelled)
        val listener = object : EventListener() {}
        // create must return the same EventListener instance.
        assertSame(listener, CallbackDispatcher(listener, 0).create(OkHttpClient().newCall(Request.Builder().url("https://example.com").build())))
        CallbackDispatcher(object : TaskHolder {}, 1).onComplete(Tasks.forResult("gaid-1"))
        assertEquals("gaid-1", OfferWallSdk.advertisingId)
        // advertisingId is static, so it is cleared to keep later tests unaffected.
        OfferWallSdk.advertisingId = null

        val picker = MediaFilePicker(Robolectric.buildActivity(ComponentActivity::class.java).create().get())
        // The ValueCallback given to pick must receive the picked URIs; toList turns the array
        // into a list for comparison.
        picker.pick(ValueCallback { heard.add(it.toList()) }, "image/*")
        CallbackDispatcher(picker, 0).onFilesPicked(listOf(Uri.parse("content://photos/1")))
        assertEquals(listOf(listOf(Uri.parse("content://photos/1"))), heard)
        val picture = ProfilePictureView(context)
        val bitmap = Bitmap.createBitmap(1, 1, Bitmap.Config.ARGB_8888)
        // A completed image response must become the view's drawable and hold the same bitmap
        // object.
        CallbackDispatcher(picture, 0).onCompleted(ImageResponse(bitmap))
        assertSame(bitmap, (picture.drawable as BitmapDrawable).bitmap)

        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val login = LoginFragment()
        host.supportFragmentManager.beginTransaction().add(login, "login").commitNow()
        // A login result passed through kind 0 must set RESULT_OK on the host activity and finish
        // it.
        CallbackDispatcher(login, 0).onCompleted(LoginClient.Result(LoginClient.Request(), null))
        assertEquals(Activity.RESULT_OK, shadowOf(host).resultCode)
        assertTrue(host.isFinishing)
    }

    @Test
    fun theViewKindsDrawTheLayoutsChildrenAndToggleTheBottomSheet() {
        // NavigationView and the drag handle are Material components and need a Material
        // Components theme.
        val themed = ContextThemeWrapper(context, com.google.android.material.R.style.Theme_MaterialComponents)
        for ((kind, layout) in listOf(24 to MaskableFrameLayout(context), 0 to NavigationView(themed))) {
            layout.addView(object : View(context) {
                override fun onDraw(canvas: Canvas) {
                    heard.add(kind)
                }
            })
            // Measuring and laying out at exactly 10 by 10 gives the layout and its child bounds
            // before the dispatcher draws.
            layout.measure(View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(10, View.MeasureSpec.EXACTLY))
            layout.layout(0, 0, 10, 10)
            // run with a canvas must draw the layout's children, so each child's onDraw records
            // its kind, 24 and then 0.
            CallbackDispatcher(layout, kind).run(Canvas(Bitmap.createBitmap(10, 10, Bitmap.Config.ARGB_8888)))
        }
        assertEquals(listOf(24, 0), heard)

        val sheet = BottomSheetBehavior<View>()
        val handle = BottomSheetDragHandleView(themed)
        // Places the drag handle inside a view whose CoordinatorLayout params carry the sheet
        // behavior.
        CoordinatorLayout(themed).addView(FrameLayout(themed).apply { addView(handle) }, CoordinatorLayout.LayoutParams(-1, -1).apply { behavior = sheet })
        // perform on the handle must report the action as handled and move the sheet from its
        // default collapsed state to expanded.
        assertTrue(CallbackDispatcher(handle, 0).perform(handle, null))
        assertEquals(BottomSheetBehavior.STATE_EXPANDED, sheet.state)
    }
}
