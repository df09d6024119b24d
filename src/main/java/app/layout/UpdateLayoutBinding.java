/*
 * Holds the three update-layout views once bind has found each of them by id under a root. bind
 * checks the ids in order and throws at the first one that is absent, naming it through
 * getResourceName, so a partly bound object is never built. The four-argument constructor ignores
 * all its arguments and leaves all three fields null.
 */
package app.layout;

import android.content.Context;
import android.view.View;

import app.views.ViewFinder;

import com.sysara.getcoinseasily.R;

/**
 * Binding of R.layout.update_layout, the update dialog: message, update button and skip button.
 * Fields are typed Object; callers cast. The four-argument constructor is the start of the AdJump
 * offer wall for the user, whose SDK is not part of the app: it binds nothing.
 */
public final class UpdateLayoutBinding {
    public final Object msgTxt;
    public final Object updateBtn;
    public final Object btnSkip;

    private UpdateLayoutBinding(View message, View update, View skip) {
        this.msgTxt = message;
        this.updateBtn = update;
        this.btnSkip = skip;
    }

    public UpdateLayoutBinding(Context context, String accountId, String appId, String userId) {
        this(null, null, null);
    }

    /**
     * Throws NullPointerException naming the first missing view.
     */
    public static UpdateLayoutBinding bind(View root) {
        int[] ids = {R.id.msgTxt, R.id.updateBtn, R.id.btnSkip};
        View[] views = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            views[i] = ViewFinder.findById(ids[i], root);
            if (views[i] == null) {
                throw new NullPointerException("Missing required view with ID: "
                        .concat(root.getResources().getResourceName(ids[i])));
            }
        }
        // The views array follows the order of ids, so views[0], views[1] and views[2] become the
        // message, update and skip fields.
        return new UpdateLayoutBinding(views[0], views[1], views[2]);
    }
}
