package app.util;

import android.content.Context;
import android.os.Build;

public class DeviceInfoUtil {

    /**
     * Maker, model and Android version of the device, e.g. "Google Pixel 7 Android 14".
     */
    public static String getDeviceInfo(Context context) {
        return Build.MANUFACTURER + " " + Build.MODEL + " Android " + Build.VERSION.RELEASE;
    }
}
