package com.vk.auth.ui.fastlogin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.AuthSource;

/**
 * Plain stand-in for the VK ID sign-in SDK's embedded fast-login view (a sign-in service, not rebuilt). LoginActivity
 * puts it into its embedded-login container on tall screens; it shows no sign-in, it only keeps the services offered.
 */
public class VkFastLoginView extends FrameLayout {
    private List<AuthSource> loginServices;

    public VkFastLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** The form with defaults that LoginActivity calls (the mask says which of attrs and defStyleAttr are left to default). */
    public VkFastLoginView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setLoginServices(List<AuthSource> loginServices) {
        this.loginServices = loginServices;
    }
}
