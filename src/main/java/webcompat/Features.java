/*
 * Feature flags keyed by name. isSupported is an exact, case-sensitive membership test on the
 * shared set: for example, ARRAY_BUFFER counts as supported only once WEB_MESSAGE_ARRAY_BUFFER has
 * been added.
 */
package webcompat;

import java.util.Set;
import java.util.concurrent.CopyOnWriteArraySet;

/**
 * A feature of the installed WebView. It is supported once the WebView has reported it in
 * webViewFeatures (as its provider factory lists them); none is reported until then.
 */
public final class Features {
    /**
     * A copy-on-write set, so checks from any thread need no lock.
     */
    public static final Set<String> webViewFeatures = new CopyOnWriteArraySet<>();
    public static final Features ARRAY_BUFFER = new Features("WEB_MESSAGE_ARRAY_BUFFER");

    public final String name;

    public Features(String name) {
        this.name = name;
    }

    public boolean isSupported() {
        return webViewFeatures.contains(name);
    }
}
