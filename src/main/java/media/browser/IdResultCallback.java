/*
 * Stores a row's eight views as untyped fields in constructor order, together with a mutable
 * result string. Its static helper builds an address by adding the app key, extra and ad id as
 * query parameters to a base URI.
 */
package media.browser;

import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Binding of the offer row (kind 3) and the video row (kind 5), kept by position: root, container
 * (the card), image, icon, actionView, primaryText, detailView and secondaryText. Fields are typed
 * Object; callers cast. app/ads/AdIdFetchTask also leaves here, in result, the address that it
 * builds with buildResult once the advertising ID is read.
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
    /**
     * Starts as null; nothing in this class writes it.
     */
    public String result;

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

    /**
     * The address base with the app key, the extra parameter and the advertising ID added as query
     * parameters (app_key, extra, ad_id); a null value is left out, and a null base gives a bare
     * query.
     */
    public static String buildResult(IdResultCallback callback, String adId, String appKey, String extraParam,
                                     String base) {
        Uri.Builder builder = Uri.parse(base == null ? "" : base).buildUpon();
        // Parameters are appended in a fixed order (app_key, extra, ad_id) after any query the
        // base already has. For example, base s?a=1 with key K and ad id D gives
        // s?a=1&app_key=K&ad_id=D, with each value percent-encoded.
        if (appKey != null) {
            builder.appendQueryParameter("app_key", appKey);
        }
        if (extraParam != null) {
            builder.appendQueryParameter("extra", extraParam);
        }
        if (adId != null) {
            // A null value skips only its own parameter, and the others are still added.
            builder.appendQueryParameter("ad_id", adId);
        }
        return builder.build().toString();
    }
}
