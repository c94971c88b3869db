/*
 * Opens identity screens on behalf of a host fragment. Each open method builds fragment arguments
 * from the ProfileRequest. It then asks the shared BaseActivity2.router to start
 * VkIdentityActivity hosting either the list fragment or the card fragment, for a result delivered
 * back to this fragment. Access updates are only null-checked.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.vk.superapp.browser.internal.ui.identity.fragments.VkIdentityActivity;

import java.util.List;

/**
 * Router that use fragment for open flow.
 */
public final class IdentityFragmentRouter extends IdentityRouter {

    private final Fragment fragment;

    public IdentityFragmentRouter(Fragment fragment) {
        super(fragment);
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.fragment = fragment;
    }

    @Override
    public void openIdentityScreen(ProfileRequest identityContext) {
        Intrinsics.checkNotNullParameter(identityContext, "identityContext");
        Bundle bundle = new IdentityListFragment.Builder("vk_apps")
                .withContext(identityContext)
                .build();
        // Request code 109 is also used by openTypedIdentity, so a handler matching on 109
        // receives results from both screens.
        BaseActivity2.router.openForResult(fragment, VkIdentityActivity.class, IdentityListFragment.class, bundle, 109);
    }

    @Override
    public void onAccessUpdated(boolean accepted, List<String> accessList, long time) {
        // Only validates the argument; access changes cause no action in this router.
        Intrinsics.checkNotNullParameter(accessList, "accessList");
    }

    @Override
    public void openTypedIdentity(ProfileRequest identityContext, String type) {
        Intrinsics.checkNotNullParameter(identityContext, "identityContext");
        Intrinsics.checkNotNullParameter(type, "type");
        // The card screen gets the requested type and the identity card taken from the same
        // context.
        Bundle bundle = new IdentityCardFragment.Builder(type, identityContext.getIdentityCard())
                .withContext(identityContext)
                .build();
        BaseActivity2.router.openForResult(fragment, VkIdentityActivity.class, IdentityCardFragment.class, bundle, 109);
    }
}
