/*
 * Shows a confirmation sheet for a subscription offer, built from a StoreOrder and an AppInfo2,
 * and reports the outcome through three callbacks. Factory.create sets all five required fields,
 * and reading any of them while still null throws UninitializedPropertyAccessException. Confirming
 * sets confirmed and calls onConfirm. The payment-settings link calls onPaymentSettings, sets
 * confirmed and dismisses. The dismiss handler calls onDismiss only when confirmed is false, then
 * clears it. Whether the order has a trial changes the title, the price and subtitle texts, the
 * payment sentence and the layout.
 */
package unnamed;

import android.content.res.Resources;
import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.vk.core.ui.themes.VKPlaceholderView;

public final class SubscriptionConfirmSheet extends ConfirmationDialog {
    /**
     * Shared factory instance; the public marker constructor only delegates to the private one.
     */
    public static final SubscriptionConfirmSheet.Factory FACTORY = new SubscriptionConfirmSheet.Factory(null);
    /**
     * The five fields below start null and are filled by the static setters, which create calls in
     * turn.
     */
    private AppInfo2 webApp;
    private StoreOrder subscriptionInfo;
    private Function0<Unit> onConfirm;
    private Function0<Unit> onDismiss;
    private Function0<Unit> onPaymentSettings;
    /**
     * Marks that the sheet closed by confirming or through the payment link, so the dismiss
     * handling skips onDismiss; it is cleared after every dismiss.
     */
    private boolean confirmed;

    public static final class Factory {
        private Factory() {
        }

        public Factory(DefaultConstructorMarker marker) {
            this();
        }

        /**
         * Each argument is checked for null before the sheet is built and then stored through the
         * static setters, so a sheet from create has every field set before its content view is
         * made.
         */
        public final SubscriptionConfirmSheet create(AppInfo2 webApp, StoreOrder subscriptionInfo, Function0<Unit> onConfirm, Function0<Unit> onDismiss, Function0<Unit> onPaymentSettings) {
            Intrinsics.checkNotNullParameter(webApp, "webApp");
            Intrinsics.checkNotNullParameter(subscriptionInfo, "subscriptionInfo");
            Intrinsics.checkNotNullParameter(onConfirm, "onConfirm");
            Intrinsics.checkNotNullParameter(onDismiss, "onDismiss");
            Intrinsics.checkNotNullParameter(onPaymentSettings, "onPaymentSettings");
            SubscriptionConfirmSheet subscriptionConfirmSheet = new SubscriptionConfirmSheet();
            setWebApp(subscriptionConfirmSheet, webApp);
            setSubscriptionInfo(subscriptionConfirmSheet, subscriptionInfo);
            setOnConfirm(subscriptionConfirmSheet, onConfirm);
            setOnDismiss(subscriptionConfirmSheet, onDismiss);
            setOnPaymentSettings(subscriptionConfirmSheet, onPaymentSettings);
            return subscriptionConfirmSheet;
        }
    }

    public SubscriptionConfirmSheet() {
        // The listener is installed in the constructor; cancel and dismiss keep the interface
        // defaults, and only confirmation is handled here.
        setListener(new ConfirmationListener() {

            @Override
            public void onCancel() {
                ConfirmationListener.DefaultImpls.onCancel(this);
            }

            @Override
            public void onConfirm() {
                // The flag is set before onConfirm runs, so a dismiss that follows confirmation
                // does not also fire onDismiss.
                SubscriptionConfirmSheet.setConfirmed(SubscriptionConfirmSheet.this, true);
                Function0<Unit> callback = SubscriptionConfirmSheet.getOnConfirm(SubscriptionConfirmSheet.this);
                if (callback == null) {
                    // throwUninitializedPropertyAccessException always throws, so the null
                    // assignment after it is never reached; the same pattern guards every field
                    // read in this class.
                    Intrinsics.throwUninitializedPropertyAccessException("onConfirm");
                    callback = null;
                }
                callback.invoke();
            }

            @Override
            public void onDismiss() {
                ConfirmationListener.DefaultImpls.onDismiss(this);
            }
        });
    }

