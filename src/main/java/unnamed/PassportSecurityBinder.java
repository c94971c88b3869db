/*
 * Drives a security row inside a view. The constructor finds the subtext, start-icon and
 * action-icon children and builds an icon holder. bind() then shows or hides those children and
 * tints them from a SecurityInfo status. Bits 16 and 32 of the dashboard options decide which
 * children appear, and a status outside the handled cases throws ClientException. Each call to
 * bind sets visibility and the flow type field again, so it can run repeatedly.
 */
package unnamed;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

public final class PassportSecurityBinder {
    /**
     * Bit 16 hides the subtext and start icon, and bit 32 hides the action icon and skips the
     * description update. With both bits set, bind hides all three children.
     */
    private final BitMask dashboardOptions;
    /**
     * Holder whose value comes from IconFactory; bind reads it once for the start icon and once
     * for the action icon.
     */
    private final ValueHolder2 icon;
    private final ImageView actionView;
    private final TextView subtextView;
    private final ImageView startIconView;
    private final com.vk.auth.passport.s view;


    public PassportSecurityBinder(com.vk.auth.passport.s view, BitMask bitMask) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(bitMask, "dashboardOptionsController");
        this.view = view;
        this.dashboardOptions = bitMask;
        // Children are looked up once here. bind throws through checkNotNullExpressionValue if the
        // layout lacks any of them.
        this.subtextView = (TextView) (view).findViewById(ResourceIds19.tvActionSubtext);
        this.startIconView = (ImageView) (view).findViewById(ResourceIds19.ivStartIcon);
        this.actionView = (ImageView) (view).findViewById(ResourceIds19.ivAction);

        this.icon = ProviderFacade.createFromSource(new IconFactory());
    }

    /**
     * Static accessor that lets IconFactory reach the view field.
     */
    public static final com.vk.auth.passport.s getView(PassportSecurityBinder binder) {
        return binder.view;
    }

    public final void bind(SecurityInfo status) {
        Intrinsics.checkNotNullParameter(status, "securityInfo");
        boolean twoFactorEnabled = dashboardOptions.hasBits(16)
                && dashboardOptions.hasBits(32);

        // The early path is taken when w() on the view is false, when both option bits are set, or
        // when status.noWarnings() is true. It clears the flow type field and hides all three
        // children. Example: options 16|32 = 48 hide everything, whatever the status.
        if (!view.w() || twoFactorEnabled || status.noWarnings()) {
            view.setFlowTypeField(null);

            TextView tvActionSubtext = this.subtextView;
            Intrinsics.checkNotNullExpressionValue(tvActionSubtext, "tvActionSubtext");
            ViewUtils2.hide(tvActionSubtext);

            ImageView ivStartIcon = this.startIconView;
            Intrinsics.checkNotNullExpressionValue(ivStartIcon, "ivStartIcon");
            ViewUtils2.hide(ivStartIcon);

            ImageView ivAction = this.actionView;
            Intrinsics.checkNotNullExpressionValue(ivAction, "ivAction");
            ViewUtils2.hide(ivAction);
            return;
        }

        TextView tvActionSubtext2 = this.subtextView;
        Intrinsics.checkNotNullExpressionValue(tvActionSubtext2, "tvActionSubtext");
        // Example: options with only bit 16 set hide the subtext and start icon but leave the
        // action icon visible.
        ViewUtils2.setVisible(tvActionSubtext2, !dashboardOptions.hasBits(16));

        ImageView ivStartIcon2 = this.startIconView;
        Intrinsics.checkNotNullExpressionValue(ivStartIcon2, "ivStartIcon");
        ViewUtils2.setVisible(ivStartIcon2, !this.dashboardOptions.hasBits(16));

        ImageView ivAction2 = this.actionView;
        Intrinsics.checkNotNullExpressionValue(ivAction2, "ivAction");
        ViewUtils2.setVisible(ivAction2, !this.dashboardOptions.hasBits(32));

        TextView tvActionSubtext3 = this.subtextView;

        tvActionSubtext3.setText(
                StringRes.protectAccountText
        );

        this.view.setStartIcon((Drawable) this.icon.getValue());
        this.view.setActionIcon((Drawable) this.icon.getValue());


        int iconTintColorRes;
        // Warning statuses resolve a colour from resources through the view's context. Any status
        // outside the three cases throws ClientException before any tint is applied.
        switch (status) {
            case CRITICAL_WARNING: {
                Context context = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "view.context");
                iconTintColorRes = ContextExtKt.getColorCompat(context, ResourceIds8.colorCritical);
                break;
            }
            case NORMAL_WARNING: {
                Context context2 = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context2, "view.context");
                iconTintColorRes = ContextExtKt.getColorCompat(context2, ResourceIds8.colorWarning);
                break;
            }
            case NO_WARNING:
                iconTintColorRes = android.R.color.transparent;
                break;
            default:
                throw new ClientException();
        }

        view.setStartIconColor(iconTintColorRes);
        view.setActionIconColor(iconTintColorRes);

        // Critical maps to warning_level_1, normal to warning_level_2, and no warning to null.
        switch (status) {
            case CRITICAL_WARNING:
                this.view.setFlowTypeField("warning_level_1");
                break;
            case NORMAL_WARNING:
                this.view.setFlowTypeField("warning_level_2");
                break;
            case NO_WARNING:
                this.view.setFlowTypeField(null);
                break;
            default:
                break;
        }

        // The end icon tint is applied unless both option bits are set.
        boolean adaptiveIcon = !this.dashboardOptions.hasBits(16) || !this.dashboardOptions.hasBits(32);

        int adaptIconTintColor;

        // Both warning statuses share the iconWarningTint theme attribute; only NO_WARNING uses
        // iconDefaultTint.
        switch (status) {
            case CRITICAL_WARNING:
            case NORMAL_WARNING: {
                Context context3 = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context3, "view.context");
                adaptIconTintColor = ContextExtKt.resolveThemeColor(context3, ResourceIds.iconWarningTint);
                break;
            }
            case NO_WARNING: {
                Context context4 = this.view.getContext();
                Intrinsics.checkNotNullExpressionValue(context4, "view.context");
                adaptIconTintColor = ContextExtKt.resolveThemeColor(context4, ResourceIds.iconDefaultTint);
                break;
            }
            default:
                throw new ClientException();
        }

        if (adaptiveIcon) {
            this.view.setEndIconColor(adaptIconTintColor);
        }

        // With bit 32 clear, the protect-account text is loaded as a String from the view's
        // context and passed to B together with null and the mask 2.
        if (!this.dashboardOptions.hasBits(32)) {
            com.vk.auth.passport.s updatedView = this.view;

            String descString = updatedView
                    .getContext()
                    .getString(StringRes.protectAccountText);
            Intrinsics.checkNotNullExpressionValue(descString, "view.context.getString(R…ity_protect_account_text)");
            com.vk.auth.passport.s.B(updatedView, descString, null, 2, null);
        }
    }

    /**
     * Function0 that the icon holder invokes. It loads securityWarningIcon from the view's context
     * at call time and reaches the view through getView.
     */
    private final class IconFactory extends Lambda implements Function0 {

        IconFactory() {
            super(0);
        }

        @Override
        public final Drawable invoke() {
            Context context = getView(PassportSecurityBinder.this).getContext();
            Intrinsics.checkNotNullExpressionValue(context, "view.context");
            return ContextExtKt.getDrawableCompat2(context, DrawableIds.securityWarningIcon);
        }
    }
}
