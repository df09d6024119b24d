/*
 * Mirrors page load progress onto the overlay's progress bar and recolours the bar from panel
 * settings. The OverlayController is reached through the data field of the BrowserRunnable given
 * at construction and is cast again on every callback.
 */
package pollfish.view;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.ProgressBar;

import media.browser.BrowserRunnable;

public final class ProgressChromeClient extends WebChromeClient {
    public final BrowserRunnable browserRunnable;

    public ProgressChromeClient(BrowserRunnable browserRunnable) {
        this.browserRunnable = browserRunnable;
    }

    @Override
    public final void onProgressChanged(WebView webView, int i) {
        // Nothing happens without a progress bar. WebChromeClient reports progress from 0 to 100.
        if (((OverlayController) this.browserRunnable.data).overlay.progressBar != null) {
            ((OverlayController) this.browserRunnable.data).overlay.progressBar.setProgress(i);
            int parseColor;
            int parseColor2;
            ProgressBar progressBar;
            // At 100, the track and the fill both take medProgressColor, so the bar shows one
            // solid colour.
            if (i == 100) {
                if (((OverlayController) this.browserRunnable.data).overlay.panel != null) {
                    try {
                        // An unparsable colour makes Color.parseColor throw before any tint is
                        // set, so the bar keeps its earlier colours.
                        parseColor = Color.parseColor((((OverlayController) this.browserRunnable.data).overlay.panel).medProgressColor);
                        ((OverlayController) this.browserRunnable.data).overlay.progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(parseColor));
                        progressBar = ((OverlayController) this.browserRunnable.data).overlay.progressBar;
                        progressBar.setProgressTintList(ColorStateList.valueOf(parseColor));
                    } catch (Exception e) {
                    }
                }
            } else {
                if (((OverlayController) this.browserRunnable.data).overlay.panel != null) {
                    try {
                        // Below 100, the fill uses medTopSepColor and the track uses
                        // medProgressColor. Both strings are parsed before either tint is applied,
                        // so a bad value changes nothing.
                        parseColor = Color.parseColor((((OverlayController) this.browserRunnable.data).overlay.panel).medTopSepColor);
                        parseColor2 = Color.parseColor((((OverlayController) this.browserRunnable.data).overlay.panel).medProgressColor);
                        ((OverlayController) this.browserRunnable.data).overlay.progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(parseColor2));
                        progressBar = ((OverlayController) this.browserRunnable.data).overlay.progressBar;
                        progressBar.setProgressTintList(ColorStateList.valueOf(parseColor));
                    } catch (Exception e2) {
                    }
                }
            }
        }
    }
}
