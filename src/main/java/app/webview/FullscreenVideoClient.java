/*
 * Shows a web page's fullscreen video inside container and relays prompt-based bridge calls from
 * the page. onShowCustomView adds the page's fullscreen frame to container and locks orientation.
 * When the focused child is a VideoView, it also listens to that view, so onPrepared hides
 * loadingView and onCompletion calls onHideCustomView. onHideCustomView undoes all of this, and
 * stateListener is made interactive on show and non-interactive on hide.
 */
package app.webview;

import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.text.TextUtils;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.VideoView;

import java.lang.ref.WeakReference;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import pollfish.view.OverlayController;

public final class FullscreenVideoClient extends WebChromeClient implements MediaPlayer.OnCompletionListener, MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener {

  /**
   * These three fields drive onJsPrompt, and no method here changes them; the prompt is read only
   * while bridgeEnabled is true.
   */
  public String bridgePrefix = null;
  public Object bridgeTarget = null;
  public boolean bridgeEnabled = false;
  public final View loadingView;
  public final ViewGroup container;
  public final SurveyWebView webView;
  public WebChromeClient.CustomViewCallback customViewCallback;
  public FrameLayout customView;
  public VideoView videoView;
  public boolean fullscreen;
  /**
   * -1 means no color was chosen, so the frame keeps its own background.
   */
  public int videoBackgroundColor = -1;

  /**
   * Weak, so the client does not keep the activity alive.
   */
  public final WeakReference activityRef;
  /**
   * Stays -2 when no activity was given; show and hide then leave the orientation alone.
   */
  public int originalOrientation = -2;
  public OverlayController stateListener;

  public FullscreenVideoClient(Activity activity, ViewGroup container, View loadingView, SurveyWebView webView) {
    this.container = container;
    this.loadingView = loadingView;
    this.webView = webView;
    this.fullscreen = false;
    this.activityRef = new WeakReference<>(activity);

    if (activity != null)
      this.originalOrientation = activity.getRequestedOrientation();
  }

