// Stand-in for the click tracking of the myTarget ad SDK (not served here).
package com.my.target;

import android.content.Context;

import unnamed.BaseDrawable;

public interface Tracking {
    interface Listener {
        void handleClick(BaseDrawable item, String url, Context context);
    }
}
