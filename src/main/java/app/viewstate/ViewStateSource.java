/*
 * Lets a view's on-screen state be turned into JSON.
 */
package app.viewstate;

import android.view.View;

import org.json.JSONObject;

/** Describes a view's state on screen as JSON. */
public interface ViewStateSource {
    JSONObject buildOutputInfo(View view);
}
