/*
 * Wraps an input connection so that an editor action or a committed completion makes the owner
 * lose focus. It does this either by posting a task to a survey web view or by running a script on
 * a bridge connection.
 */
package app.webview

import android.view.inputmethod.CompletionInfo
import android.view.inputmethod.InputConnection
import android.view.inputmethod.InputConnectionWrapper
import jsbridge.JsBridgeConnection
import jsbridge.JsBridgeInterface

/** Input connection that reports a loss of focus once an editor action or completion is committed. */
class FocusInputConnection : InputConnectionWrapper {
    /**
     * target holds whichever owner the constructor received, and mode records which one it is (0
     * for the web view, 1 for the bridge), which selects the branch in both overrides.
     */
    @JvmField
    val target: Any?
    @JvmField
    val mode: Int

    constructor(webView: SurveyWebView?, connection: InputConnection) : super(connection, false) {
        mode = 0
        target = webView
    }

    constructor(connection: InputConnection, connectionInterface: JsBridgeInterface) : super(connection, false) {
        mode = 1
        target = connectionInterface
    }

    /**
     * This returns true without calling super, so the action is never forwarded to the wrapped
     * connection.
     */
    override fun performEditorAction(actionId: Int): Boolean {
        when (mode) {
            0 -> {
                (target as SurveyWebView).post(FocusLossTask(this, 0))
            }

            1 -> {
                (target as JsBridgeConnection).evaluate("javascript:Pollfish.mobile.interface.loseFocus(true);")
            }
        }
        return true
    }

    /**
     * This behaves like performEditorAction, except that a different code is passed to
     * FocusLossTask.
     */
    override fun commitCompletion(info: CompletionInfo?): Boolean {
        when (mode) {
            0 -> {
                (target as SurveyWebView).post(FocusLossTask(this, 1))
            }

            1 -> {
                (target as JsBridgeConnection).evaluate("javascript:Pollfish.mobile.interface.loseFocus(true);")
            }
        }
        return true
    }
}
