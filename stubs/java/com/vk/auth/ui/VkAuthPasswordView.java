package com.vk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in of the VK SDK's password field view, which the tree lacks: a plain frame around the layout's password
 * field, whose background shows the error state that the screen sets.
 */
public class VkAuthPasswordView extends FrameLayout {
    public VkAuthPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The field's background drawable, or null for none. */
    public void setPasswordBackgroundId(Integer backgroundId) {
        setBackgroundResource(backgroundId == null ? 0 : backgroundId);
    }
}
