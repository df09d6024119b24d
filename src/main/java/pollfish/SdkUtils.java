/*
 * Stateless static helpers for one survey session. onDeviceFound fills a caller-owned concurrent
 * map keyed by device address, and setQueueCount writes into the app's private preferences.
 * buildPayload flattens a DeviceProfile into the register request's JSON, reading most fields
 * under the profile's lock.
 */
package pollfish;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.util.Base64;

import java.util.concurrent.ConcurrentHashMap;

import org.json.JSONObject;

import overlay.DeviceProfile;

/**
 * Helpers of the survey session: the register payload, the stored queue count, the scan results
 * and the main-thread hand-over.
 */
public final class SdkUtils {
    /** Coins granted when the server names none; read and not otherwise used. */
    public static int fallbackCoins = 0;

    private SdkUtils() {
    }

    /**
     * Keeps the latest advertisement of each device, by its address: {"rssi", "data" (base64)}.
     */
    public static void onDeviceFound(BluetoothDevice device, int rssi, byte[] scanRecord, ConcurrentHashMap devices) {
        // Without an address there is no map key, so such results are dropped.
        if (device == null || device.getAddress() == null) {
            return;
        }
        try {
            JSONObject entry = new JSONObject();
            entry.put("rssi", rssi);
            entry.put("data", Base64.encodeToString(scanRecord, Base64.NO_WRAP));
            // put replaces any earlier entry for the same address; if building the entry throws,
            // the map keeps its old entry.
            devices.put(device.getAddress(), entry);
        } catch (Exception ignored) {
        }
    }

    /**
     * runOnUiThread runs the step at once when called on the UI thread and otherwise queues it
     * there.
     */
    public static void openBrowser(Activity activity, Runnable runnable) {
        activity.runOnUiThread(runnable);
    }

    /**
     * The number of requests waiting in the queue folder, as the session reads it before
     * registering.
     */
    public static void setQueueCount(Activity activity, int count) {
        // apply writes to disk in the background; reads through the same preferences see the new
        // count at once.
        activity.getBaseContext().getSharedPreferences("pollfish_pref", Context.MODE_PRIVATE).edit()
                .putInt("pollfish_prefpollfish_pref_queue", count).apply();
    }

    /**
     * The device profile as the register request sends it. Unknown (null) values are left out.
     */
    public static JSONObject buildPayload(DeviceProfile profile) {
        JSONObject json = new JSONObject();
        if (profile == null) {
            return json;
        }
        Object position = profile.indicatorPosition;
        // A size becomes text such as 1080x1920; no size stays null and, like every null value, is
        // dropped below.
        Object size = profile.displaySize == null ? null : profile.displaySize.x + "x" + profile.displaySize.y;
        Object[] pairs;
        // Profile fields are read together under its lock, so the pairs come from one state.
        // Position and size above are read before the lock is taken, and the JSON is built after
        // it is released.
        synchronized (profile.lock) {
            pairs = new Object[]{
                    "api_key", profile.apiKey, "device_id", profile.adId, "tracking_enabled", profile.enabled,
                    "app_version", profile.appVersion, "carrier", profile.carrierName, "board", profile.deviceBoard,
                    "brand", profile.deviceBrand, "model", profile.deviceModel, "network_type", profile.networkType,
                    "flags", profile.deviceFlags, "os_version", profile.osVersion, "language", profile.language,
                    "roaming", profile.roaming, "locales", profile.locales, "mcc", profile.mobileCountryCode,
                    "mnc", profile.mobileNetworkCode, "nfc_available", profile.nfcAvailable,
                    "nfc_enabled", profile.nfcEnabled, "unknown_sources", profile.unknownSourcesEnabled,
                    "adb_enabled", profile.adbEnabled, "accessibility_enabled", profile.accessibilityEnabled,
                    "package", profile.packageName, "api_version", profile.apiVersion, "events", profile.eventLog,
                    "manufacturer", profile.manufacturer, "user_agent", profile.httpUserAgent,
                    "screen_inches", profile.screenSize, "location", profile.location,
                    "debug", profile.debug, "test", profile.testMode,
                    "hardware_accelerated", profile.hardwareAccelerated, "screen_size", size,
                    "indicator_padding", profile.indicatorPadding, "position", position == null ? null : position.toString(),
                    "target_sdk", profile.targetSdkVersion, "extra", profile.extraInfo,
                    "send_tracking", profile.getTrackingEnabledString()};
        }
        for (int i = 0; i + 1 < pairs.length; i += 2) {
            try {
                // JSONObject.put with a null value removes the key instead of storing it, which is
                // how unknown values are left out; a put that throws skips only that pair.
                json.put((String) pairs[i], pairs[i + 1]);
            } catch (Exception ignored) {
            }
        }
        return json;
    }
}
