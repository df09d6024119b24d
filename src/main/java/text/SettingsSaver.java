/*
 * Static helpers on a class that cannot be instantiated. saveSetting reads bean's value twice,
 * once for each store, and joinValues builds text from its parts.
 */
package text;

import AppConfig.PrefsHelper;
import Metrics.ClickStore;

import com.sysara.getcoinseasily.pojo.LimitPojo;

/**
 * Writes one server setting to both stores, and joins text parts.
 */
public final class SettingsSaver {

    private SettingsSaver() {
    }

    /**
     * The value of bean goes to store under storeKey and to the session settings under prefsKey.
     */
    public static void saveSetting(LimitPojo.DataBean bean, ClickStore store, String storeKey, PrefsHelper prefs, String prefsKey) {
        store.putString(storeKey, bean.getValue());
        PrefsHelper.putString(prefsKey, bean.getValue());
    }

    public static StringBuilder joinValues(String... parts) {
        StringBuilder builder = new StringBuilder();
        // Parts go in order with no separator, so ("a", "b") gives "ab"; a null part adds the text
        // "null".
        for (String part : parts) {
            builder.append(part);
        }
        return builder;
    }
}
