// Stand-in for the video container view of the myTarget ad SDK (not served here).
package com.my.target;

import android.content.Context;
import android.widget.FrameLayout;

public final class m0 extends FrameLayout {
    public m0(Context context) {
        super(context);
    }
}
