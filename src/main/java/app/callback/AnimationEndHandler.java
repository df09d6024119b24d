/*
 * Animation listener whose action depends on an integer kind fixed at construction. When an
 * animation ends, kinds 0 and 1 post a TaskRunner with codes 18 and 20, after 1000 ms and 300 ms.
 * Any other kind treats the stored callback as a View, makes it INVISIBLE and removes its click
 * listener.
 */
package app.callback;

import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.Animation;

import app.tasks.TaskRunner;

public final class AnimationEndHandler implements Animation.AnimationListener {

    public final int kind;
    public final KeyEvent.Callback view;

    public AnimationEndHandler(KeyEvent.Callback view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public void onAnimationStart(Animation animation) {
        switch (kind) {
            case 1: {
                Animation current = animation;
                current.toString();
            } break;
        }
    }

    @Override
    public void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0: {
                // The no-argument Handler binds to the Looper of the thread delivering this
                // callback, so the delayed task runs on that same thread.
                new Handler().postDelayed(new TaskRunner(this, 18),1000);
            } break;
            case 1: {
                new android.os.Handler().postDelayed(new TaskRunner(this, 20), 300);
            } break;
            default: {
                // The stored callback must be a View for kinds other than 0 and 1, or this cast
                // throws ClassCastException.
                View target = (View) view;
                target.setVisibility(View.INVISIBLE);
                target.setOnClickListener(null);
            } break;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
