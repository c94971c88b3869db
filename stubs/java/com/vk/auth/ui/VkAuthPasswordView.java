package com.vk.auth.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.text.method.PasswordTransformationMethod;
import android.widget.EditText;
import android.view.View;
import android.widget.FrameLayout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in of the VK SDK's password field view, which the tree lacks: a plain frame around the layout's password
 * field, whose background shows the error state that the screen sets.
 */
public class VkAuthPasswordView extends FrameLayout {
    public VkAuthPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** The field's action (its frame here) runs the listener while shown. */
    public void a(Function1<? super View, Unit> listener, boolean shown) {
        setOnClickListener(shown ? listener::invoke : null);
    }

    /** The field's background drawable, or null for none. */
    public void setPasswordBackgroundId(Integer backgroundId) {
        setBackgroundResource(backgroundId == null ? 0 : backgroundId);
    }

    /** The password hidden (dots) or shown in the layout's password field. */
    public void setPasswordTransformationEnabled(boolean enabled) {
        for (int i = 0; i < getChildCount(); i++) {
            if (getChildAt(i) instanceof EditText) {
                ((EditText) getChildAt(i)).setTransformationMethod(enabled ? PasswordTransformationMethod.getInstance() : null);
            }
        }
    }

    /** Adds (if__3) and removes (v) a listener of the field's show-password toggle, which the stand-in lacks. */
    public void if__3(Function1<Boolean, Unit> listener) {
    }

    public void v(Function1<Boolean, Unit> listener) {
    }
}
