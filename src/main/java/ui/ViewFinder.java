/*
 * OVERLAY_TAG is set when the overlay is added, and findPollfishView uses it to find the overlay
 * later from any containing root. animateVisibility serves both show and hide, sliding toward the
 * indicator's side.
 */
package ui;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;

import host.ActivityRef;
import indicator.IndicatorPosition;
import overlay.DeviceProfile;
import pollfish.ResponseHandler;
import survey.SurveyPanelView;

/**
 * Places the survey overlay in the activity's window, finds and removes it again, and slides its
 * indicator and panel in and out from their side of the screen.
 */
public final class ViewFinder {
    /** The tag by which a later session finds the overlay of an earlier one. */
    public static final String OVERLAY_TAG = "pollfish_prior_overlay";

    private ViewFinder() {
    }

    /**
     * Builds the overlay over the whole window (or in parentView when one is given). It opens
     * survey panels (not session panels) and leaves room for the status bar unless the window is
     * full screen.
     */
    public static SurveyPanelView createOverlay(Activity activity, DeviceProfile profile, boolean shouldHide,
                                                ResponseHandler appState, ResponseHandler cache, ActivityRef listener,
                                                String baseUrl, int appId, String sdkVersion, ViewGroup parentView,
                                                int connectTimeout, boolean offline, boolean showErrors, boolean testMode) {
        // With no activity there is no window to attach to, so nothing is built and the caller
        // gets null.
        if (activity == null) {
            return null;
        }
        SurveyPanelView view = new SurveyPanelView(activity, activity, profile, shouldHide, appState, cache, listener,
                baseUrl, appId, sdkVersion, connectTimeout, true, offline, false);
        view.setTag(OVERLAY_TAG);
        // Without parentView the overlay joins the window's decor view after its content, so it is
        // drawn on top and covers it all.
        ViewGroup parent = parentView != null ? parentView : (ViewGroup) activity.getWindow().getDecorView();
        parent.addView(view, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return view;
    }

    public static SurveyPanelView findPollfishView(ViewGroup root) {
        View view = root.findViewWithTag(OVERLAY_TAG);
        // findViewWithTag compares tags with equals and may return root itself; a view of another
        // class with the same tag gives null.
        return view instanceof SurveyPanelView ? (SurveyPanelView) view : null;
    }

    public static void removeOverlay(SurveyPanelView view) {
        ViewGroup parent = (ViewGroup) view.getParent();
        if (parent != null) {
            parent.removeView(view);
        }
    }

    public static int getStatusBarHeight(Activity activity) {
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // The dimension is looked up by name; if the platform has none, the id is 0 and the height
        // is 0.
        return id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Shows or hides the view, sliding it over durationMs from or to the screen side of position.
     * A shown view takes the click listener when one is given.
     */
    public static void animateVisibility(final View view, IndicatorPosition position, final boolean show, int durationMs,
                                         View.OnClickListener listener) {
        // On show the view becomes visible before the slide, so its entry can be seen; on hide it
        // stays visible until the slide ends.
        if (show) {
            view.setVisibility(View.VISIBLE);
            if (listener != null) {
                view.setOnClickListener(listener);
            }
        }
        if (durationMs <= 0) {
            view.setVisibility(show ? View.VISIBLE : View.INVISIBLE);
            return;
        }
        // Only the three left positions slide on the left; every other position, null included,
        // uses the right.
        boolean left = position == IndicatorPosition.TOP_LEFT || position == IndicatorPosition.MIDDLE_LEFT
                || position == IndicatorPosition.BOTTOM_LEFT;
        float side = left ? -1f : 1f;
        // X values are fractions of the view's own width: a left show goes from -1 (one width off
        // to the left) to 0, and a right hide goes from 0 to 1; Y stays 0.
        TranslateAnimation animation = new TranslateAnimation(Animation.RELATIVE_TO_SELF, show ? side : 0f,
                Animation.RELATIVE_TO_SELF, show ? 0f : side, Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f);
        animation.setDuration(durationMs);
        animation.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                // A TranslateAnimation does not move the view itself, so without this a hidden
                // view would reappear in place once the slide ends.
                if (!show) {
                    view.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        view.startAnimation(animation);
    }
}
