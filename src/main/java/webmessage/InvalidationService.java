/*
 * Callback interface; isMainFrame tells whether the message came from the top frame, and
 * replyProxy answers that same page.
 */
package webmessage;

import android.net.Uri;
import android.webkit.WebView;

import webcompat.DailyBoxHolder;

/**
 * Receives the messages that pages post to the app, with the channel to answer on.
 */
public interface InvalidationService {
    void onPostMessage(WebView view, PostedMessage message, Uri sourceOrigin, boolean isMainFrame, DailyBoxHolder replyProxy);
}
