/*
 * Confirmation dialog for a store subscription showing the item name, an optional image, a
 * description with price and period, and a renewal note with a tappable payment-settings link.
 * Companion.create fills webApp, subscriptionInfo and the three callbacks. createMainContent then
 * reads them without null checks, so creation must go through it first. The confirmed flag links
 * the paths: the listener's onConfirm and the link tap set it, and the dismiss listener calls
 * onDismiss only while it is false, then clears it.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vk.core.ui.themes.VKPlaceholderView;

public final class SubscriptionConfirmDialog extends ConfirmationDialog {

    /**
     * Factory holder; create is the only shown path that sets the data and callbacks.
     */
    public static final Companion FACTORY = new Companion(null);
    /**
     * Callbacks run on confirm, on a dismissal without confirmation, and on tapping the
     * payment-settings link.
     */
    private ip1<cz5> onConfirm;
    private ip1<cz5> onDismiss;

    private ip1<cz5> onPaymentSettings;

    private StoreOrder subscriptionInfo;

    /**
     * Stays true from a confirm or link tap until the next dismissal, which suppresses onDismiss
     * for that close.
     */
    private boolean confirmed;

    private AppInfo2 webApp;


    public SubscriptionConfirmDialog() {
        // onCancel and onDismiss defer to the ConfirmationListener defaults, so only confirm has
        // behaviour of its own here.
        setListener(new ConfirmationListener() {

            @Override
            public void onCancel() {
                ConfirmationListener.DefaultImpls.onCancel(this);
            }

            @Override
            public void onConfirm() {
                // The flag is set before the callback runs, so a dismissal handled afterwards
                // skips onDismiss.
                setConfirmed(SubscriptionConfirmDialog.this, true);
                getOnConfirm(SubscriptionConfirmDialog.this).invoke();
            }

            @Override
            public void onDismiss() {
                ConfirmationListener.DefaultImpls.onDismiss(this);
            }

        });
    }

    /**
     * These static accessors let the nested listener, the click span and Companion.create reach
     * the private fields.
     */
    public static final ip1<cz5> getOnConfirm(SubscriptionConfirmDialog subscriptionConfirmDialog) {
        return subscriptionConfirmDialog.onConfirm;
    }

    public static final ip1<cz5> getOnPaymentSettings(SubscriptionConfirmDialog subscriptionConfirmDialog) {
        return subscriptionConfirmDialog.onPaymentSettings;
    }

    public static final void setConfirmed(SubscriptionConfirmDialog subscriptionConfirmDialog, boolean confirmed) {
        subscriptionConfirmDialog.confirmed = confirmed;
    }

    public static final void setOnConfirm(SubscriptionConfirmDialog subscriptionConfirmDialog, ip1<cz5> function0) {
        subscriptionConfirmDialog.onConfirm = function0;
    }

    public static final void setOnDismiss(SubscriptionConfirmDialog subscriptionConfirmDialog, ip1<cz5> function0) {
        subscriptionConfirmDialog.onDismiss = function0;
    }

    public static final void setOnPaymentSettings(SubscriptionConfirmDialog subscriptionConfirmDialog, ip1<cz5> function0) {
        subscriptionConfirmDialog.onPaymentSettings = function0;
    }

    public static final void setSubscriptionInfo(SubscriptionConfirmDialog subscriptionConfirmDialog, StoreOrder storeOrder) {
        subscriptionConfirmDialog.subscriptionInfo = storeOrder;
    }

    public static final void setWebApp(SubscriptionConfirmDialog subscriptionConfirmDialog, AppInfo2 webApp) {
        subscriptionConfirmDialog.webApp = webApp;
    }

    /**
     * Runs on every dismissal. Resetting confirmed afterwards makes the next showing start
     * unconfirmed.
     */
    private static final void handleDismiss(SubscriptionConfirmDialog subscriptionConfirmDialog, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(subscriptionConfirmDialog, "this$0");
        if (!subscriptionConfirmDialog.confirmed) {
            subscriptionConfirmDialog.onDismiss.invoke();
        }
        subscriptionConfirmDialog.confirmed = false;
    }

    @Override
    protected View createMainContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        // Inflates with the dialog's own context and no parent. The passed inflater is only
        // null-checked, and viewGroup is unused.
        View inflate = LayoutInflater.from(getContext()).inflate(
                LayoutRes2.subscriptionConfirm,
                null,
                false);
        VKPlaceholderView vKPlaceholderView = (VKPlaceholderView) inflate.findViewById(ResIds.image);
        TextView textView = (TextView) inflate.findViewById(ResIds.title);
        TextView textView2 = (TextView) inflate.findViewById(ResIds.paymentInfo);
        TextView textView3 = (TextView) inflate.findViewById(ResIds.description);
        SubscriptionConfirmDialog dialog = this;
        // The dismiss listener is registered here, so handleDismiss takes effect only once this
        // content has been built.
        setOnDismissListener(dialogInterface -> handleDismiss(dialog, dialogInterface));
        Context context = U6();
        Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
        String quantityText = ContextExtKt.getQuantityText(context, PluralRes.votes, subscriptionInfo.getPrice());
        String quantityText2 = ContextExtKt.getQuantityText(context, PluralRes.days, subscriptionInfo.getPeriod());
        // Combined length of the price and period texts, used to bold the tail of the description.
        int length = quantityText.length() + quantityText2.length();
        String string = context.getString(webApp.isGame() ? StyleResourceIds.subscription_confirm_game : StyleResourceIds.subscription_confirm_app, webApp.getTitle(), quantityText, quantityText2);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(string…title, votes, periodDays)");
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(string);
        // StyleSpan(1) is bold and flag 33 is SPAN_EXCLUSIVE_EXCLUSIVE. For a 50-char string with
        // 8- and 6-char quantities, the span covers 33 to 49. A string shorter than the quantities
        // plus 3 gives a negative start, which setSpan rejects.
        spannableStringBuilder.setSpan(new StyleSpan(1), (string.length() - length) - 3, string.length() - 1, 33);
        textView3.setText(spannableStringBuilder);
        textView.setText(subscriptionInfo.getName());
        AvatarView<View> imageHierarchy = ServiceRegistry.getImage().getHierarchyFactory().createView(U6());
        ImageHolder images = subscriptionInfo.getImages();
        // Takes the 72-wide image when images exist; a null at any step leaves imageUrl null,
        // which hides the placeholder below.
        WebImageSize webImageSize = images != null ? images.getImageByWidth(72) : null;
        String imageUrl = webImageSize != null ? webImageSize.getUrl() : null;
        String string3 = q5(StyleResourceIds.vk_in_paiment_settings);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(R.string.vk_in_paiment_settings)");
        // The renewal note is formatted from the expire time and the link text string3, and the
        // link span below covers the note's tail.
        String string4 = U6().getString(StyleResourceIds.subscription_renewal_info, DateFormatter.INSTANCE.format(U6(), (int) subscriptionInfo.getExpireTime(), false, false), string3);
        Intrinsics.checkNotNullExpressionValue(string4, "requireContext().getStri…paymentSettings\n        )");
        // For a 60-char note with a 20-char link text, the clickable range is 37 to 59.
        int length2 = (string4.length() - string3.length()) - 3;
        int length3 = string4.length() - 1;
        SpannableString spannableString = new SpannableString(string4);
        ClickableSpan clickableSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                // Runs onPaymentSettings and marks the dialog confirmed so the dismissal does not
                // also call onDismiss, then calls y7. An unset callback throws
                // UninitializedPropertyAccessException.
                Intrinsics.checkNotNullParameter(view, "widget");
                ip1<cz5> function0 = onPaymentSettings;
                if (function0 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onPaymentSettings");
                    function0 = null;
                }
                function0.invoke();
                confirmed = true;
                SubscriptionConfirmDialog.this.y7();
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                Context context = U6();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext()");
                // The link takes its colour from the theme's link attribute and has no underline.
                textPaint.setColor(ContextExtKt.resolveThemeColor(context, ColorRes.link));
                textPaint.setUnderlineText(false);
            }
        };
        textView2.setLinksClickable(true);
        // LinkMovementMethod is needed for the ClickableSpan to receive taps.
        textView2.setMovementMethod(LinkMovementMethod.getInstance());
        spannableString.setSpan(clickableSpan, length2, length3, 33);
        textView2.setText(spannableString);
        // 8 is View.GONE. The placeholder is hidden when the URL is null or ef5.y returns true for
        // it; otherwise the image view is attached and the image loaded.
        if (imageUrl == null || ef5.y(imageUrl)) {
            vKPlaceholderView.setVisibility(8);
        } else {
            vKPlaceholderView.new__3(imageHierarchy.getView());
            imageHierarchy.load(imageUrl, new AvatarView.ImageParams(14.0f, null, false, null, 0, null, null, null, null, 0.0f, 0, null, 4094, null));
        }
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return inflate;
    }

    @Override
    protected String getCancelText() {
        // The cancel and title labels come from string resources, and showCancelButton returning
        // true keeps the cancel button visible.
        String string = q5(StyleResourceIds.vk_create_subscription_dismiss);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vk_create_subscription_dismiss)");
        return string;
    }

    @Override
    protected String getTitleText() {
        String string = q5(StyleResourceIds.vk_create_subscription_confirm);
        Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.vk_create_subscription_confirm)");
        return string;
    }

    @Override
    protected boolean showCancelButton() {
        return true;
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * All five arguments are null-checked before the dialog is built. The three callbacks are,
         * in order, onConfirm, onDismiss and onPaymentSettings.
         */
        public final SubscriptionConfirmDialog create(AppInfo2 webApp, StoreOrder storeOrder, ip1<cz5> function0, ip1<cz5> function02, ip1<cz5> function03) {
            Intrinsics.checkNotNullParameter(webApp, "webApp");
            Intrinsics.checkNotNullParameter(storeOrder, "subscriptionInfo");
            Intrinsics.checkNotNullParameter(function0, "onConfirm");
            Intrinsics.checkNotNullParameter(function02, "onDismiss");
            Intrinsics.checkNotNullParameter(function03, "onPaymentSettings");
            SubscriptionConfirmDialog subscriptionConfirmDialog = new SubscriptionConfirmDialog();
            setWebApp(subscriptionConfirmDialog, webApp);
            setSubscriptionInfo(subscriptionConfirmDialog, storeOrder);
            setOnConfirm(subscriptionConfirmDialog, function0);
            setOnDismiss(subscriptionConfirmDialog, function02);
            setOnPaymentSettings(subscriptionConfirmDialog, function03);
            return subscriptionConfirmDialog;
        }
    }
}
