package com.vk.auth.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageView;

/** Stand-in of the VK SDK's sign-in toolbar, which the tree lacks: a bar showing the screen's picture (its logo). */
public class VkAuthToolbar extends FrameLayout {
    private final ImageView pictureView;

    public VkAuthToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        pictureView = new ImageView(context);
        addView(pictureView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPicture(Drawable picture) {
        pictureView.setImageDrawable(picture);
    }

    public Drawable getPicture() {
        return pictureView.getDrawable();
    }
}
