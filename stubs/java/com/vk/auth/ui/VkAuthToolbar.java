package com.vk.auth.ui;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in of the VK SDK's sign-in toolbar, which the tree lacks: a back button at the start and the screen's picture
 * in the middle.
 */
public class VkAuthToolbar extends FrameLayout {
    private final ImageButton navigationButton;
    private final ImageView pictureView;

    public VkAuthToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        navigationButton = new ImageButton(context);
        navigationButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        navigationButton.setVisibility(View.GONE);
        addView(navigationButton, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
                Gravity.START | Gravity.CENTER_VERTICAL));
        pictureView = new ImageView(context);
        addView(pictureView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    public void setPicture(Drawable picture) {
        pictureView.setImageDrawable(picture);
    }

    public Drawable getPicture() {
        return pictureView.getDrawable();
    }

    public void setNavigationIconVisible(boolean visible) {
        navigationButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setNavigationOnClickListener(Function1<? super View, Unit> listener) {
        navigationButton.setOnClickListener(listener::invoke);
    }
}
