package com.facebook.login.widget;

import android.view.View;
import android.widget.PopupWindow;

/**
 * Stand-in for the Facebook SDK's ToolTipPopup (facebook-login): a tooltip in a popup. The static
 * name is the one the app's click listener calls when the tooltip is tapped.
 */
public class ToolTipPopup extends PopupWindow {

    public static void onTooltipClicked(ToolTipPopup popup, View view) {
        popup.dismiss();
    }
}
