/*
 * Hosts the subscription purchase screen: a web view fragment placed in a coordinator layout that
 * also serves as the snackbar container. onCreate sets the private key on VkSdk before the base
 * onCreate runs, inflates the binding, and wraps the error-state view in a ProgressErrorView. It
 * then installs PurchaseSubscriptionWebViewFragment under a fixed tag, with a promo URL from the
 * launching intent when one is present. onBackPressed finds the fragment again by that tag so the
 * web view can handle back first, and openUri opens links in another app.
 */
package ru.pelraro.moosic.ui.subscription;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.ViewGroup;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;

import com.uma.musicvl.R;

import ru.pelraro.moosic.ui.base.BaseActivity;
import ru.pelraro.moosic.ui.snackbar.CustomSnackbar;

import unnamed.App2;
import unnamed.CrashReporter;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import unnamed.PurchaseSubscriptionBinding;
import unnamed.ProgressErrorView;
import unnamed.SnackbarHost;
import unnamed.ToastMessage;
import unnamed.VkSdk;
import unnamed.WindowUtils;

public final class PurchaseSubscriptionActivity extends BaseActivity implements SnackbarHost {
    public static final Companion companion = new Companion(null);
    /**
     * Set once in onCreate; the other methods read it only after that.
     */
    private PurchaseSubscriptionBinding binding;
    private ProgressErrorView viewController;

    @Override
    protected void onCreate(Bundle bundle) {
        // This runs before super.onCreate. When no key is configured, a RuntimeException is
        // recorded with CrashReporter instead of being thrown, and the screen still opens.
        String vkAppPrivateKey = App2.getAppVersion().getExtAppKeys().getVkAppPrivateKey();
        if (vkAppPrivateKey != null) {
            VkSdk.setAppPrivateKey(vkAppPrivateKey);
        } else {
            CrashReporter.INSTANCE.recordCrash(new RuntimeException("VK App PK is null"));
        }
        super.onCreate(bundle);
        PurchaseSubscriptionBinding inflate = PurchaseSubscriptionBinding.inflate(getLayoutInflater());
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(layoutInflater)");
        this.binding = inflate;
        if (inflate == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            inflate = null;
        }
        // The error-state layout from the binding becomes the root that the ProgressErrorView
        // controls.
        ViewGroup root = inflate.errorState.getRoot();
        this.viewController = new ProgressErrorView(root);
        PurchaseSubscriptionBinding purchaseSubscriptionBinding = this.binding;
        if (purchaseSubscriptionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            purchaseSubscriptionBinding = null;
        }
        setContentView(purchaseSubscriptionBinding.coordinator);
        // A URL is passed only when the action is OPEN_SUBSCRIPTION_PROMO_OPERATOR and the intent
        // carries data. For example, a plain launch with no action gives null, and the fragment
        // receives null.
        String valueOf = Intrinsics.areEqual(getIntent().getAction(), "OPEN_SUBSCRIPTION_PROMO_OPERATOR") && getIntent().getData() != null
                ? String.valueOf(getIntent().getData()) : null;
        PurchaseSubscriptionWebViewFragment newInstance = PurchaseSubscriptionWebViewFragment.Companion.newInstance(valueOf);
        // This tag must match the one onBackPressed looks up; otherwise back presses skip the web
        // view and close the activity.
        getSupportFragmentManager().beginTransaction().replace(R.id.purchaseSubscriptionFragmentContainer, newInstance, "PURCHASE_SUBSCRIPTION_FRAGMENT_TAG").commit();
        // Passing false keeps the status bar from being set to the light style.
        WindowUtils.setLightStatusBar(getWindow(), false);
    }

    @Override
    public ViewGroup getSnackbarContainer() {
        CoordinatorLayout coordinatorLayout = null;
        // No container is returned while the activity is not resumed, so no snackbar is placed on
        // a screen that is not in front.
        if (!isResumed()) {
            return null;
        }
        PurchaseSubscriptionBinding purchaseSubscriptionBinding = this.binding;
        if (purchaseSubscriptionBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
        } else {
            coordinatorLayout = purchaseSubscriptionBinding.coordinator;
        }
        return coordinatorLayout;
    }

    @Override
    public void configureSnackbar(CustomSnackbar customSnackbar) {
        // Only the null check runs, so snackbars here keep their default setup.
        Intrinsics.checkNotNullParameter(customSnackbar, "snackbar");
    }

    @Override
    public void onBackPressed() {
        Fragment findFragmentByTag = getSupportFragmentManager().findFragmentByTag("PURCHASE_SUBSCRIPTION_FRAGMENT_TAG");
        PurchaseSubscriptionWebViewFragment purchaseSubscriptionWebViewFragment = null;

        if (findFragmentByTag instanceof PurchaseSubscriptionWebViewFragment) {
            purchaseSubscriptionWebViewFragment = (PurchaseSubscriptionWebViewFragment) findFragmentByTag;
        }

        boolean z = false;
        // Back is consumed only when the tagged fragment exists and its handleBackPressed returns
        // true. In every other case, including a missing fragment, the default back behaviour
        // runs.
        if (purchaseSubscriptionWebViewFragment != null && purchaseSubscriptionWebViewFragment.handleBackPressed()) {
            z = true;
        }
        if (!z) {
            super.onBackPressed();
        }
    }

    public final void openUri(Uri uri) {
        Intrinsics.checkNotNullParameter(uri, "uri");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        // resolveActivity returns null when no installed app can view the URI. A toast then
        // reports this instead of letting startActivity throw.
        if (intent.resolveActivity(App2.getApp().getPackageManager()) != null) {
            startActivity(intent);
        } else {
            new ToastMessage(R.string.error_app_not_found, new Object[0]).show();
        }
    }

    /**
     * An empty holder with no members beyond its constructors.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
