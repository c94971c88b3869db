/*
 * Shows a bottom-sheet purchase confirmation for an order: icon, a title with name and price, the
 * current balance, and an optional auto-buy checkbox. show inflates the layout, bindContent fills
 * the views and wires the buttons, and then the built sheet is stored in dialog so the button
 * handlers can close it. Results go to the Callback: onConfirm with the checkbox state, or null
 * when the checkbox is hidden, and onDismiss for cancel or when the sheet is dismissed.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;

public final class AutoBuyDialog {

    /**
     * Null until show has built the sheet. The click handlers check it before calling dismiss.
     */
    private BottomSheetBuilder dialog;
    private final Context context;
    private final Callback callback;
    static {
        // Creates a Companion instance that has no members and is not stored.
        new Companion((DefaultConstructorMarker)null);
    }

    public AutoBuyDialog(Context context, AutoBuyDialog.Callback callback) {
        super();
        Intrinsics.checkNotNullParameter((Object)context, "context");
        Intrinsics.checkNotNullParameter((Object)callback, "callback");
        this.context = context;
        this.callback = callback;
    }

    /**
     * Static accessor for the callback, used by the dismiss handler set in show.
     */
    public static final AutoBuyDialog.Callback access$getCallback(AutoBuyDialog autoBuyDialog) {
        return autoBuyDialog.callback;
    }

    /**
     * Buy-button handler. It reports the checkbox state only when the checkbox is shown, so a
     * hidden checkbox always yields onConfirm(null). Then it closes the sheet if one exists.
     */
    private static final void bindContent$lambda$6(AutoBuyDialog.AutoBuyInfo autoBuy, AutoBuyDialog autoBuyDialog,
            AppCompatCheckBox checkBox, View view) {
        Intrinsics.checkNotNullParameter((Object)autoBuy, "$autoBuy");
        Intrinsics.checkNotNullParameter((Object)autoBuyDialog, "this$0");
        AutoBuyDialog.Callback callback;
        Boolean checked;
        if (autoBuy.isCheckBoxVisible()) {
            callback = autoBuyDialog.callback;
            checked = checkBox.isChecked();
        } else {
            callback = autoBuyDialog.callback;
            checked = null;
        }
        callback.onConfirm(checked);
        BottomSheetBuilder dialog = autoBuyDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    /**
     * Looks up all child views by id and fills them from orderInfo and autoBuy. It also installs
     * the toggle, cancel and buy click handlers.
     */
    private final void bindContent(View view, AutoBuyDialog.OrderInfo orderInfo, AutoBuyDialog.AutoBuyInfo autoBuy) {
        FrameLayout image = (FrameLayout)view.findViewById(ResIds.icon_container);
        TextView title = (TextView)view.findViewById(ResIds.title);
        TextView balance = (TextView)view.findViewById(ResIds.balance);
        Button cancelButton = (Button)view.findViewById(ResIds.cancel_button);
        Button buyButton = (Button)view.findViewById(ResIds.buy_button);
        AppCompatCheckBox checkBox = (AppCompatCheckBox)view.findViewById(ResIds.auto_buy_check);
        View autoBuyPanel = view.findViewById(ResIds.auto_buy_panel);
        View autoBuyCheckContainer = view.findViewById(ResIds.auto_buy_check_container);
        WebPhoto icon = orderInfo.getIcon();
        WebImageSize imageSize;
        if (icon != null) {
            // Picks the icon image variant closest to size 72. With no icon, imageSize stays null
            // and the icon container is hidden below.
            imageSize = icon.getImage().findClosestImage(72);
        } else {
            imageSize = null;
        }

        // Without a checkbox, the panel takes the theme's background color as both background and
        // tint, and the checkbox container is hidden.
        if (!autoBuy.isCheckBoxVisible()) {
            int color = ContextExtKt.resolveThemeColor(this.context, android.R.attr.colorBackground);
            autoBuyPanel.setBackgroundColor(color);
            autoBuyPanel.setBackgroundTintList(ColorStateList.valueOf(color));
            Intrinsics.checkNotNullExpressionValue(autoBuyCheckContainer, "autoBuyCheckContainer");
            ViewExtensionsKt2.hide(autoBuyCheckContainer);
        } else {
            checkBox.setChecked(autoBuy.isChecked());
            // A click anywhere on the container flips the checkbox, not just a click on the box
            // itself.
            autoBuyCheckContainer.setOnClickListener((clicked) -> bindContent$lambda$4(checkBox, clicked));
        }

        // The image view is always created but only added to the container when a non-blank URL
        // exists.
        AvatarView<View> imageHierarchy = ServiceRegistry.getImage().getDialogView().createView(this.context);
        String url;
        if (imageSize != null) {
            url = imageSize.getUrl();
        } else {
            url = null;
        }

        if (url != null && !StringsKt.isBlank(url)) {
            image.addView(imageHierarchy.getView());
            String imageUrl;
            // Falls back to an empty string, although this branch is reached only after the URL
            // was checked to be non-blank.
            if (imageSize == null || (imageUrl = imageSize.getUrl()) == null) {
                imageUrl = "";
            }

            imageHierarchy.load(imageUrl, new AvatarView.ImageParams(14.0F, null, false, null, 0, null, null, null, null, 0.0F, 0, null, 4094, null));
        }

        // Balance and price are formatted with the same plural resource, so each picks the
        // quantity form for its own number.
        int amountPlural = PluralRes.amount;
        String balanceText = ContextExtKt.getQuantityText(this.context, amountPlural, orderInfo.getBalance());
        String priceText = ContextExtKt.getQuantityText(this.context, amountPlural, orderInfo.getPrice());
        Object[] titleArgs = new Object[2];
        String name = orderInfo.getName();
        // Names longer than 48 characters keep only their last 48 characters before ellipsizing.
        // For example, a 60-character name drops its first 12 characters.
        titleArgs[0] = name.length() > 48 ? TextEllipsizer.ellipsize(StringsKt.takeLast(name, 48)) : name;
        titleArgs[1] = priceText;
        String titleText = this.context.getString(StringRes.order_title, titleArgs);
        Intrinsics.checkNotNullExpressionValue(titleText, "context.getString(R.stri\u2026psizeName(), priceString)");
        title.setText((CharSequence)titleText);
        balance.setText((CharSequence)this.context.getString(StringRes.order_balance, balanceText));
        cancelButton.setOnClickListener((clicked) -> bindContent$lambda$5(this, clicked));
        buyButton.setOnClickListener((clicked) -> bindContent$lambda$6(autoBuy, this, checkBox, clicked));
        String visibleUrl;
        if (imageSize != null) {
            visibleUrl = imageSize.getUrl();
        } else {
            visibleUrl = null;
        }

        // 8 and 0 are View.GONE and View.VISIBLE, so the icon area takes no space when there is no
        // usable URL.
        image.setVisibility(visibleUrl == null || StringsKt.isBlank(visibleUrl) ? 8 : 0);
    }

    private static final void bindContent$lambda$4(AppCompatCheckBox checkBox, View view) {
        checkBox.setChecked(!checkBox.isChecked());
    }

    /**
     * Cancel-button handler: reports onDismiss, then closes the sheet if one exists.
     */
    private static final void bindContent$lambda$5(AutoBuyDialog autoBuyDialog, View view) {
        Intrinsics.checkNotNullParameter((Object)autoBuyDialog, "this$0");
        autoBuyDialog.callback.onDismiss();
        BottomSheetBuilder dialog = autoBuyDialog.dialog;
        if (dialog != null) {
            dialog.dismiss();
        }

    }

    /**
     * The layout is inflated without a parent and bound before the sheet is built, so every view
     * is filled when the sheet appears.
     */
    public final void show(AutoBuyDialog.OrderInfo orderInfo, AutoBuyDialog.AutoBuyInfo autoBuy) {
        Intrinsics.checkNotNullParameter((Object)orderInfo, "info");
        Intrinsics.checkNotNullParameter((Object)autoBuy, "autoBuy");
        View view = LayoutInflater.from(this.context).inflate(LayoutRes2.order_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue((Object)view, "view");
        bindContent(view, orderInfo, autoBuy);
        // Stores the shown sheet so the button handlers can dismiss it. The dismiss listener
        // forwards to callback.onDismiss.
        this.dialog = ((BottomSheetBuilder.Builder)((BottomSheetBuilder.Builder)BottomSheetBuilder.Companion.setView(
                new BottomSheetBuilder.Builder(this.context, null, 2, null), view, false, 2, null)).withDefaultStyle())
                .setOnDismiss(() -> {
                    access$getCallback(this).onDismiss();
                    return Unit.INSTANCE;
                }).show("");
    }

    /**
     * Immutable value pair. Note that the constructor takes checkBoxVisible first and checked
     * second.
     */
    public static final class AutoBuyInfo {
        private final boolean checked;
        private final boolean checkBoxVisible;
        public AutoBuyInfo(boolean checkBoxVisible, boolean checked) {
            super();
            this.checkBoxVisible = checkBoxVisible;
            this.checked = checked;
        }

        public final boolean isChecked() {
            return this.checked;
        }

        public final boolean isCheckBoxVisible() {
            return this.checkBoxVisible;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AutoBuyDialog.AutoBuyInfo)) {
                return false;
            } else {
                AutoBuyDialog.AutoBuyInfo info = (AutoBuyDialog.AutoBuyInfo)other;
                if (this.checkBoxVisible != info.checkBoxVisible) {
                    return false;
                } else {
                    return this.checked == info.checked;
                }
            }
        }

        @Override
        public int hashCode() {
            int visibleHash = this.checkBoxVisible ? 1 : 0;
            int checkedHash = this.checked ? 1 : 0;
            // Combines the two flags as visible·31 + checked. For example, visible true and
            // checked false gives 31.
            return visibleHash * 31 + checkedHash;
        }

        @Override
        public String toString() {
            return "AutoBuyInfo(isCheckBoxVisible=" + this.checkBoxVisible + ", isChecked=" + this.checked + ")";
        }
    }

    private static final class Companion {
        private Companion() {
            super();
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }

    /**
     * Receives the user's choice. onConfirm gets TRUE or FALSE from the checkbox, or null when the
     * checkbox was not shown.
     */
    public interface Callback {
        void onDismiss();
        void onConfirm(Boolean checked);
    }

    /**
     * Immutable order data. The name must be non-null, while the icon may be null, and a null icon
     * hides the image area.
     */
    public static final class OrderInfo {
        private final WebPhoto icon;
        private final int balance;
        private final String name;
        private final int price;
        public OrderInfo(String name, int balance, int price, WebPhoto icon) {
            super();
            Intrinsics.checkNotNullParameter((Object)name, "name");
            this.name = name;
            this.balance = balance;
            this.price = price;
            this.icon = icon;
        }

        public final String getName() {
            return this.name;
        }

        public final int getPrice() {
            return this.price;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof AutoBuyDialog.OrderInfo)) {
                return false;
            } else {
                AutoBuyDialog.OrderInfo info = (AutoBuyDialog.OrderInfo)other;
                if (!Intrinsics.areEqual(this.name, info.name)) {
                    return false;
                } else if (this.balance != info.balance) {
                    return false;
                } else if (this.price != info.price) {
                    return false;
                } else {
                    return Intrinsics.areEqual(this.icon, info.icon);
                }
            }
        }

        @Override
        public int hashCode() {
            int nameHash = this.name.hashCode();
            int balance = this.balance;
            int price = this.price;
            WebPhoto icon = this.icon;
            int iconHash;
            if (icon == null) {
                iconHash = 0;
            } else {
                iconHash = icon.hashCode();
            }

            // Standard 31-multiplier combination of all four fields, with a null icon counted as
            // 0.
            return ((nameHash * 31 + balance) * 31 + price) * 31 + iconHash;
        }

        public final WebPhoto getIcon() {
            return this.icon;
        }

        public final int getBalance() {
            return this.balance;
        }

        @Override
        public String toString() {
            return "OrderInfo(name=" + this.name + ", balance=" + this.balance + ", price=" + this.price + ", icon=" + this.icon + ")";
        }
    }
}
