/*
 * Adds the screen size as "vpw" (width) and "vph" (height).
 */
package com.my.target;

import android.content.Context;
import android.graphics.Point;

import unnamed.ParamsProvider;
import unnamed.ViewLayoutUtils;

public class ViewportInfoProvider extends ParamsProvider {

    ViewportInfoProvider() {
    }

    public synchronized void sendViewportSize(Context context) {
        Point size = ViewLayoutUtils.getScreenSize(context);
        int x = size.x;
        int y = size.y;
        // A zero dimension adds nothing, and since nothing is cleared, any earlier values stay.
        if (!(x == 0 || y == 0)) {
            putParam("vpw", String.valueOf(x));
            putParam("vph", String.valueOf(y));
        }
    }
}
