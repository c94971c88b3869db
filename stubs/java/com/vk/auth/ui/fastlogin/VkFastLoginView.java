package com.vk.auth.ui.fastlogin;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.FrameLayout;

import com.uma.musicvl.R;

import java.util.List;

import kotlin.jvm.internal.DefaultConstructorMarker;

import unnamed.AuthSource;
import unnamed.VkAuthSdk;

/**
 * Plain stand-in for the VK ID sign-in SDK's embedded fast-login view (a sign-in service, not rebuilt). LoginActivity
 * puts it into its embedded-login container on tall screens; it shows one button that signs in with the stand-in's VK
 * account (VkAuthSdk.signIn).
 */
public class VkFastLoginView extends FrameLayout {
    private List<AuthSource> loginServices;

    public VkFastLoginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Button signIn = new Button(context);
        signIn.setText(R.string.login_button);
        signIn.setOnClickListener(v -> VkAuthSdk.instance.signIn());
        addView(signIn, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /** The form with defaults that LoginActivity calls (the mask says which of attrs and defStyleAttr are left to default). */
    public VkFastLoginView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    public void setLoginServices(List<AuthSource> loginServices) {
        this.loginServices = loginServices;
    }
}
