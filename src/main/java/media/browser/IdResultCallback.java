package media.browser;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of the offer row (kind 3) and the video row (kind 5), kept by position: root, container
 * (the card), image, icon, actionView, primaryText, detailView and secondaryText. Fields are typed
 * Object; callers cast.
 */
public final class IdResultCallback {
    public final Object root;
    public final Object container;
    public final Object image;
    public final Object icon;
    public final Object actionView;
    public final Object primaryText;
    public final Object detailView;
    public final Object secondaryText;

    public IdResultCallback(LinearLayout root, View container, ImageView image, ImageView icon, View actionView,
                            TextView primaryText, View detailView, TextView secondaryText, int kind) {
        this.root = root;
        this.container = container;
        this.image = image;
        this.icon = icon;
        this.actionView = actionView;
        this.primaryText = primaryText;
        this.detailView = detailView;
        this.secondaryText = secondaryText;
    }
}
