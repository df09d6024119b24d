/*
 * Gives a full-screen ad listener whose completion callback does nothing.
 */
package app.home;

import com.ci.ads.FullScreenAdmanager;

public final class EmptyAdListener implements FullScreenAdmanager.FullScreenListener {

    public EmptyAdListener() {
    }

    @Override
    public void onComplete() {

    }
}
