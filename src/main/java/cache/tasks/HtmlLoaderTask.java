/*
 * The rewriting and the file write happen in doInBackground; onPostExecute loads the rewritten
 * text from memory, so the page shows even when the file could not be written.
 */
package cache.tasks;

import android.webkit.WebView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;

/**
 * Points the survey page at the assets cached for it (each remote URL of the map's values becomes
 * its local path, the key), writes the page to cachePath and shows it in the web view, with the
 * cache folder as the base of relative paths.
 */
public final class HtmlLoaderTask extends BaseTask2<Void, Void, String> {
    public final String content;
    public final Map assets;
    public final WebView webView;
    public final String cachePath;

    public HtmlLoaderTask(String content, Map assets, WebView webView, String cachePath) {
        this.content = content;
        this.assets = assets;
        this.webView = webView;
        this.cachePath = cachePath;
    }

    @Override
    public void onPreExecute() {
    }

    @Override
    public String doInBackground(Void... params) {
        // A null page becomes empty text, so something is always written and loaded.
        String html = content == null ? "" : content;
        if (assets != null) {
            for (Object key : assets.keySet()) {
                Object url = assets.get(key);
                // Each replace swaps every occurrence of that URL, in the map's iteration order;
                // entries with no key or an empty URL are skipped.
                if (key != null && url != null && url.toString().length() > 0) {
                    html = html.replace(url.toString(), key.toString());
                }
            }
        }
        try {
            File file = new File(cachePath);
            file.getParentFile().mkdirs();
            try (OutputStream out = new FileOutputStream(file)) {
                // Written as UTF-8, the same encoding the web view is told below.
                out.write(html.getBytes(StandardCharsets.UTF_8));
            }
        } catch (Exception ignored) {
        }
        return html;
    }

    @Override
    public void onPostExecute(String html) {
        // Relative paths in the page resolve against the file URL built from cachePath.
        webView.loadDataWithBaseURL("file:///" + cachePath, html, "text/html", "utf-8", null);
    }
}
