/*
 * Facts about the device the app runs on.
 */
package utils;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

public final class DeviceInfo {
    private DeviceInfo() {
    }

    /** True when the device runs in television mode. */
    public static boolean isTvDevice(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        return uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_TELEVISION;
    }
}
