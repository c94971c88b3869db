package com.vk.auth.main;

import android.os.Bundle;

import com.vk.auth.DefaultAuthActivity;

import unnamed.AskPasswordView;
import unnamed.AuthConfig;
import unnamed.VkClientAuthRouter;

/**
 * Stand-in of the VK SDK's client sign-in activity, which the tree lacks (the VK sign-in is not rebuilt): its auth
 * config routes through a VkClientAuthRouter over this activity, and a screen that asks for a password opens that
 * step when it is first created.
 */
public class VkClientAuthActivity extends DefaultAuthActivity {
    private final AuthConfig authConfig = new AuthConfig(new VkClientAuthRouter(this));

    public AuthConfig getAuthConfig() {
        return authConfig;
    }

    @Override
    protected void onActivityCreate(Bundle savedInstanceState) {
        super.onActivityCreate(savedInstanceState);
        if (savedInstanceState == null && this instanceof AskPasswordView) {
            ((AskPasswordView) this).openAskPassword();
        }
    }
}
