/*
 * Sets the "isc" request parameter to "1" when the device is in car UI mode and to null otherwise,
 * using a static check that r calls.
 */
package com.my.target;

import android.app.UiModeManager;
import android.content.Context;
import android.content.res.Configuration;

import unnamed.ParamsProvider;

public class d0 extends ParamsProvider {

    // True when the device is in car UI mode.
    public static boolean for__2(Context context) {
        UiModeManager uiModeManager = (UiModeManager) context.getSystemService(Context.UI_MODE_SERVICE);
        // A missing UI mode service counts as not being in car mode, rather than causing a
        // failure.
        if (uiModeManager != null && uiModeManager.getCurrentModeType() == Configuration.UI_MODE_TYPE_CAR) {
            return true;
        }
        return false;
    }

    d0() {
    }

    public void r(Context context) {
        putParam("isc", for__2(context) ? "1" : null);
    }
}
