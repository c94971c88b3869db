/*
 * Shows a dialog with no title and a transparent, full-screen window whose empty FrameLayout is
 * handed to the callbacks to fill. Dismissal and window focus changes are forwarded to the same
 * callbacks.
 */
package com.my.target;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;

public class FullscreenDialog extends Dialog {
    private final DialogCallbacks callbacks;

    private FullscreenDialog(DialogCallbacks callbacks, Context context) {
        super(context);
        this.callbacks = callbacks;
    }

    public static FullscreenDialog create(DialogCallbacks callbacks, Context context) {
        return new FullscreenDialog(callbacks, context);
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // onDismiss runs only after the dialog's own dismissal.
        callbacks.onDismiss();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        // Android requires window features to be requested before setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        FrameLayout bannerWrapper = new FrameLayout(getContext());
        setContentView(bannerWrapper);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
        // The callbacks fill the container before super.onCreate runs.
        callbacks.onContentReady(this, bannerWrapper);
        super.onCreate(bundle);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        callbacks.onFocusChanged(hasFocus);
        super.onWindowFocusChanged(hasFocus);
    }

    public interface DialogCallbacks {
        void onContentReady(FullscreenDialog dialog, FrameLayout container);

        void onDismiss();

        void onFocusChanged(boolean hasFocus);
    }
}
