package com.vk.auth.ui.password.askpassword;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import unnamed.ParcelableBase;

/**
 * Stand-in of the VK SDK's "enter your password again" view, which the tree lacks (the VK sign-in is not rebuilt): it
 * shows its children (the password field) for the sign-in whose data it is given; it submits to no sign-in service.
 */
public class VkAskPasswordView extends LinearLayout {
    private ParcelableBase askPasswordData;

    public VkAskPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setFocusable(true);
    }

    public void setAskPasswordData(ParcelableBase askPasswordData) {
        this.askPasswordData = askPasswordData;
    }

    public ParcelableBase getAskPasswordData() {
        return askPasswordData;
    }
}
