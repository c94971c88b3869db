/*
 * Hosts a single fragment in a frame container built in code, and lets that fragment handle back
 * presses before the activity does. onCreate applies the theme from the service registry, builds
 * the content holder and keeps its container id, which onBackPressed later uses to find the
 * current fragment. A fragment is shown only when the container is empty and the launch intent has
 * a "fragmentClass" extra. Otherwise, or if showing it throws, the activity finishes.
 */
package com.vk.superapp.browser.internal.ui.identity.fragments;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.fragment.app.Fragment;

import java.io.Serializable;

import unnamed.AppLogger2;
import unnamed.BaseActivity2;
import unnamed.BaseMvpFragment;
import unnamed.ResIds;
import unnamed.ServiceRegistry;

public class VkIdentityActivity extends BaseActivity2 {

    private int containerId;

    @Override
    public void onBackPressed() {
        // f is null before any fragment has been added, so the instanceof check fails and default
        // back handling runs.
        Fragment f = getSupportFragmentManager().findFragmentById(containerId);
        if (f instanceof BaseMvpFragment && ((BaseMvpFragment) f).handleBackPressed()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        int themeOverride = ServiceRegistry.getInternalUi().getColor(ServiceRegistry.getUi());
        // The theme has to be set before super.onCreate so that every view created afterwards
        // picks it up.
        setTheme(themeOverride);
        super.onCreate(savedInstanceState);
        VkIdentityActivity.ContentHolder contentHolder = createContentHolder();
        setContentView(contentHolder.getContentView());
        this.containerId = contentHolder.getViewId();
        // After recreation the fragment manager restores the earlier fragment into the container,
        // so a new one is shown only on a fresh start.
        if (getSupportFragmentManager().findFragmentById(containerId) == null) {
            Intent startIntent = getIntent();
            Serializable fragmentClass = startIntent == null ?
                    null : startIntent.getSerializableExtra("fragmentClass");
            try {
                if (fragmentClass != null) {
                    showFragment(containerId);
                } else {
                    finish();
                }
            } catch (Exception e) {
                AppLogger2.INSTANCE.errorCause(e);
                finish();
            }
        }
    }

    /**
     * Subclasses can override this to supply a different root view; fragments are placed into
     * whichever container id it returns.
     */
    protected VkIdentityActivity.ContentHolder createContentHolder() {
        FrameLayout contentView = new FrameLayout(this);
        contentView.setId(ResIds.identity_container);
        return new VkIdentityActivity.ContentHolder(contentView, contentView.getId());
    }

    /**
     * Pairs the root view with the id of the container that holds fragments.
     */
    public static final class ContentHolder {
        private final View contentView;
        private final int viewId;

        public ContentHolder(View contentView, int viewId) {
            this.contentView = contentView;
            this.viewId = viewId;
        }

        public final View getContentView() {
            return this.contentView;
        }

        public final int getViewId() {
            return this.viewId;
        }
    }
}
