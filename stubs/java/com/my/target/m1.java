// Stand-in for the card view of a carousel banner of the myTarget ad SDK (not served here): a plain frame.
package com.my.target;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import unnamed.ColorScheme;
import unnamed.DimenScaler;

public final class m1 implements l1 {
    private final FrameLayout view;

    public m1(Context context, ColorScheme scheme, DimenScaler scaler) {
        view = new FrameLayout(context);
    }

    @Override
    public View s() {
        return view;
    }
}
