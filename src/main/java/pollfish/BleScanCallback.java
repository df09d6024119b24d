/*
 * Receives Bluetooth LE scan results and forwards each one that carries a non-empty advertisement
 * record to SdkUtils.onDeviceFound, together with its device, its signal strength and the shared
 * device map given at construction.
 */
package pollfish;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.le.ScanCallback;
import android.bluetooth.le.ScanRecord;
import android.bluetooth.le.ScanResult;

import java.util.concurrent.ConcurrentHashMap;

public final class BleScanCallback extends ScanCallback {
    /**
     * This map is passed unchanged to SdkUtils.onDeviceFound on every accepted result and is not
     * read in this class.
     */
    public final ConcurrentHashMap devices;

    public BleScanCallback(final ConcurrentHashMap devices) {
        super();
        this.devices = devices;
    }

    @Override
    public final void onScanFailed(final int errorCode) {
        super.onScanFailed(errorCode);
    }

    @Override
    public final void onScanResult(final int callbackType, final ScanResult result) {
        super.onScanResult(callbackType, result);
        if (result != null) {
            final ScanRecord record = result.getScanRecord();
            if (record != null) {
                final byte[] data = record.getBytes();
                final BluetoothDevice device = result.getDevice();
                final int rssi = result.getRssi();
                // A null or zero-length record byte array drops the result, so the helper only
                // receives actual advertisement bytes.
                if (data != null) {
                    if (data.length > 0) {
                        SdkUtils.onDeviceFound(device, rssi, data, this.devices);
                    }
                }
            }
        }
    }
}
