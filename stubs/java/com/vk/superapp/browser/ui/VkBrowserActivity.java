package com.vk.superapp.browser.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import unnamed.AppBrowserFragment;
import unnamed.AppInfo2;

/**
 * Stand-in of the VK SDK's browser activity, which the tree lacks (its web pages are the SDK's): it hosts the
 * fragment that it is started with, given its arguments; its companion do__2 opens a web app or a link in the
 * web-app browser (AppBrowserFragment).
 */
public class VkBrowserActivity extends AppCompatActivity {
    private static final String KEY_FRAGMENT_CLASS = "fragmentClass";
    private static final String KEY_FRAGMENT_ARGS = "fragmentArgs";

    public static final s do__2 = new s();

    public static final class s {
        private s() {
        }

        /** Opens the link in the web-app browser. */
        public void v(Context context, String url) {
            Bundle args = new Bundle();
            args.putString("url", url);
            startWithFragment(context, AppBrowserFragment.class, args);
        }

        /** Opens the web app at the given address. */
        public void if__3(Context context, AppInfo2 app, String url) {
            startWithFragment(context, AppBrowserFragment.class, AppBrowserFragment.Companion.newInstance(app, url, null).getArguments());
        }
    }

    public static void startWithFragment(Context context, Class<? extends Fragment> fragmentClass, Bundle args) {
        context.startActivity(new Intent(context, VkBrowserActivity.class)
                .putExtra(KEY_FRAGMENT_CLASS, fragmentClass)
                .putExtra(KEY_FRAGMENT_ARGS, args));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            @SuppressWarnings("unchecked")
            Class<? extends Fragment> fragmentClass = (Class<? extends Fragment>) getIntent().getSerializableExtra(KEY_FRAGMENT_CLASS);
            getSupportFragmentManager().beginTransaction()
                    .add(android.R.id.content, fragmentClass, getIntent().getBundleExtra(KEY_FRAGMENT_ARGS))
                    .commitNow();
        }
    }
}
