package unnamed;

import android.annotation.SuppressLint;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.text.TextUtils;
import android.util.Base64;

import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class BluetoothDeviceCollector extends InfoCollector {

    /**
     * Kept sorted because Arrays.binarySearch below needs a sorted array.
     */
    private static final int[] excludedDeviceClasses = CollectorUtils.sortedInts(260, 272, 268, 276, 516, 520, 532, 528, 524, 512, 264, 256, 280);
    private Method isConnectedMethod;
    public BluetoothDeviceCollector() {
        // Looked up once; if reflection fails the field stays null and collectDevices reports
        // nothing.
        try {
            isConnectedMethod = BluetoothDevice.class.getMethod("isConnected");
        } catch (Throwable th) {
            // hidden API may be unavailable; collection is then skipped
        }
    }

    @SuppressLint({"MissingPermission"})
    private static List<String> getConnectedDeviceNames(BluetoothAdapter adapter, Method method) {
        List<String> result = new ArrayList<>();
        try {
            for (BluetoothDevice device : adapter.getBondedDevices()) {
                // A device is kept only if its class is not excluded and the reflective
                // isConnected call returns true.
                if (Arrays.binarySearch(excludedDeviceClasses, device.getBluetoothClass().getDeviceClass()) < 0 && ((Boolean) method.invoke(device)).booleanValue()) {
                    String name = device.getName();
                    if (!TextUtils.isEmpty(name)) {
                        // Names use the platform default charset, then Base64 without line breaks.
                        result.add(new String(Base64.encode(name.getBytes(), 2), "UTF-8"));
                    }
                }
            }
        } catch (Throwable th) {
            // names gathered so far are returned
        }
        return result;
    }

    @SuppressLint({"MissingPermission"})
    public void collectDevices(Context context) {
        if (isConnectedMethod == null) {
            return;
        }
        if (!hasPermission("android.permission.BLUETOOTH", context)) {
            reportUnavailable();
            return;
        }
        BluetoothAdapter defaultAdapter = BluetoothAdapter.getDefaultAdapter();
        if (defaultAdapter == null || !defaultAdapter.isEnabled()) {
            reportUnavailable();
            return;
        }
        List<String> names = getConnectedDeviceNames(defaultAdapter, isConnectedMethod);
        // An empty list is reported as null rather than an empty joined string.
        report("bdn", !names.isEmpty() ? CollectorUtils.join(names) : null);
    }
}
