/*
 * Full-screen ad completion listener whose onComplete is empty, so completion triggers no action.
 */
package app.callback;

import com.ci.ads.FullScreenAdmanager;

public final class FullScreenCompleteListener implements FullScreenAdmanager.FullScreenListener {
    @Override
    public void onComplete() {
    }
}
