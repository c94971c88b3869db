/*
 * Shows a confirmation screen with allow and deny actions for a request identified by an integer
 * code, plus a status panel that can replace that content. onViewCreated binds every view field,
 * wires the retry, allow, deny and scroll listeners, and then attaches this fragment to the
 * presenter that createPresenter built from the CODE argument. From there the presenter drives the
 * screen through the ContractView methods. showLoading, showRetry and showInfoItems switch between
 * shimmer placeholders, a retry block and the info list with its buttons, and showUserInfo fills
 * the header. showStatus and showStatusView swap the status panel in and out. User clicks go back
 * as presenter calls, and the loading and disable methods change button state while a request
 * runs. Every view field is assigned only in onViewCreated, so any ContractView call made before
 * then throws from the uninitialized-property checks.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.ComponentActivity;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.vk.auth.ui.VkLoadingButton;
import com.vk.core.ui.themes.VKPlaceholderView;
import com.vk.superapp.ui.shimmer.ShimmerFrameLayout;

import java.util.List;

/**
 * The type argument is the presenter type that getPresenter returns; createPresenter supplies a
 * LoginConfirmationPresenter for it.
 */
public final class AppSetLoginFragment extends BasePresenterFragment<ContentListener2> implements ContractView {

    /**
     * Builds the argument bundle whose CODE entry createPresenter reads back.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * The status* views (this one, statusButton, statusContainer, statusIcon and statusTitle) are
     * written only by showStatus and appear together through statusContainer.
     */
    private TextView statusSubtitle;
    private TextView statusButton;
    /**
     * Holds the main content. showStatus hides it, showStatusView shows it again, and its scroll
     * offset decides whether the shadow is visible.
     */
    private NestedScrollView scrollView;
    /**
     * Visible only while the scroll view is away from its top. onViewCreated sets it once, and
     * onScrollChanged updates it on each scroll.
     */
    private ImageView shadow;
    /**
     * Built by a factory from ServiceRegistry rather than inflated. Its view then goes into the
     * layout through the avatar placeholder.
     */
    private AvatarView<? extends View> avatarController;
    private TextView userCityView;
    /**
     * Each action button carries two kinds of state: visibility, set by the show* methods, and
     * enabled or loading, set by the loading and disable methods. The two are changed
     * independently of each other.
     */
    private VkLoadingButton allowButton;
    private VkLoadingButton denyButton;
    private RecyclerView infoRecycler;
    /**
     * Placeholder over the info list. It animates during loading and is hidden once items arrive
     * or the retry block is shown.
     */
    private ShimmerFrameLayout shimmer;
    /**
     * Placeholder over the user header. It stays visible but stopped in the retry state, and
     * showUserInfo or showInfoItems hides it.
     */
    private ShimmerFrameLayout userShimmer;
    /**
     * These two views sit inside userShimmer, and applyShimmerTint tints their backgrounds.
     */
    private View userAvatarShimmer;
    private View userNameShimmer;
    /**
     * Made visible only by showRetry. The retry button inside it asks the presenter to reload.
     */
    private View errorRetryContainer;
    private ViewGroup statusContainer;
    private ImageView statusIcon;
    private TextView statusTitle;
    private TextView usernameView;
    /**
     * Created with the fragment rather than with its view, so the same instance is attached to
     * each newly inflated recycler and receives items from showInfoItems.
     */
    private final InfoItemsAdapter infoAdapter = new InfoItemsAdapter();