  @Override
  public final void onShowCustomView(View view, WebChromeClient.CustomViewCallback callback) {
    // Only a FrameLayout is taken over; any other view is ignored, leaving fullscreen false and
    // the callback unstored.
    if (view instanceof FrameLayout) {
      FrameLayout frameLayout = (FrameLayout) view;
      View focusedChild = frameLayout.getFocusedChild();
      this.fullscreen = true;
      customView = frameLayout;
      customViewCallback = callback;
      if (videoBackgroundColor != -1) {
        try {
          frameLayout.setBackgroundColor(videoBackgroundColor);
        } catch (Exception ex) {
        }
      }
      // Both -1 values are MATCH_PARENT, so the frame fills the container.
      container.addView(customView, new ViewGroup.LayoutParams(-1, -1));
      customView.setFocusable(true);
      customView.setFocusableInTouchMode(true);
      customView.bringToFront();
      customView.requestFocus();
      if ( originalOrientation != -2 )
        ((Activity) (activityRef != null ? activityRef.get() : null)).setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LOCKED);
      // A VideoView is watched directly, so this client hides the loading view when the video is
      // prepared and leaves fullscreen when playback completes.
      if (focusedChild instanceof VideoView) {
        videoView = (VideoView) focusedChild;
        videoView.setOnPreparedListener(this);
        videoView.setOnCompletionListener(this);
        videoView.setOnErrorListener(this);
      } else {
        if (focusedChild != null) {
          focusedChild.bringToFront();
          focusedChild.requestFocus();
        }
        if (this.webView != null && this.webView.getSettings().getJavaScriptEnabled()) {
          if (focusedChild instanceof SurfaceView) {

          }
        }
      }
      if ( stateListener != null )
        stateListener.setInteractive(true);
    }
  }

  @Override
  public final void onShowCustomView(View view, int requestedOrientation, WebChromeClient.CustomViewCallback callback) {
    // The requested orientation is ignored, and the two-argument form does all the work.
    this.onShowCustomView(view, callback);
  }

  @Override
  public final View getVideoLoadingProgressView() {
    // The loading view is shown and the page is told to play; onPrepared hides the view again once
    // the video is ready.
    if (loadingView != null) {
      loadingView.setVisibility(View.VISIBLE);
      if (webView != null)
        webView.loadUrl("javascript:Pollfish.mobile.interface.playVideo();");
      return loadingView;
    } else {
      return super.getVideoLoadingProgressView();
    }
  }

  @Override
  public final void onHideCustomView() {
    // Orientation is restored before the fullscreen check, so it runs on every call, and an
    // activity that is gone is simply skipped.
    if ( originalOrientation != -2 ) {
      final Activity act;
      if (null != activityRef && null != (act = (Activity) activityRef.get()))
        act.setRequestedOrientation(originalOrientation);
    }
    if (fullscreen) {
      // Playback is paused, stopped and suspended so that no video keeps playing once the frame is
      // gone.
      if (null != videoView) {
        videoView.pause();
        videoView.stopPlayback();
        videoView.suspend();
      }
      container.removeView(customView);
      container.requestFocus();
      // Chromium callbacks are not notified here
      if (null != customViewCallback && !customViewCallback.getClass().getName().contains(".chromium.")) {
        customViewCallback.onCustomViewHidden();
      }
      // Clearing these makes a second call skip this block, so the frame is not removed and the
      // callback is not notified twice.
      fullscreen = false;
      customView = null;
      customViewCallback = null;
      if ( stateListener != null )
        stateListener.setInteractive(false);
    }
  }

  @Override
  public final void onCompletion(MediaPlayer mp) {
    onHideCustomView();
  }

  @Override
  public final boolean onError(MediaPlayer mp, int what, int extra) {
    // Returning false marks the error as unhandled, so the media player then calls onCompletion,
    // which closes fullscreen.
    return false;
  }

  // A prompt message of the form <prefix>{"name":..., "args":[...]} calls the named
  // @JavascriptInterface method of the bridge target with string arguments and confirms with its
  // result as JSON; a call that fails is cancelled, so the page's prompt returns null.
  @Override
  public final boolean onJsPrompt(WebView view, String url, String message, String defaultValue, JsPromptResult result) {

    if (bridgeEnabled && !TextUtils.isEmpty(message) && message.startsWith(bridgePrefix)) {
      try {
        String jsonString = message.substring(bridgePrefix.length());
        JSONObject json = new JSONObject(jsonString);
        String methodName = json.getString("name");
        Method[] methods = bridgeTarget.getClass().getMethods();
        for (Method method : methods) {
          // Only the first annotated method with that name is tried; if its parameters do not fit
          // the arguments, invoke throws IllegalArgumentException and the prompt is cancelled.
          if (method.isAnnotationPresent(JavascriptInterface.class) && method.getName().equals(methodName)) {
            JSONArray argsJson = json.getJSONArray("args");
            Object[] args = new Object[argsJson.length()];
            for (int i = 0; i < argsJson.length(); i++) {
              // Every argument becomes a string, so args [1, true] are passed as "1" and "true".
              args[i] = argsJson.get(i).toString();
            }

            Object resultObj = method.invoke(bridgeTarget, args);
            JSONObject returnJson = new JSONObject();
            // A null result, as from a void method, leaves the key out, so the page gets {} and
            // reads result as undefined.
            returnJson.put("result", resultObj);
            result.confirm(returnJson.toString());
            return true;

          }
        }
      } catch (IllegalArgumentException e) {
      } catch (IllegalAccessException e) {
      } catch (InvocationTargetException e) {
      } catch (JSONException e) {
      }
      // Reached after a caught exception, or when no annotated method has the requested name.
      result.cancel();
      return true;
    }
    return false;
  }

  @Override
  public final void onPrepared(MediaPlayer mp) {
    if ( loadingView != null ) loadingView.setVisibility(View.GONE);
  }

}
