/*
 * Fragment screen that shows a password prompt for a parcelable payload passed in its arguments.
 * The companion's buildArguments stores the payload under the key that onViewCreated reads back,
 * so the fragment must be given those arguments before it is shown. onViewCreated then sets the
 * toolbar picture, hands the payload to the password view and focuses that view.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.vk.auth.ui.VkAuthToolbar;
import com.vk.auth.ui.password.askpassword.VkAskPasswordView;

public final class AskPasswordFragment extends BaseAskPasswordFragment {
    public static final AskPasswordCompanion companion = new AskPasswordCompanion(null);
    private ParcelableBase askPasswordData;
    /**
     * Layout inflated by the base class through getLayoutRes.
     */
    private int layoutRes = AuthLayouts.askPassword;

    @Override
    public int getThemeRes() {
        return StyleAppTheme.secondary;
    }

    @Override
    protected int getLayoutRes() {
        return this.layoutRes;
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        ParcelableBase askPasswordData2 = null;
        Bundle arguments = getArguments();
        // Missing arguments or a missing payload fail the checkNotNull below with a
        // NullPointerException, so the screen cannot open without arguments from buildArguments.
        ParcelableBase parcelable = arguments != null ? (ParcelableBase) arguments.getParcelable("extra_extend_token_password_data") : null;
        Intrinsics.checkNotNull(parcelable);
        this.askPasswordData = parcelable;
        VkAuthToolbar vkAuthToolbar = (VkAuthToolbar) view.findViewById(AuthIds.toolbar);
        LayerDrawableFactory layerDrawableFactory = LayerDrawableFactory.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // The toolbar picture is a drawable built from this context, with the factory's defaults
        // for the remaining arguments.
        vkAuthToolbar.setPicture(LayerDrawableFactory.createDrawable$default(layerDrawableFactory, requireContext, null, 2, null));
        View findViewById = view.findViewById(AuthIds.vk_ask_pass_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.vk_ask_pass_view)");
        VkAskPasswordView vkAskPasswordView = (VkAskPasswordView) findViewById;
        ParcelableBase askPasswordData3 = this.askPasswordData;
        // The field was assigned a non-null value just above, so this branch is not taken in
        // practice.
        if (askPasswordData3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("askPasswordData");
        } else {
            askPasswordData2 = askPasswordData3;
        }
        vkAskPasswordView.setAskPasswordData(askPasswordData2);
        // Focus goes to the password view so input can start at once.
        vkAskPasswordView.requestFocus();
    }

    public static final class AskPasswordCompanion {
        private AskPasswordCompanion() {
        }

        public AskPasswordCompanion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * The Bundle is sized for its single entry. The key must match the one read in
         * onViewCreated.
         */
        public final Bundle buildArguments(ParcelableBase askPasswordData) {
            Intrinsics.checkNotNullParameter(askPasswordData, "extendTokenData");
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("extra_extend_token_password_data", askPasswordData);
            return bundle;
        }
    }
}