    /**
     * These static accessors give the anonymous listener, the span and the factory access to the
     * private fields.
     */
    public static final Function0<Unit> getOnConfirm(SubscriptionConfirmSheet subscriptionConfirmSheet) {
        return subscriptionConfirmSheet.onConfirm;
    }

    public static final Function0<Unit> getOnPaymentSettings(SubscriptionConfirmSheet subscriptionConfirmSheet) {
        return subscriptionConfirmSheet.onPaymentSettings;
    }

    public static final void setWebApp(SubscriptionConfirmSheet subscriptionConfirmSheet, AppInfo2 appInfo2) {
        subscriptionConfirmSheet.webApp = appInfo2;
    }

    public static final void setSubscriptionInfo(SubscriptionConfirmSheet subscriptionConfirmSheet, StoreOrder level) {
        subscriptionConfirmSheet.subscriptionInfo = level;
    }

    public static final void setOnConfirm(SubscriptionConfirmSheet subscriptionConfirmSheet, Function0<Unit> function0) {
        subscriptionConfirmSheet.onConfirm = function0;
    }

    public static final void setOnDismiss(SubscriptionConfirmSheet subscriptionConfirmSheet, Function0<Unit> function0) {
        subscriptionConfirmSheet.onDismiss = function0;
    }

    public static final void setOnPaymentSettings(SubscriptionConfirmSheet subscriptionConfirmSheet, Function0<Unit> function0) {
        subscriptionConfirmSheet.onPaymentSettings = function0;
    }

    public static final void setConfirmed(SubscriptionConfirmSheet subscriptionConfirmSheet, boolean z) {
        subscriptionConfirmSheet.confirmed = z;
    }

