/*
 * Drives a passport dashboard screen: it looks up its child views once, shows loading
 * placeholders, then fills in profile, subscription and payment data. Bit flags held in
 * dashboardOptionsController steer the layout: 1 hides the avatar, 2 the title, 4 the subtitle and
 * 8 the pay and combo block, while a hasBits(63) check switches the action to an accented, larger
 * style. showPage stores new flags, rebuilds the placeholders through bindPassport and updates the
 * presenter that showError supplied; bind applies the same flags to the real views and wires click
 * handlers.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.Lazy;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.TextView;

import com.vk.auth.passport.PassportScreen;

public final class PassportDashboardView implements PassportView<Passport.NewPassport> {
    public static final PassportDashboardView.Companion INSTANCE_COMPANION = new PassportDashboardView.Companion(null);
    /**
     * Twelve dp converted with the system Resources, computed once when the class loads; read
     * through getCornerRadius.
     */
    private static final float CORNER_RADIUS = DimenUtils.dpToPx(Resources.getSystem(), 12.0F);
    /**
     * Root screen in which every child view is looked up; its context also supplies theme colors
     * and strings.
     */
    private final PassportScreen view;
    private final AvatarView<View> avatarController;
    /**
     * Holds the layout bit flags; showPage overwrites them, and every visibility choice in
     * bindPassport and bind reads them.
     */
    private final BitMask dashboardOptionsController;
    private final TextView tvTitle;
    private final TextView tvSubtitle;
    private final TextView tvAction;
    private final ImageView vkPayIcon;
    private final TextView vkComboText;
    private final TextView vkComboTitle;
    private final TextView tvPayTitle;
    private final TextView vkPayText;
    private final View vkPayIconBox;
    private final View vkpayComboContainer;
    private final View vkContainerSeparator;
    private final View vkpayContainer;
    private final View vkComboContainer;
    private final View vkComboIconBox;
    private final View vkpayComboSeparator;
    private final View loadingTitle;
    private final View loadingSubtitle;
    private final View loadingAvatar;
    private final View loadingAction;
    private final ImageView actionIcon;
    private final View loadingVkPayCombo;
    private final View loadingVkPayComboSeparator;
    /**
     * Null until showError supplies it; showPage skips the control update while it is null.
     */
    private PlayerControls presenter;
    /**
     * Built on first bind from the screen and the options controller, reached through the static
     * accessors below.
     */
    private final ValueHolder2 cardLazy;
    /**
     * Supplies the outline used by both icon boxes; whether each box clips to it is switched in
     * bind.
     */
    private final ValueHolder2 outlineProviderLazy;
    /**
     * Loads the avatar into avatarController's view when bind sees an expired token.
     */
    private final AvatarHelper avatarHelper;

    private final ViewOutlineProvider getOutlineProvider() {
        return (ViewOutlineProvider)outlineProviderLazy.getValue();
    }

    public static final float getCornerRadius() {
        return CORNER_RADIUS;
    }

    public static final PlayerControls getPresenter(PassportDashboardView dashboardView) {
        return dashboardView.presenter;
    }

    /**
     * The constructor's lazy lambda reaches the private fields through these static accessors.
     */
    public static final PassportScreen getView(PassportDashboardView dashboardView) {
        return dashboardView.view;
    }

    public static final BitMask getDashboardOptionsController(PassportDashboardView dashboardView) {
        return dashboardView.dashboardOptionsController;
    }

    /**
     * Starts from the interface's default animator, then sets the base color to the theme's
     * shimmer color and the intensity to 0.08.
     */
    @Override
    public ShimmerParams.Builder createAnimator(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return ((ShimmerParams.Builder)PassportView.DefaultImpls.buildAnimator(((PassportView)this), context)).setBaseColor(ContextExtKt.resolveThemeColor(context, ResourceIds.shimmerColor)).setIntensity(0.08F);
    }

    public static final class Companion {


        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }


    }

    public PassportDashboardView(PassportScreen view, AvatarView<? extends View> avatarController, BitMask dashboardOptionsController) {
        super();
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(avatarController, "avatarController");
        Intrinsics.checkNotNullParameter(dashboardOptionsController, "dashboardOptionsController");
        this.view = view;
        this.avatarController = (AvatarView)avatarController;
        this.dashboardOptionsController = dashboardOptionsController;
        this.tvTitle = (TextView)view.findViewById(ResourceIds19.tvTitle);
        this.tvSubtitle = (TextView)view.findViewById(ResourceIds19.tvSubtitle);
        this.tvAction = (TextView)view.findViewById(ResourceIds19.tvAction);
        this.vkPayIcon = (ImageView)view.findViewById(ResourceIds19.vkPayIcon);
        this.vkComboTitle = (TextView)view.findViewById(ResourceIds19.vkComboTitle);
        this.vkComboText = (TextView)view.findViewById(ResourceIds19.vkComboText);
        this.tvPayTitle = (TextView)view.findViewById(ResourceIds19.tvPayTitle);
        this.vkPayText = (TextView)view.findViewById(ResourceIds19.vkPayText);
        this.vkPayIconBox = view.findViewById(ResourceIds19.vkPayIconBox);
        this.vkpayComboContainer = view.findViewById(ResourceIds19.vkpayComboContainer);
        this.vkContainerSeparator = view.findViewById(ResourceIds19.vkContainerSeparator);
        this.vkpayContainer = view.findViewById(ResourceIds19.vkpayContainer);
        this.vkComboContainer = view.findViewById(ResourceIds19.vkComboContainer);
        this.vkComboIconBox = view.findViewById(ResourceIds19.vkComboIconBox);
        this.vkpayComboSeparator = view.findViewById(ResourceIds19.vkpayComboSeparator);
        this.loadingTitle = view.findViewById(ResourceIds19.loadingTitle);
        this.loadingSubtitle = view.findViewById(ResourceIds19.loadingSubtitle);
        this.loadingAvatar = view.findViewById(ResourceIds19.loadingAvatar);
        this.loadingAction = view.findViewById(ResourceIds19.loadingAction);
        this.actionIcon = (ImageView)view.findViewById(ResourceIds19.actionIcon);
        this.loadingVkPayCombo = view.findViewById(ResourceIds19.loadingVkPayCombo);
        this.loadingVkPayComboSeparator = view.findViewById(ResourceIds19.loadingVkPayComboSeparator);
        // Both holders must exist before getOutlineProvider is called below, since that method
        // reads outlineProviderLazy; the card binder itself is only built when bind first reads
        // cardLazy.
        cardLazy = ProviderFacade.createFromSource(() -> new PassportSecurityBinder(getView(this), getDashboardOptionsController(this)));
        outlineProviderLazy = ProviderFacade.createFromSource(() -> new RoundedOutlineProvider2());
        // Both icon boxes take their outline from the same holder; clipping to it is switched per
        // box in bind.
        this.vkComboIconBox.setOutlineProvider(getOutlineProvider());
        this.vkPayIconBox.setOutlineProvider(getOutlineProvider());
        this.avatarHelper = new AvatarHelper(this.view, this.avatarController);
    }

    /**
     * Prepares the loading state: each placeholder is hidden or shown by the same flag that later
     * governs its real view in bind, then the customization's texts, side margin and end icon are
     * applied.
     */
    @Override
    public void bindPassport(PassportScreen.Customization passportCustomization) {
        Intrinsics.checkNotNullParameter(passportCustomization, "passportCustomization");
        if (this.dashboardOptionsController.hasBits(1)) {
            View loadingAvatar = this.loadingAvatar;
            Intrinsics.checkNotNullExpressionValue(loadingAvatar, "loadingAvatar");
            ViewExtensionsKt2.hide(loadingAvatar);
        } else {
            View loadingAvatar = this.loadingAvatar;
            Intrinsics.checkNotNullExpressionValue(loadingAvatar, "loadingAvatar");
            ViewExtensionsKt2.makeVisible(loadingAvatar);
        }

        if (this.dashboardOptionsController.hasBits(2)) {
            View loadingTitle = this.loadingTitle;
            Intrinsics.checkNotNullExpressionValue(loadingTitle, "loadingTitle");
            ViewExtensionsKt2.hide(loadingTitle);
        } else {
            View loadingTitle = this.loadingTitle;
            Intrinsics.checkNotNullExpressionValue(loadingTitle, "loadingTitle");
            ViewExtensionsKt2.makeVisible(loadingTitle);
        }

        if (this.dashboardOptionsController.hasBits(4)) {
            View loadingSubtitle = this.loadingSubtitle;
            Intrinsics.checkNotNullExpressionValue(loadingSubtitle, "loadingSubtitle");
            ViewExtensionsKt2.hide(loadingSubtitle);
        } else {
            View loadingSubtitle = this.loadingSubtitle;
            Intrinsics.checkNotNullExpressionValue(loadingSubtitle, "loadingSubtitle");
            ViewExtensionsKt2.makeVisible(loadingSubtitle);
        }

        // The real pay/combo container stays hidden while loading, whatever the flags; bind makes
        // it visible again unless flag 8 is set.
        View comboContainer = this.vkpayComboContainer;
        Intrinsics.checkNotNullExpressionValue(comboContainer, "vkpayComboContainer");
        ViewExtensionsKt2.hide(comboContainer);
        if (this.dashboardOptionsController.hasBits(8)) {
            View separator = this.vkContainerSeparator;
            Intrinsics.checkNotNullExpressionValue(separator, "vkContainerSeparator");
            ViewExtensionsKt2.hide(separator);
            separator = this.loadingVkPayCombo;
            Intrinsics.checkNotNullExpressionValue(separator, "loadingVkPayCombo");
            ViewExtensionsKt2.hide(separator);
            separator = this.loadingVkPayComboSeparator;
            Intrinsics.checkNotNullExpressionValue(separator, "loadingVkPayComboSeparator");
            ViewExtensionsKt2.hide(separator);
        } else {
            View separator = this.vkContainerSeparator;
            Intrinsics.checkNotNullExpressionValue(separator, "vkContainerSeparator");
            ViewExtensionsKt2.makeVisible(separator);
            separator = this.loadingVkPayCombo;
            Intrinsics.checkNotNullExpressionValue(separator, "loadingVkPayCombo");
            ViewExtensionsKt2.makeVisible(separator);
            separator = this.loadingVkPayComboSeparator;
            Intrinsics.checkNotNullExpressionValue(separator, "loadingVkPayComboSeparator");
            ViewExtensionsKt2.makeVisible(separator);
        }

        View loadingAction;
        // With hasBits(63) the action placeholder is 18 dp tall, tinted with the accent color and
        // offset 4 dp from the start; otherwise it is 12 dp tall, tinted with the secondary icon
        // color and marginStart drops to 0.
        int marginStart = 4;
        if (this.dashboardOptionsController.hasBits(63)) {
            loadingAction = this.loadingAction;
            Intrinsics.checkNotNullExpressionValue(loadingAction, "loadingAction");
            ViewExtensionsKt2.setHeight(loadingAction, DimenUtils.dpToPx(Resources.getSystem(), 18));
            ImageView icon = this.actionIcon;
            Context context = this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            int color = ContextExtKt.resolveThemeColor(context, ResourceIds.accentColor);
            icon.setImageTintList(ColorStateList.valueOf(color));
            loadingAction = this.loadingAction;
            Intrinsics.checkNotNullExpressionValue(loadingAction, "loadingAction");
        } else {
            loadingAction = this.loadingAction;
            Intrinsics.checkNotNullExpressionValue(loadingAction, "loadingAction");
            ViewExtensionsKt2.setHeight(loadingAction, DimenUtils.dpToPx(Resources.getSystem(), 12));
            ImageView icon = this.actionIcon;
            Context context = this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            int color = ContextExtKt.resolveThemeColor(context, ResourceIds.iconSecondaryColor);
            icon.setImageTintList(ColorStateList.valueOf(color));
            loadingAction = this.loadingAction;
            Intrinsics.checkNotNullExpressionValue(loadingAction, "loadingAction");
            marginStart = 0;
        }

        ViewExtensionsKt2.setMarginStart(loadingAction, DimenUtils.dpToPx(Resources.getSystem(), marginStart));
        this.view.setTexts(passportCustomization.getTitle(), passportCustomization.getSubtitle());
        this.view.setContainerMarginSide(passportCustomization.getContainerMarginSide());
        this.view.setEndIcon(passportCustomization.getEndIcon());
        // An end icon color of 0 is treated as unset and leaves whatever color the screen already
        // has.
        if (passportCustomization.getEndIconColor() != 0) {
            this.view.setEndIconColor(passportCustomization.getEndIconColor());
        }

    }

    /**
     * Order matters: flags are stored before bindPassport so the placeholders reflect the new
     * page, and the presenter update runs last with (true, false), only if showError has set one.
     */
    @Override
    public void showPage(int pageOptions, PassportScreen.Customization passportCustomization) {
        Intrinsics.checkNotNullParameter(passportCustomization, "passportCustomization");
        this.dashboardOptionsController.setBits(pageOptions);
        this.bindPassport(passportCustomization);

        PlayerControls presenter1 = presenter;
        if (presenter1 != null) {
            presenter1.updateControls(true, false);
        }

    }

    /**
     * Only records the presenter for later showPage calls; nothing on screen changes here.
     */
    @Override
    public void showError(PlayerControls presenter) {
        Intrinsics.checkNotNullParameter(presenter, "presenter");
        this.presenter = presenter;
    }

    /**
     * Fills the screen from loaded data using the flags bindPassport saw: it sets the visibility
     * of avatar, title, subtitle and pay/combo boxes, the action style, the combo subscription
     * block, the payment row and the security options, and finally refreshes the screen.
     */
    @Override
    public void bind(final Passport.NewPassport data) {
        Intrinsics.checkNotNullParameter(data, "data");
        TokenState tokenState = data.getData().getSuperappToken();
        // Only an expired token state triggers an avatar load from its URL; other states leave the
        // current avatar as it is.
        if (tokenState instanceof TokenState.Expired) {
            avatarHelper.loadAvatar(tokenState.getUrl());
        }

        if (this.dashboardOptionsController.hasBits(1)) {
            ViewExtensionsKt2.hide(this.avatarController.getView());
        } else {
            ViewExtensionsKt2.makeVisible(this.avatarController.getView());
        }

        TextView textView;
        if (this.dashboardOptionsController.hasBits(2)) {
            textView = this.tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
            ViewExtensionsKt2.hide(textView);
        } else {
            textView = this.tvTitle;
            Intrinsics.checkNotNullExpressionValue(textView, "tvTitle");
            ViewExtensionsKt2.makeVisible(textView);
        }

        if (this.dashboardOptionsController.hasBits(4)) {
            textView = this.tvSubtitle;
            Intrinsics.checkNotNullExpressionValue(textView, "tvSubtitle");
            ViewExtensionsKt2.hide(textView);
        } else {
            textView = this.tvSubtitle;
            Intrinsics.checkNotNullExpressionValue(textView, "tvSubtitle");
            ViewExtensionsKt2.makeVisible(textView);
        }

        View box;
        // Flag 8 hides the whole pay/combo block including both icon boxes; without it all three
        // become visible, undoing the hide done in bindPassport.
        if (this.dashboardOptionsController.hasBits(8)) {
            box = this.vkpayComboContainer;
            Intrinsics.checkNotNullExpressionValue(box, "vkpayComboContainer");
            ViewExtensionsKt2.hide(box);
            box = this.vkPayIconBox;
            Intrinsics.checkNotNullExpressionValue(box, "vkPayIconBox");
            ViewExtensionsKt2.hide(box);
            box = this.vkComboIconBox;
            Intrinsics.checkNotNullExpressionValue(box, "vkComboIconBox");
            ViewExtensionsKt2.hide(box);
        } else {
            box = this.vkpayComboContainer;
            Intrinsics.checkNotNullExpressionValue(box, "vkpayComboContainer");
            ViewExtensionsKt2.makeVisible(box);
            box = this.vkPayIconBox;
            Intrinsics.checkNotNullExpressionValue(box, "vkPayIconBox");
            ViewExtensionsKt2.makeVisible(box);
            box = this.vkComboIconBox;
            Intrinsics.checkNotNullExpressionValue(box, "vkComboIconBox");
            ViewExtensionsKt2.makeVisible(box);
        }

        // With hasBits(63) the pay icon gets the accent tint and the action text gets margins of
        // 2, 3, 0 and 2.5 dp in setMargins order, where 2.5 dp at density 3 is 7.5 px and rounds
        // to 8; otherwise it gets the secondary tint and margins of 0, 0, 0 and -2 dp. Text size
        // is 14 in both cases.
        if (this.dashboardOptionsController.hasBits(63)) {
            ImageView payIcon = this.vkPayIcon;
            Context context = this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            int color = ContextExtKt.resolveThemeColor(context, ResourceIds.accentColor);
            payIcon.setImageTintList(ColorStateList.valueOf(color));
            TextView actionText = this.tvAction;
            actionText.setTextSize(14.0F);
            Intrinsics.checkNotNullExpressionValue(actionText, "");
            ViewExtensionsKt2.setMargins(actionText, DimenUtils.dpToPx(Resources.getSystem(), 2), DimenUtils.dpToPx(Resources.getSystem(), 3), 0, Math.round(DimenUtils.dpToPx(Resources.getSystem(), 2.5F)));
        } else {
            ImageView payIcon = this.vkPayIcon;
            Context context = this.view.getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            int color = ContextExtKt.resolveThemeColor(context, ResourceIds.iconSecondaryColor);
            payIcon.setImageTintList(ColorStateList.valueOf(color));
            TextView actionText = this.tvAction;
            actionText.setTextSize(14.0F);
            Intrinsics.checkNotNullExpressionValue(actionText, "");
            ViewExtensionsKt2.setMargins(actionText, 0, 0, 0, Math.round(DimenUtils.dpToPx(Resources.getSystem(), -2.0F)));
        }

        final SubscriptionState2 profile = data.getData().getProfile();
        // Any profile other than EmptySubscription counts as combo: HasSubscription gives
        // showCombo true, the cornered background, a clipped combo box and an unclipped pay box,
        // while EmptySubscription reverses both clips and uses the plain background.
        final boolean showCombo = profile instanceof SubscriptionState2.EmptySubscription ^ true;
        final int backgroundRes = showCombo ? DrawableIds.BACKGROUND_CORNERS : DrawableIds.BACKGROUND_PLAIN;
        this.vkComboIconBox.setClipToOutline(showCombo);
        this.vkPayIconBox.setClipToOutline(showCombo ^ true);
        this.vkpayContainer.setBackgroundResource(backgroundRes);
        View comboView = this.vkComboContainer;
        Intrinsics.checkNotNullExpressionValue(comboView, "vkComboContainer");
        ViewExtensionsKt2.setVisible(comboView, showCombo);
        comboView = this.vkComboIconBox;
        Intrinsics.checkNotNullExpressionValue(comboView, "vkComboIconBox");
        ViewExtensionsKt2.setVisible(comboView, showCombo);
        comboView = this.vkpayComboSeparator;
        Intrinsics.checkNotNullExpressionValue(comboView, "vkpayComboSeparator");
        ViewExtensionsKt2.setVisible(comboView, showCombo);
        this.vkComboTitle.setText(this.view.getContext().getString(StringRes.COMBO_TITLE_TEXT));
        this.vkComboText.setText(profile.getText());
        comboView = this.vkComboContainer;
        Intrinsics.checkNotNullExpressionValue(comboView, "vkComboContainer");
        // Clicks go through a helper given an 800 ms delay, which hands the current profile to
        // ViewClickAction.
        ViewExtensionsKt2.setClickListenerWithDelayAndLambda(comboView, 800L, new ViewClickAction(this, profile));
        // Only an active subscription switches the combo text to the highlight color.
        if (profile instanceof SubscriptionState2.HasSubscription) {
            ThemeTints themeTints = ThemeTints.INSTANCE;
            TextView comboText = this.vkComboText;
            Intrinsics.checkNotNullExpressionValue(comboText, "vkComboText");
            themeTints.setTextColorAttr(comboText, ResourceIds.textHighlightColor);
        }

        final PaymentAction payment = data.getData().getPaymentAction();
        this.tvPayTitle.setText(this.view.getContext().getString(StringRes.PAY_TITLE_TEXT));
        this.vkPayText.setText(payment.getText());
        TextView payText;
        ThemeTints themeTints;
        // BindCard and NoVkPay share the plain style of no icon, zero padding and accent text.
        // OpenAction clears the icon but keeps its padding, and HasCard adds a secondary-tinted
        // pay icon with 4 dp padding and highlight text. Any other action type only gets its text
        // set.
        if (!(payment instanceof PaymentAction.BindCard) && !(payment instanceof PaymentAction.NoVkPay)) {
            if (payment instanceof PaymentAction.OpenAction) {
                this.vkPayText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
                themeTints = ThemeTints.INSTANCE;
                payText = this.vkPayText;
                Intrinsics.checkNotNullExpressionValue(payText, "vkPayText");
                themeTints.setTextColorAttr(payText, ResourceIds.accentColor);
            } else if (payment instanceof PaymentAction.HasCard) {
                this.vkPayText.setCompoundDrawablePadding(DimenUtils.dpToPx(Resources.getSystem(), 4));
                TextView cardText = this.vkPayText;
                Context context = cardText.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "vkPayText.context");
                cardText.setCompoundDrawablesWithIntrinsicBounds(ContextExtKt.getThemedTintedDrawable(context, DrawableIds.VK_PAY_ICON, ResourceIds.iconSecondaryColor), null, null, null);
                themeTints = ThemeTints.INSTANCE;
                payText = this.vkPayText;
                Intrinsics.checkNotNullExpressionValue(payText, "vkPayText");
                themeTints.setTextColorAttr(payText, ResourceIds.textHighlightColor);
            }
        } else {
            this.vkPayText.setCompoundDrawablePadding(0);
            this.vkPayText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, null);
            themeTints = ThemeTints.INSTANCE;
            payText = this.vkPayText;
            Intrinsics.checkNotNullExpressionValue(payText, "vkPayText");
            themeTints.setTextColorAttr(payText, ResourceIds.accentColor);
        }

        View payContainer = this.vkpayContainer;
        Intrinsics.checkNotNullExpressionValue(payContainer, "vkpayContainer");
        // The payment click handler gets the same 800 ms delay and the current payment action.
        ViewExtensionsKt2.setClickListenerWithDelayAndLambda(payContainer, 800L, new ClickHandler(this, payment));
        ((PassportSecurityBinder)this.cardLazy.getValue()).bind(data.getData().getOptions());
        // The refresh comes last, after the security binder has received the options.
        this.view.refresh();
    }
}
