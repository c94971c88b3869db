// Stand-in for the close/progress control of a fullscreen banner of the myTarget ad SDK (not served here): a plain
// view.
package com.my.target;

import android.content.Context;
import android.view.View;

import unnamed.DimenScaler;

public final class f1 implements e1 {
    private final View view;

    public f1(DimenScaler scaler, Context context, e1.s listener) {
        view = new View(context);
    }

    @Override
    public View getView() {
        return view;
    }
}