    /**
     * Only a trial duration above 0 counts; 0 or a negative value means no trial.
     */
    private final boolean hasTrial() {
        StoreOrder info = this.subscriptionInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            info = null;
        }
        return info.getTrialDuration() > 0;
    }

    /**
     * Runs on every dismissal. Without a prior confirm or payment-link tap it reports onDismiss,
     * and it always resets the flag so the next showing starts unconfirmed.
     */
    private static final void onDialogDismiss(SubscriptionConfirmSheet subscriptionConfirmSheet, DialogInterface dialogInterface) {
        Intrinsics.checkNotNullParameter(subscriptionConfirmSheet, "this$0");
        if (!subscriptionConfirmSheet.confirmed) {
            Function0<Unit> callback = subscriptionConfirmSheet.onDismiss;
            if (callback == null) {
                Intrinsics.throwUninitializedPropertyAccessException("onDismiss");
                callback = null;
            }
            callback.invoke();
        }
        subscriptionConfirmSheet.confirmed = false;
    }

    @Override
    protected View createMainContent(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(layoutInflater, "inflater");
        LayoutInflater from = LayoutInflater.from(getContext());
        SubscriptionConfirmSheet subscriptionConfirmSheet = this;
        View inflate = from.inflate(LayoutRes2.subscription_confirm_sheet, (ViewGroup) null, false);
        VKPlaceholderView findViewById = inflate.findViewById(ResIds.icon);
        TextView findViewById2 = inflate.findViewById(ResIds.title);
        TextView findViewById3 = inflate.findViewById(ResIds.description);
        TextView findViewById4 = inflate.findViewById(ResIds.price);
        TextView findViewById5 = inflate.findViewById(ResIds.subtitle);
        TextView findViewById6 = inflate.findViewById(ResIds.payment_settings);
        // The image view is created up front from the image service factory, but it goes into the
        // icon slot only when an image URL is found below.
        ViewFactory2<View> factory = ServiceRegistry.getImage().getDialogView();
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        AvatarView<View> imageHierarchy = factory.createView(requireContext);
        // The dismiss handler is registered here rather than in the constructor, so onDismiss
        // reporting starts only once content has been created.
        setDismissListener((DialogInterface.OnDismissListener) (dialog) -> onDialogDismiss(subscriptionConfirmSheet, dialog));
        AppInfo2 app = this.webApp;
        if (app == null) {
            Intrinsics.throwUninitializedPropertyAccessException("webApp");
            app = null;
        }
        int titleRes = app.isGame() ? StringRes.subscription_title_game : StringRes.subscription_title_app;
        StoreOrder info = this.subscriptionInfo;
        if (info == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            info = null;
        }
        String title;
        // The order's own name wins; otherwise the app title fills the game or app string chosen
        // above. For example, a null name for a game uses subscription_title_game.
        if (info.getName() != null) {
            StoreOrder info1 = this.subscriptionInfo;
            if (info1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
                info1 = null;
            }
            title = info1.getName();
        } else {
            Object[] titleArgs = new Object[1];
            AppInfo2 app1 = this.webApp;
            if (app1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("webApp");
                app1 = null;
            }
            titleArgs[0] = app1.getTitle();
            title = getString(titleRes, titleArgs);
        }
        findViewById2.setText(title);
        StoreOrder info2 = this.subscriptionInfo;
        if (info2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            info2 = null;
        }
        String description = info2.getDescription();
        // A null or whitespace-only description hides the view with 8 (View.GONE); otherwise 0
        // (View.VISIBLE) shows it, and the text is set either way.
        boolean z = false;
        if (description == null || StringsKt.isBlank(description)) {
            z = true;
        }
        byte b = z ? (byte) 8 : 0;
        findViewById3.setVisibility(b);
        StoreOrder info3 = this.subscriptionInfo;
        if (info3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            info3 = null;
        }
        findViewById3.setText(info3.getDescription());
        Context requireContext2 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext()");
        int periodRes = PluralRes.subscription_period;
        StoreOrder info5 = this.subscriptionInfo;
        if (info5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            info5 = null;
        }
        // Period and price come from plural resources, so the wording follows the count that each
        // getter returns.
        String period = ContextExtKt.getQuantityText(requireContext2, periodRes, info5.getPeriod());
        Context requireContext3 = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext3, "requireContext()");
        int priceRes = PluralRes.subscription_price;
        StoreOrder info7 = this.subscriptionInfo;
        if (info7 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            info7 = null;
        }
        String price = ContextExtKt.getQuantityText(requireContext3, priceRes, info7.getPrice());
        // With a trial, the price line shows the trial length and the subtitle shows the later
        // price per period. Without one, the price line shows price per period and the subtitle
        // shows the balance.
        if (hasTrial()) {
            Context requireContext4 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext4, "requireContext()");
            int trialRes = PluralRes.subscription_trial;
            StoreOrder info9 = this.subscriptionInfo;
            if (info9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
                info9 = null;
            }
            findViewById4.setText(ContextExtKt.getQuantityText(requireContext4, trialRes, info9.getTrialDuration()));
            findViewById5.setText(getString(StringRes.subscription_trial_then_price, price, period));
        } else {
            findViewById4.setText(getString(StringRes.subscription_price_per_period, price, period));
            int i2 = StringRes.subscription_balance;
            Object[] objArr = new Object[1];
            Context requireContext5 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext5, "requireContext()");
            StoreOrder info11 = this.subscriptionInfo;
            if (info11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
                info11 = null;
            }
            // The balance uses the price plural resource, so it is worded as an amount in the same
            // form as the price.
            objArr[0] = ContextExtKt.getQuantityText(requireContext5, priceRes, info11.getBalance());
            findViewById5.setText(getString(i2, objArr));
        }
        StoreOrder info13 = this.subscriptionInfo;
        if (info13 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
            info13 = null;
        }
        WebPhoto images = info13.getImages();
        // Picks the image size closest to 72 dp, converted with the system Resources rather than
        // the sheet's context; a missing image set or a null size gives a null url.
        WebImageSize imageSize = images != null ? images.getImage().findClosestImage(DimenUtils.dpToPx(Resources.getSystem(), 72)) : null;
        String url = imageSize != null ? imageSize.getUrl() : null;
        // A null or blank URL hides the icon with 8 (View.GONE); otherwise the avatar view is
        // placed in the placeholder and loads the URL.
        boolean z2 = !(url == null || StringsKt.isBlank(url));
        if (z2) {
            findViewById.new__3(imageHierarchy.getView());
            imageHierarchy.load(url, new AvatarView.ImageParams(14.0f, null, false, null, 0, null, null, null, null, 0.0f, 0, null, 4094, null));
        } else {
            findViewById.setVisibility(8);
        }
        // This label is the text that the clickable span below is placed around, near the end of
        // the payment sentence.
        String paymentSettings = getString(StringRes.vk_in_paiment_settings);
        Intrinsics.checkNotNullExpressionValue(paymentSettings, "getString(R.string.vk_in_paiment_settings)");
        String string;
        if (hasTrial()) {
            Context context = requireContext();
            Object[] args = new Object[2];
            Context requireContext6 = requireContext();
            Intrinsics.checkNotNullExpressionValue(requireContext6, "requireContext()");
            StoreOrder info15 = this.subscriptionInfo;
            if (info15 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("subscriptionInfo");
                info15 = null;
            }
            // In the trial case the sentence also carries the expiry time, which DateFormatter
            // formats after a cast to int.
            args[0] = DateFormatter.INSTANCE.format(requireContext6, (int) info15.getExpireTime(), false, false);
            args[1] = paymentSettings;
            string = context.getString(StringRes.subscription_trial_payment_settings, args);
        } else {
            string = requireContext().getString(StringRes.subscription_payment_settings, paymentSettings);
        }
        Intrinsics.checkNotNullExpressionValue(string, "if (hasTrial()) {\n      \u2026aymentSettings)\n        }");
        // Span bounds are counted back from the end of the formatted text, so the resources'
        // wording near the end decides which characters get linked. Example: a 50-character
        // sentence with a 20-character label links indices 27 to 48. If the sentence is too short,
        // the start goes negative and setSpan throws.
        int length = (string.length() - paymentSettings.length()) - 3;
        int length2 = string.length() - 1;
        SpannableString spannableString = new SpannableString(string);
        ClickableSpan settingsSpan = new ClickableSpan() {
            @Override
            public void onClick(View view) {
                Intrinsics.checkNotNullParameter(view, "widget");
                Function0<Unit> callback = SubscriptionConfirmSheet.getOnPaymentSettings(SubscriptionConfirmSheet.this);
                if (callback == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("onPaymentSettings");
                    callback = null;
                }
                callback.invoke();
                SubscriptionConfirmSheet.setConfirmed(SubscriptionConfirmSheet.this, true);
                SubscriptionConfirmSheet.this.dismiss();
            }

            @Override
            public void updateDrawState(TextPaint textPaint) {
                Intrinsics.checkNotNullParameter(textPaint, "ds");
                Context requireContext = SubscriptionConfirmSheet.this.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                textPaint.setColor(ContextExtKt.resolveThemeColor(requireContext, android.R.attr.colorAccent));
                textPaint.setUnderlineText(false);
            }
        };
        findViewById6.setLinksClickable(true);
        // LinkMovementMethod is what routes taps on the text to the ClickableSpan; without it,
        // onClick never runs.
        findViewById6.setMovementMethod(LinkMovementMethod.getInstance());
        // 33 is Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so text inserted at either edge does not join
        // the span.
        spannableString.setSpan(settingsSpan, length, length2, 33);
        findViewById6.setText(spannableString);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        return inflate;
    }

    @Override
    protected String getTitleText() {
        boolean z = hasTrial();
        if (z) {
            String text = getString(StringRes.vk_subscription_try_free);
            Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.vk_subscription_try_free)");
            return text;
        } else if (z) {
            throw new NoWhenBranchMatchedException();
        } else {
            String text = getString(StringRes.vk_create_subscription_confirm);
            Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.vk_create_subscription_confirm)");
            return text;
        }
    }

    @Override
    protected String getCancelText() {
        String text = getString(StringRes.vk_create_subscription_dismiss);
        Intrinsics.checkNotNullExpressionValue(text, "getString(R.string.vk_create_subscription_dismiss)");
        return text;
    }

    @Override
    protected boolean showCancelButton() {
        return true;
    }

    @Override
    protected boolean useAltLayout() {
        return hasTrial();
    }
}
