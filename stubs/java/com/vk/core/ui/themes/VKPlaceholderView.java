package com.vk.core.ui.themes;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Stand-in of the VK SDK's image placeholder, which the tree lacks: a frame that an image view replaces
 * (new__3 puts the loader's view in it).
 */
public class VKPlaceholderView extends FrameLayout {
    public VKPlaceholderView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public final void new__3(View view) {
        removeAllViews();
        addView(view);
    }
}
