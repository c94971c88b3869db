/*
 * Base screen for confirming an existing profile before login. It reads the profile screen data
 * from the fragment arguments, builds a presenter from that data, and binds a name label, an
 * avatar, a continue button and a not-my-account button. The arguments must come from
 * Companion.createArgs so that onCreate finds the data under the same key. Subclasses supply the
 * layout, extra view setup and presenter setup through abstract hooks, which onViewCreated calls
 * after the shared views are stored. The presenter is attached at the end of onViewCreated and
 * detached in onDestroyView.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.uma.musicvl.R;
import com.vk.auth.ui.VkLoadingButton;
import com.vk.core.ui.themes.VKPlaceholderView;

public abstract class BaseAuthFragment extends ImageBaseFragment<ExistingProfilePresenter> implements ExistingProfileView {
    public static final Companion Companion = new Companion(null);
    protected AvatarView<? extends View> avatarController;
    protected ExistingProfileScreenData data;
    protected TextView nameView;
    protected View notMyAccountButton;
    protected VkLoadingButton loginButton;

    protected abstract void initPresenter();

    protected abstract void initViews(View view, Bundle bundle);

    protected abstract int getLayoutId();

    // Called from onDestroyView before the presenter is detached.
    protected abstract void beforeDestroyView();

    @Override
    public void onHiddenChanged(boolean z) {
    }

    /**
     * The fields behind these getters are set in onViewCreated or onCreate, and each getter throws
     * UninitializedPropertyAccessException if it is read before its field is set, for example
     * reading the name view from onCreate.
     */
    protected final TextView getNameView() {
        TextView textView = this.nameView;
        if (textView != null) {
            return textView;
        }
        Intrinsics.throwUninitializedPropertyAccessException("nameView");
        throw null;
    }

    protected final void setNameView(TextView textView) {
        Intrinsics.checkNotNullParameter(textView, "<set-?>");
        this.nameView = textView;
    }

    protected final VkLoadingButton getLoginButton() {
        VkLoadingButton vkLoadingButton = this.loginButton;
        if (vkLoadingButton != null) {
            return vkLoadingButton;
        }
        Intrinsics.throwUninitializedPropertyAccessException("loginButton");
        throw null;
    }

    protected final void setLoginButton(VkLoadingButton vkLoadingButton) {
        Intrinsics.checkNotNullParameter(vkLoadingButton, "<set-?>");
        this.loginButton = vkLoadingButton;
    }

    protected final View getNotMyAccountButton() {
        View view = this.notMyAccountButton;
        if (view != null) {
            return view;
        }
        Intrinsics.throwUninitializedPropertyAccessException("notMyAccountButton");
        throw null;
    }

    protected final void setNotMyAccountButton(View view) {
        Intrinsics.checkNotNullParameter(view, "<set-?>");
        this.notMyAccountButton = view;
    }

    protected final ExistingProfileScreenData getData() {
        ExistingProfileScreenData existingProfileScreenData = this.data;
        if (existingProfileScreenData != null) {
            return existingProfileScreenData;
        }
        Intrinsics.throwUninitializedPropertyAccessException("data");
        throw null;
    }

    protected final void setData(ExistingProfileScreenData existingProfileScreenData) {
        Intrinsics.checkNotNullParameter(existingProfileScreenData, "<set-?>");
        this.data = existingProfileScreenData;
    }

    /**
     * Casts the stored wildcard controller to AvatarView<View> so that callers can take its view
     * as a plain View.
     */
    protected final AvatarView<View> getAvatarController() {
        AvatarView<? extends View> imageHierarchy = this.avatarController;
        if (imageHierarchy != null) {
            return (AvatarView<View>) imageHierarchy;
        }
        Intrinsics.throwUninitializedPropertyAccessException("avatarController");
        return null;
    }

    protected final void setAvatarController(AvatarView<? extends View> imageHierarchy) {
        Intrinsics.checkNotNullParameter(imageHierarchy, "<set-?>");
        this.avatarController = imageHierarchy;
    }

    /**
     * Stores the screen data before super.onCreate runs, so getData() no longer throws from that
     * point on; createPresenter depends on this data.
     */
    @Override
    public void onCreate(Bundle bundle) {
        ExistingProfileScreenData parcelable;
        Bundle arguments = getArguments();
        if (arguments != null) {
            parcelable = (ExistingProfileScreenData) arguments.getParcelable("screen_data");
        } else {
            parcelable = null;
        }
        // A missing arguments bundle and a missing "screen_data" entry both leave parcelable null,
        // and this check then throws, so the fragment cannot start without arguments built by
        // createArgs.
        Intrinsics.checkNotNull(parcelable);
        setData(parcelable);
        super.onCreate(bundle);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Each subclass picks its own layout through getLayoutId, but that layout must contain
        // every view id that onViewCreated looks up.
        return inflateLayout(layoutInflater, viewGroup, getLayoutId());
    }

    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        // Each lookup is null-checked, so a subclass layout that lacks any of these four ids fails
        // here with an exception rather than later.
        View findViewById = view.findViewById(R.id.existing_profile_avatar_placeholder);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.e…ofile_avatar_placeholder)");
        VKPlaceholderView vKPlaceholderView = (VKPlaceholderView) findViewById;
        View findViewById2 = view.findViewById(R.id.name);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.name)");
        setNameView((TextView) findViewById2);
        View findViewById3 = view.findViewById(R.id.not_my_account);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.not_my_account)");
        setNotMyAccountButton(findViewById3);
        View findViewById4 = view.findViewById(R.id.continue_btn);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.continue_btn)");
        setLoginButton((VkLoadingButton) findViewById4);
        // The avatar view is not inflated from the layout; the image factory from the service
        // registry creates it, and it is then placed inside the placeholder.
        ViewFactory2<View> factory = ServiceRegistry.getImage().getDialogView();
        Context context = requireContext();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        setAvatarController(factory.createView(context));
        // new__3 receives the controller's view; this must run after setAvatarController, or
        // getAvatarController throws.
        vKPlaceholderView.new__3(getAvatarController().getView());

        // Both buttons only forward their clicks to the presenter, which decides what login and
        // not-my-account do.
        getLoginButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseAuthFragment.this.getPresenter().onLoginClick();
            }
        });
        getNotMyAccountButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BaseAuthFragment.this.getPresenter().onNotMyAccountClick();
            }
        });
        // The subclass hooks run after the shared views are stored, so initViews may use the
        // getters; attachView comes last so that the presenter sees a fully prepared view.
        initViews(view, bundle);
        initPresenter();
        getPresenter().attachView(this);
    }

    /**
     * Passes the data stored in onCreate; calling this before onCreate would throw because the
     * data is still unset.
     */
    @Override
    public ExistingProfilePresenter createPresenter(Bundle bundle) {
        return new ExistingProfilePresenter(getData());
    }

    @Override
    public void onDestroyView() {
        // Subclass cleanup runs while the presenter is still attached, and the presenter is then
        // detached before the superclass tears the view down.
        beforeDestroyView();
        getPresenter().detachView();
        super.onDestroyView();
    }

    @Override
    public void setLoading(boolean z) {
        // setLoading(true) disables the continue button and setLoading(false) enables it again.
        getLoginButton().setEnabled(!z);
    }

    @Override
    public void onCredentialsEntered(String login, String password) {
        // Only checks that login is non-null; this base class otherwise ignores the entered
        // credentials.
        Intrinsics.checkNotNullParameter(login, "login");
    }

    @Override
    public void hideKeyboard() {
        DimensUtils.hideKeyboard(requireActivity());
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Puts the data under the same "screen_data" key that onCreate reads, in a bundle sized
         * for that single entry.
         */
        public final Bundle createArgs(ExistingProfileScreenData existingProfileScreenData) {
            Intrinsics.checkNotNullParameter(existingProfileScreenData, "data");
            Bundle bundle = new Bundle(1);
            bundle.putParcelable("screen_data", existingProfileScreenData);
            return bundle;
        }
    }
}