    /**
     * Resolves the theme attribute against the current context and applies the colour as the
     * background tint of both user placeholders. showLoading passes shimmerLoadingColor and
     * showRetry passes attr24. requireContext throws IllegalStateException when the fragment is
     * not attached.
     */
    private void applyShimmerTint(int backgroundColorId) {
        ColorStateList colorStateList = ColorStateList.valueOf(ContextExtKt.resolveThemeColor(requireContext(), backgroundColorId));
        Intrinsics.checkNotNullExpressionValue(colorStateList, "valueOf(requireContext()\u2026Color(backgroundColorId))");
        View view = this.userAvatarShimmer;
        // throwUninitializedPropertyAccessException always throws, so the null assignment after it
        // never runs. Every view-field read in this class is guarded by the same check.
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userAvatarShimmer");
            view = null;
        }
        view.setBackgroundTintList(colorStateList);
        View view2 = this.userNameShimmer;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userNameShimmer");
            view2 = null;
        }
        view2.setBackgroundTintList(colorStateList);
    }

    /**
     * Target of the listener that showStatus sets. statusType is the value captured when that
     * listener was set, so the presenter learns which status panel was answered.
     */
    private static final void onStatusButtonClick(AppSetLoginFragment fragment, ConfirmationStatus statusType, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        Intrinsics.checkNotNullParameter(statusType, "$statusType");
        fragment.getPresenter().onStatusClick(statusType);
    }

    /**
     * Bound to the retry button in onViewCreated. It only forwards to the presenter's reload and
     * changes no view itself.
     */
    private static final void onRetryClick(AppSetLoginFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().reload();
    }

    /**
     * Only scrollY matters here. For example, scrollY 0 gives atTop true and hides the shadow,
     * while scrollY 40 gives atTop false and shows it. The <= also treats a negative overscroll
     * offset as the top.
     */
    private static final void onScrollChanged(AppSetLoginFragment fragment, NestedScrollView view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        boolean atTop = scrollY <= 0;
        ImageView imageView = fragment.shadow;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shadow");
            imageView = null;
        }
        ViewExtensionsKt2.setVisible(imageView, !atTop);
    }

    /**
     * Allow and deny clicks only forward to the presenter. Any spinner or disabling must come from
     * later ContractView calls such as setAllowLoading or setButtonsDisabled.
     */
    private static final void onAllowClick(AppSetLoginFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().allow();
    }

    private static final void onDenyClick(AppSetLoginFragment fragment, View view) {
        Intrinsics.checkNotNullParameter(fragment, "this$0");
        fragment.getPresenter().deny();
    }

    /**
     * Error state. The list shimmer stops and hides, and the user shimmer stays on screen but
     * frozen and re-tinted with attr24. The retry block appears, while the info list and both
     * buttons leave the screen.
     */
    @Override // unnamed.ContractView
    public void showRetry() {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
        VkLoadingButton vkLoadingButton = null;
        if (shimmerFrameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerFrameLayout = null;
        }
        shimmerFrameLayout.hideShimmer();
        ShimmerFrameLayout shimmerFrameLayout2 = this.shimmer;
        if (shimmerFrameLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerFrameLayout2 = null;
        }
        ViewExtensionsKt2.hide(shimmerFrameLayout2);
        // Stopping this shimmer rather than hiding it keeps the user placeholders on screen,
        // without animation, next to the retry block.
        ShimmerFrameLayout shimmerFrameLayout3 = this.userShimmer;
        if (shimmerFrameLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            shimmerFrameLayout3 = null;
        }
        shimmerFrameLayout3.stopShimmer();
        ShimmerFrameLayout shimmerFrameLayout4 = this.userShimmer;
        if (shimmerFrameLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            shimmerFrameLayout4 = null;
        }
        ViewExtensionsKt2.makeVisible(shimmerFrameLayout4);
        applyShimmerTint(ResourceIds.attr24);
        View view = this.errorRetryContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorRetryContainer");
            view = null;
        }
        ViewExtensionsKt2.makeVisible(view);
        RecyclerView recyclerView = this.infoRecycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoRecycler");
            recyclerView = null;
        }
        ViewExtensionsKt2.hide(recyclerView);
        VkLoadingButton vkLoadingButton2 = this.allowButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            vkLoadingButton2 = null;
        }
        // The action buttons go through makeInvisible here but through hide in showLoading and
        // showStatus. Keep that difference when editing either method.
        ViewExtensionsKt2.makeInvisible(vkLoadingButton2);
        VkLoadingButton vkLoadingButton3 = this.denyButton;
        if (vkLoadingButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
        } else {
            vkLoadingButton = vkLoadingButton3;
        }
        ViewExtensionsKt2.makeInvisible(vkLoadingButton);
    }

    /**
     * Undoes setDenyLoading and setAllowLoading. It clears the spinner on both buttons and
     * enables both again, whichever one was loading.
     */
    @Override // unnamed.ContractView
    public void hideLoading() {
        // Only loading and enabled state change here. Whether the buttons are shown is left to the
        // show* methods.
        VkLoadingButton vkLoadingButton = this.allowButton;
        View view = null;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            vkLoadingButton = null;
        }
        vkLoadingButton.setLoading(false);
        View view2 = this.allowButton;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            view2 = null;
        }
        view2.setEnabled(true);
        VkLoadingButton vkLoadingButton2 = this.denyButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            vkLoadingButton2 = null;
        }
        vkLoadingButton2.setLoading(false);
        View view3 = this.denyButton;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
        } else {
            view = view3;
        }
        view.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // attachToRoot is false because the fragment framework adds the returned view to container
        // itself. Passing true would add it here as well. checkNotNullExpressionValue then throws
        // if inflate returned null.
        View inflate = inflater.inflate(LayoutRes.loginConfirmation, container, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflater.inflate(R.layou\u2026mation, container, false)");
        return inflate;
    }

    /**
     * Loading state. Both shimmers are visible, the list shimmer shows and the user shimmer
     * starts, and the placeholders take shimmerLoadingColor. The retry block, the info list and
     * both buttons are hidden.
     */
    @Override // unnamed.ContractView
    public void showLoading() {
        ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
        VkLoadingButton vkLoadingButton = null;
        if (shimmerFrameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerFrameLayout = null;
        }
        shimmerFrameLayout.showShimmer();
        ShimmerFrameLayout shimmerFrameLayout2 = this.shimmer;
        if (shimmerFrameLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerFrameLayout2 = null;
        }
        ViewExtensionsKt2.makeVisible(shimmerFrameLayout2);
        ShimmerFrameLayout shimmerFrameLayout3 = this.userShimmer;
        if (shimmerFrameLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            shimmerFrameLayout3 = null;
        }
        shimmerFrameLayout3.startShimmer(true);
        ShimmerFrameLayout shimmerFrameLayout4 = this.userShimmer;
        if (shimmerFrameLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            shimmerFrameLayout4 = null;
        }
        ViewExtensionsKt2.makeVisible(shimmerFrameLayout4);
        applyShimmerTint(ResourceIds.shimmerLoadingColor);
        View view = this.errorRetryContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorRetryContainer");
            view = null;
        }
        // Hiding the retry block here is what clears the error state when the presenter reloads
        // after showRetry.
        ViewExtensionsKt2.hide(view);
        RecyclerView recyclerView = this.infoRecycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoRecycler");
            recyclerView = null;
        }
        ViewExtensionsKt2.hide(recyclerView);
        // The buttons are hidden only in visibility. Their enabled and loading state is untouched,
        // so an earlier setButtonsDisabled(true) still applies when showInfoItems shows them
        // again.
        VkLoadingButton vkLoadingButton2 = this.allowButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            vkLoadingButton2 = null;
        }
        ViewExtensionsKt2.hide(vkLoadingButton2);
        VkLoadingButton vkLoadingButton3 = this.denyButton;
        if (vkLoadingButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
        } else {
            vkLoadingButton = vkLoadingButton3;
        }
        ViewExtensionsKt2.hide(vkLoadingButton);
    }

    /**
     * Builds the presenter from the CODE argument. requireArguments throws when the fragment has
     * no arguments, and getInt returns 0 when CODE is absent, so arguments should come from
     * Companion.createArgs.
     */
    @Override // unnamed.BasePresenterFragment
    public ContentListener2 createPresenter(Bundle bundle) {
        int code = requireArguments().getInt("CODE");
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        return new LoginConfirmationPresenter(requireContext, code);
    }

    /**
     * Reverses the layout part of showStatus: the scroll content and both buttons return, and the
     * status panel hides. The panel's texts and click listener stay as showStatus left them, and
     * the list, shimmers and retry block keep whatever state they had.
     */
    @Override // unnamed.ContractView
    public void showStatusView() {
        NestedScrollView nestedScrollView = this.scrollView;
        ViewGroup viewGroup = null;
        if (nestedScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            nestedScrollView = null;
        }
        ViewExtensionsKt2.makeVisible(nestedScrollView);
        VkLoadingButton vkLoadingButton = this.allowButton;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            vkLoadingButton = null;
        }
        ViewExtensionsKt2.makeVisible(vkLoadingButton);
        VkLoadingButton vkLoadingButton2 = this.denyButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            vkLoadingButton2 = null;
        }
        ViewExtensionsKt2.makeVisible(vkLoadingButton2);
        ViewGroup viewGroup2 = this.statusContainer;
        if (viewGroup2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusContainer");
        } else {
            viewGroup = viewGroup2;
        }
        ViewExtensionsKt2.hide(viewGroup);
    }

    /**
     * Only username is null-checked. avatarUrl goes to the avatar loader and city to setTextOrHide
     * unchecked. The method ends by stopping and hiding the user shimmer so the filled header
     * replaces the placeholders.
     */
    @Override // unnamed.ContractView
    public void showUserInfo(String avatarUrl, String username, String city) {
        Intrinsics.checkNotNullParameter(username, "username");
        AvatarView<? extends View> avatarView = this.avatarController;
        ShimmerFrameLayout shimmerFrameLayout = null;
        if (avatarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarController");
            avatarView = null;
        }
        IconShadowRenderer iconShadowRenderer = IconShadowRenderer.INSTANCE;
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // This $default call follows Kotlin's default-argument convention. Mask 6 sets bits 1 and
        // 2, so the 0 and null passed there are ignored and those two parameters take their
        // declared defaults. Only the context is supplied.
        avatarView.load(avatarUrl, IconShadowRenderer.buildStyle$default(iconShadowRenderer, requireContext, 0, null, 6, null));
        TextView textView = this.usernameView;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("usernameView");
            textView = null;
        }
        textView.setText(username);
        TextView textView2 = this.userCityView;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userCityView");
            textView2 = null;
        }
        TextViewUtils.setTextOrHide(textView2, city);
        ShimmerFrameLayout shimmerFrameLayout2 = this.userShimmer;
        if (shimmerFrameLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            shimmerFrameLayout2 = null;
        }
        shimmerFrameLayout2.stopShimmer();
        ShimmerFrameLayout shimmerFrameLayout3 = this.userShimmer;
        if (shimmerFrameLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
        } else {
            shimmerFrameLayout = shimmerFrameLayout3;
        }
        ViewExtensionsKt2.hide(shimmerFrameLayout);
    }

    /**
     * Leaves the screen by simulating a back press on the host activity. Once the fragment is
     * detached, getActivity returns null and nothing happens.
     */
    @Override // unnamed.ContractView
    public void closeScreen() {
        ComponentActivity activity = getActivity();
        if (activity != null) {
            activity.onBackPressed();
        }
    }

    /**
     * Content state. Both shimmers stop and hide, the retry block hides, the list appears with the
     * new items, and both buttons become visible. Enabled and loading state are not touched here.
     */
    @Override // unnamed.ContractView
    public void showInfoItems(List<InfoItem> infoItems) {
        Intrinsics.checkNotNullParameter(infoItems, "infoItems");
        ShimmerFrameLayout shimmerFrameLayout = this.shimmer;
        VkLoadingButton vkLoadingButton = null;
        if (shimmerFrameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerFrameLayout = null;
        }
        shimmerFrameLayout.hideShimmer();
        ShimmerFrameLayout shimmerFrameLayout2 = this.shimmer;
        if (shimmerFrameLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shimmer");
            shimmerFrameLayout2 = null;
        }
        ViewExtensionsKt2.hide(shimmerFrameLayout2);
        ShimmerFrameLayout shimmerFrameLayout3 = this.userShimmer;
        if (shimmerFrameLayout3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            shimmerFrameLayout3 = null;
        }
        shimmerFrameLayout3.stopShimmer();
        ShimmerFrameLayout shimmerFrameLayout4 = this.userShimmer;
        if (shimmerFrameLayout4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            shimmerFrameLayout4 = null;
        }
        ViewExtensionsKt2.hide(shimmerFrameLayout4);
        View view = this.errorRetryContainer;
        if (view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("errorRetryContainer");
            view = null;
        }
        ViewExtensionsKt2.hide(view);
        RecyclerView recyclerView = this.infoRecycler;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoRecycler");
            recyclerView = null;
        }
        ViewExtensionsKt2.makeVisible(recyclerView);
        // The items go to the same adapter instance that onViewCreated attached to the recycler,
        // so the adapter renders them with no reattachment.
        this.infoAdapter.setInfoItems(infoItems);
        VkLoadingButton vkLoadingButton2 = this.allowButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            vkLoadingButton2 = null;
        }
        ViewExtensionsKt2.makeVisible(vkLoadingButton2);
        VkLoadingButton vkLoadingButton3 = this.denyButton;
        if (vkLoadingButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
        } else {
            vkLoadingButton = vkLoadingButton3;
        }
        ViewExtensionsKt2.makeVisible(vkLoadingButton);
    }

    /**
     * Binds fields, then wires listeners, then attaches the presenter. Each lookup is null-checked
     * and cast to its field's type, so a missing id throws from checkNotNullExpressionValue and an
     * id on a different view type fails with ClassCastException here.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        Intrinsics.checkNotNullParameter(view, "view");
        super.onViewCreated(view, bundle);
        View findViewById = view.findViewById(ResourceIds19.scroll_view);
        Intrinsics.checkNotNullExpressionValue(findViewById, "view.findViewById(R.id.scroll_view)");
        this.scrollView = (NestedScrollView) findViewById;
        View findViewById2 = view.findViewById(ResourceIds19.shadow);
        Intrinsics.checkNotNullExpressionValue(findViewById2, "view.findViewById(R.id.shadow)");
        this.shadow = (ImageView) findViewById2;
        View findViewById3 = view.findViewById(ResourceIds19.title);
        Intrinsics.checkNotNullExpressionValue(findViewById3, "view.findViewById(R.id.title)");
        TextView textView = (TextView) findViewById3;
        ViewFactory2<View> factory = ServiceRegistry.getImage().getDialogView();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        this.avatarController = factory.createView(requireContext);
        // The view built by the factory is handed to the layout's placeholder through replaceWith,
        // so the factory decides the avatar's concrete View type.
        VKPlaceholderView vKPlaceholderView = (VKPlaceholderView) view.findViewById(ResourceIds19.avatar_placeholder);
        AvatarView<? extends View> avatarView = this.avatarController;
        if (avatarView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("avatarController");
            avatarView = null;
        }
        vKPlaceholderView.replaceWith(avatarView.getView());
        View findViewById4 = view.findViewById(ResourceIds19.shimmer_container);
        Intrinsics.checkNotNullExpressionValue(findViewById4, "view.findViewById(R.id.shimmer_container)");
        this.shimmer = (ShimmerFrameLayout) findViewById4;
        View findViewById5 = view.findViewById(ResourceIds19.user_shimmer_container);
        Intrinsics.checkNotNullExpressionValue(findViewById5, "view.findViewById(R.id.user_shimmer_container)");
        this.userShimmer = (ShimmerFrameLayout) findViewById5;
        View findViewById6 = view.findViewById(ResourceIds19.user_avatar_shimmer);
        Intrinsics.checkNotNullExpressionValue(findViewById6, "view.findViewById(R.id.user_avatar_shimmer)");
        this.userAvatarShimmer = findViewById6;
        View findViewById7 = view.findViewById(ResourceIds19.username_shimmer);
        Intrinsics.checkNotNullExpressionValue(findViewById7, "view.findViewById(R.id.username_shimmer)");
        this.userNameShimmer = findViewById7;
        ShimmerFrameLayout shimmerFrameLayout = this.userShimmer;
        if (shimmerFrameLayout == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            shimmerFrameLayout = null;
        }
        // The user shimmer starts stopped and non-animated. Its background uses attr24, the same
        // colour showRetry applies to the placeholders.
        shimmerFrameLayout.stopShimmer();
        ShimmerFrameLayout shimmerFrameLayout2 = this.userShimmer;
        if (shimmerFrameLayout2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("userShimmer");
            shimmerFrameLayout2 = null;
        }
        // These params configure the user shimmer's look: gradient width 0.08, tilt 0.2 and a
        // highlight colour from shimmerHighlightColor. The corner radius is 360 dp converted
        // through Resources.getSystem(), so it uses the system display metrics rather than this
        // context's.
        shimmerFrameLayout2.setParams(((ShimmerParams.Builder) new ShimmerParams.Builder().setAnimated(false).setBackgroundColor(ContextExtKt.resolveThemeColor(requireContext(), ResourceIds.attr24)).setGradientWidth(0.08f).setForegroundColor(ContextExtKt.resolveThemeColor(requireContext(), ResourceIds.shimmerHighlightColor)).setTiltAngle(0.2f).setCornerRadius(DimenUtils.dpToPx(Resources.getSystem(), 360))).build());
        View findViewById8 = view.findViewById(ResourceIds19.error_retry_container);
        Intrinsics.checkNotNullExpressionValue(findViewById8, "view.findViewById(R.id.error_retry_container)");
        this.errorRetryContainer = findViewById8;
        // Only the retry button's listener is needed, so its view is not kept in a field.
        view.findViewById(ResourceIds19.retry_button).setOnClickListener(clickedView -> onRetryClick(this, clickedView));
        View findViewById9 = view.findViewById(ResourceIds19.username);
        Intrinsics.checkNotNullExpressionValue(findViewById9, "view.findViewById(R.id.username)");
        this.usernameView = (TextView) findViewById9;
        View findViewById10 = view.findViewById(ResourceIds19.user_city);
        Intrinsics.checkNotNullExpressionValue(findViewById10, "view.findViewById(R.id.user_city)");
        this.userCityView = (TextView) findViewById10;
        View findViewById11 = view.findViewById(ResourceIds19.info_recycler);
        Intrinsics.checkNotNullExpressionValue(findViewById11, "view.findViewById(R.id.info_recycler)");
        RecyclerView recyclerView = (RecyclerView) findViewById11;
        this.infoRecycler = recyclerView;
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoRecycler");
            recyclerView = null;
        }
        // The shared infoAdapter is attached to each newly inflated recycler. A
        // LinearLayoutManager built from a context alone lays its rows out vertically.
        recyclerView.setAdapter(this.infoAdapter);
        RecyclerView recyclerView2 = this.infoRecycler;
        if (recyclerView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("infoRecycler");
            recyclerView2 = null;
        }
        recyclerView2.setLayoutManager(new LinearLayoutManager(requireContext()));
        View findViewById12 = view.findViewById(ResourceIds19.allow);
        Intrinsics.checkNotNullExpressionValue(findViewById12, "view.findViewById(R.id.allow)");
        this.allowButton = (VkLoadingButton) findViewById12;
        View findViewById13 = view.findViewById(ResourceIds19.deny);
        Intrinsics.checkNotNullExpressionValue(findViewById13, "view.findViewById(R.id.deny)");
        this.denyButton = (VkLoadingButton) findViewById13;
        VkLoadingButton vkLoadingButton = this.allowButton;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            vkLoadingButton = null;
        }
        // Both action listeners capture this fragment and call the presenter through getPresenter
        // at click time.
        vkLoadingButton.setOnClickListener(clickedView -> onAllowClick(this, clickedView));
        VkLoadingButton vkLoadingButton2 = this.denyButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            vkLoadingButton2 = null;
        }
        vkLoadingButton2.setOnClickListener(clickedView -> onDenyClick(this, clickedView));
        // The status views are bound here but filled only when showStatus runs.
        View findViewById14 = view.findViewById(ResourceIds19.status_container);
        Intrinsics.checkNotNullExpressionValue(findViewById14, "view.findViewById(R.id.status_container)");
        this.statusContainer = (ViewGroup) findViewById14;
        View findViewById15 = view.findViewById(ResourceIds19.status_icon);
        Intrinsics.checkNotNullExpressionValue(findViewById15, "view.findViewById(R.id.status_icon)");
        this.statusIcon = (ImageView) findViewById15;
        View findViewById16 = view.findViewById(ResourceIds19.status_title);
        Intrinsics.checkNotNullExpressionValue(findViewById16, "view.findViewById(R.id.status_title)");
        this.statusTitle = (TextView) findViewById16;
        View findViewById17 = view.findViewById(ResourceIds19.status_subtitle);
        Intrinsics.checkNotNullExpressionValue(findViewById17, "view.findViewById(R.id.status_subtitle)");
        this.statusSubtitle = (TextView) findViewById17;
        View findViewById18 = view.findViewById(ResourceIds19.status_button);
        Intrinsics.checkNotNullExpressionValue(findViewById18, "view.findViewById(R.id.status_button)");
        this.statusButton = (TextView) findViewById18;
        NestedScrollView nestedScrollView = this.scrollView;
        if (nestedScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            nestedScrollView = null;
        }
        // canScrollVertically(-1) is true only when the content can still scroll up, meaning the
        // view is not at its top. This sets the shadow as onScrollChanged would, before any scroll
        // event arrives.
        boolean canScrollVertically = nestedScrollView.canScrollVertically(-1);
        ImageView imageView = this.shadow;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("shadow");
            imageView = null;
        }
        ViewExtensionsKt2.setVisible(imageView, canScrollVertically);
        NestedScrollView nestedScrollView2 = this.scrollView;
        if (nestedScrollView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            nestedScrollView2 = null;
        }
        // The cast selects NestedScrollView's own listener type. scrolledView and the other
        // offsets are passed through, but onScrollChanged reads only scrollY.
        nestedScrollView2.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (scrolledView, scrollX, scrollY, oldScrollX, oldScrollY) ->
                onScrollChanged(this, scrolledView, scrollX, scrollY, oldScrollX, oldScrollY));
        // Attaching comes last so that any ContractView call made from attachView onwards finds
        // every view field already bound. Moving it earlier would expose the
        // uninitialized-property exceptions.
        getPresenter().attachView(this);
    }

    // a true flag disables both buttons, a false one enables them
    @Override // unnamed.ContractView
    public void setButtonsDisabled(boolean disabled) {
        // Loading spinners are not touched. A button left loading by setAllowLoading keeps its
        // spinner when this method enables it again; only hideLoading clears the spinner.
        VkLoadingButton vkLoadingButton = null;
        if (disabled) {
            VkLoadingButton vkLoadingButton2 = this.allowButton;
            if (vkLoadingButton2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("allowButton");
                vkLoadingButton2 = null;
            }
            vkLoadingButton2.setEnabled(false);
            VkLoadingButton vkLoadingButton3 = this.denyButton;
            if (vkLoadingButton3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            } else {
                vkLoadingButton = vkLoadingButton3;
            }
            vkLoadingButton.setEnabled(false);
            return;
        }
        VkLoadingButton vkLoadingButton4 = this.allowButton;
        if (vkLoadingButton4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            vkLoadingButton4 = null;
        }
        vkLoadingButton4.setEnabled(true);
        VkLoadingButton vkLoadingButton5 = this.denyButton;
        if (vkLoadingButton5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
        } else {
            vkLoadingButton = vkLoadingButton5;
        }
        vkLoadingButton.setEnabled(true);
    }

    /**
     * Puts the spinner on deny only but disables both buttons, so neither action can be clicked
     * again until hideLoading or setButtonsDisabled(false) enables them.
     */
    @Override // unnamed.ContractView
    public void setDenyLoading() {
        VkLoadingButton vkLoadingButton = this.denyButton;
        View view = null;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            vkLoadingButton = null;
        }
        vkLoadingButton.setLoading(true);
        View view2 = this.allowButton;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            view2 = null;
        }
        view2.setEnabled(false);
        View view3 = this.denyButton;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
        } else {
            view = view3;
        }
        view.setEnabled(false);
    }

    /**
     * Mirror of setDenyLoading with the spinner on allow. Both buttons are still disabled.
     */
    @Override // unnamed.ContractView
    public void setAllowLoading() {
        VkLoadingButton vkLoadingButton = this.allowButton;
        View view = null;
        if (vkLoadingButton == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            vkLoadingButton = null;
        }
        vkLoadingButton.setLoading(true);
        View view2 = this.allowButton;
        if (view2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            view2 = null;
        }
        view2.setEnabled(false);
        View view3 = this.denyButton;
        if (view3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
        } else {
            view = view3;
        }
        view.setEnabled(false);
    }

    /**
     * Replaces the content with a status panel described by statusType. The scroll content and
     * both buttons go, the panel appears, and its icon, title, subtitle and button text all come
     * from statusType's resource ids.
     */
    @Override // unnamed.ContractView
    public void showStatus(ConfirmationStatus statusType) {
        Intrinsics.checkNotNullParameter(statusType, "statusType");
        NestedScrollView nestedScrollView = this.scrollView;
        View view = null;
        if (nestedScrollView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("scrollView");
            nestedScrollView = null;
        }
        ViewExtensionsKt2.hide(nestedScrollView);
        VkLoadingButton vkLoadingButton2 = this.allowButton;
        if (vkLoadingButton2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("allowButton");
            vkLoadingButton2 = null;
        }
        ViewExtensionsKt2.hide(vkLoadingButton2);
        VkLoadingButton vkLoadingButton3 = this.denyButton;
        if (vkLoadingButton3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("denyButton");
            vkLoadingButton3 = null;
        }
        ViewExtensionsKt2.hide(vkLoadingButton3);
        ViewGroup viewGroup = this.statusContainer;
        if (viewGroup == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusContainer");
            viewGroup = null;
        }
        ViewExtensionsKt2.makeVisible(viewGroup);
        // With no context the drawable is null, and setImageDrawable then clears the icon instead
        // of throwing. Otherwise the icon is tinted using statusType's colour attribute.
        Context context = getContext();
        Drawable drawable = context != null
                ? ContextExtKt.getThemedTintedDrawable(context, statusType.getIconResId(), statusType.getIconColorAttrId()) : null;
        ImageView imageView = this.statusIcon;
        if (imageView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusIcon");
            imageView = null;
        }
        imageView.setImageDrawable(drawable);
        TextView textView = this.statusTitle;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusTitle");
            textView = null;
        }
        textView.setText(statusType.getTitleResId());
        TextView textView2 = this.statusSubtitle;
        if (textView2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusSubtitle");
            textView2 = null;
        }
        // The subtitle is optional. A null resource id or a missing context both give a null
        // string. For example, getSubtitleResId() returning null leaves string null, and null is
        // what setTextOrHide receives.
        Integer subtitleResId = statusType.getSubtitleResId();
        String string;
        if (subtitleResId != null) {
            int intValue = subtitleResId.intValue();
            Context context2 = getContext();
            if (context2 != null) {
                string = context2.getString(intValue);
            } else {
                string = null;
            }
        } else {
            string = null;
        }
        TextViewUtils.setTextOrHide(textView2, string);
        TextView textView3 = this.statusButton;
        if (textView3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusButton");
            textView3 = null;
        }
        // The button text and the title are set from resource ids directly, so unlike the icon and
        // subtitle they do not depend on getContext.
        textView3.setText(statusType.getButtonResId());
        TextView textView4 = this.statusButton;
        if (textView4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("statusButton");
        } else {
            view = textView4;
        }
        // Each call replaces the button's previous listener, so a click always reports the
        // statusType of the latest showStatus call.
        view.setOnClickListener(clickedView -> onStatusButtonClick(this, statusType, clickedView));
    }

    /**
     * The DefaultConstructorMarker overload only forwards to the private constructor; it is the
     * one the static Companion field uses.
     */
    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * The bundle is sized for its single entry. The key must stay CODE to match what
         * createPresenter reads; otherwise getInt falls back to 0.
         */
        public final Bundle createArgs(int code) {
            Bundle bundle = new Bundle(1);
            bundle.putInt("CODE", code);
            return bundle;
        }
    }
}
