package com.vk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import kotlin.jvm.functions.Function0;

/**
 * Stand-in of the VK SDK's "wrong login or password" notice, which the tree lacks: its text (the layout's children)
 * and a tap on it, which asks to reset the password.
 */
public class VkAuthIncorrectLoginView extends LinearLayout {
    public VkAuthIncorrectLoginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setResetClickListener(Function0<?> listener) {
        setOnClickListener(v -> listener.invoke());
    }
}
