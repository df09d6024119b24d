/*
 * Robolectric tests that drive the app's dispatchers with real library objects and check what
 * visibly happens. They cover dialogs and a tooltip being dismissed, a button being checked, a
 * snackbar action running, a side sheet moving, and a static flag that only an unknown SDK code
 * raises.
 */
package app.callback

import android.app.Activity
import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import app.support.OsFocusState
import com.facebook.internal.WebDialog
import com.facebook.login.DeviceAuthDialog
import com.facebook.login.widget.ToolTipPopup
import com.google.android.material.internal.CheckableImageButton
import com.google.android.material.sidesheet.SideSheetBehavior
import com.google.android.material.snackbar.Snackbar
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

/** The library branches of the app's click and dialog listeners, and the SDK calls of SdkCallRunnable. */
@RunWith(RobolectricTestRunner::class)
class LibraryBranchesTest {
    /**
     * JUnit creates a new instance for each test, so each test gets its own resumed activity with
     * view as its content.
     */
    private val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val view = View(activity).also { activity.setContentView(it) }

    @Test
    fun theFacebookDialogsAndTooltipCloseWhenTheirControlIsClicked() {
        val web = WebDialog(activity).apply { show() }
        val device = DeviceAuthDialog(activity).apply { show() }
        val tooltip = ToolTipPopup().apply {
            contentView = View(activity)
            showAtLocation(view, 0, 0, 0)
        }
        // Kinds 20, 21 and 22 are each expected to close their own target on click.
        ClickDispatcher(web, 20).onClick(view)
        ClickDispatcher(device, 21).onClick(view)
        ClickDispatcher(tooltip, 22).onClick(view)
        val confirming = DeviceAuthDialog(activity).apply { show() }
        // The positive button with kind 5 is expected to close both the prompt and the confirming
        // dialog.
        val prompt = AlertDialog.Builder(activity).setMessage("Log in?").show()
        DialogClickHandler(confirming, 5).onClick(prompt, DialogInterface.BUTTON_POSITIVE)
        assertEquals(listOf(false, false, false, false, false), listOf(web, device, tooltip, confirming, prompt).map {
            if (it is ToolTipPopup) it.isShowing else (it as android.app.Dialog).isShowing
        })
    }

    @Test
    fun theViewActionsToggleTheHeaderRunTheSnackbarActionAndMoveTheSideSheet() {
        val toggle = CheckableImageButton(activity)
        ClickDispatcher(Any(), 23).onClick(toggle)
        assertTrue(toggle.isChecked)

        val snackbar = Snackbar.make(view, "Deleted", Snackbar.LENGTH_INDEFINITE).apply { show() }
        var undone = false
        ClickRouter(5, snackbar, View.OnClickListener { undone = true }).onClick(view)
        // The snackbar action and its dismissal run as posted main-looper work, so the looper is
        // advanced before the checks.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(undone)
        assertFalse(snackbar.isShownOrQueued)

        val behavior = SideSheetBehavior<View>()
        // perform is expected to report the action as handled and leave the side sheet expanded.
        assertTrue(OfferAdListener(behavior, SideSheetBehavior.STATE_EXPANDED).perform(view, null))
        assertEquals(SideSheetBehavior.STATE_EXPANDED, behavior.state)
    }

    @Test
    fun eachSdkCodeMakesItsCallAndAnUnlistedOneStopsTheFocusWork() {
        // stopped is static, so it is reset before and after the test to keep other tests
        // unaffected.
        OsFocusState.stopped = false
        for (code in 0..17) SdkCallRunnable(code).run()
        assertFalse(OsFocusState.stopped)
        SdkCallRunnable(-1).run()
        assertTrue(OsFocusState.stopped)
        OsFocusState.stopped = false
    }
}
