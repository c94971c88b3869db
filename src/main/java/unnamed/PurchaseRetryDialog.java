/*
 * Shows a bottom sheet that offers cancel or retry for a purchase and reports the choice to a
 * Callback. show inflates the layout, wires both buttons, and builds an expanded sheet tagged
 * "retry_purchase". It keeps that sheet in dialog so the click handlers can close it. Each button
 * notifies the callback first and then dismisses the sheet, and the sheet's dismiss hook forwards
 * to Callback.onDismiss.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

public final class PurchaseRetryDialog {
    public static final Companion Companion = new Companion(null);

    public interface Callback {
        void onCancel();

        void onRetry();

        void onDismiss();
    }

    private final Context context;
    private final Callback callback;
    /**
     * Null until show has run; the click handlers check for null before dismissing.
     */
    private BottomSheetBuilder dialog;

    public PurchaseRetryDialog(Context context, Callback callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.callback = callback;
    }

    /**
     * Static accessor that the nested DismissCallback uses to reach the callback field.
     */
    public static final Callback getCallback(PurchaseRetryDialog $this) {
        return $this.callback;
    }

    private static final void onCancelClick(PurchaseRetryDialog $this, View view) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        // The callback runs before dismissal, so a button press reports onCancel first and may
        // then also report onDismiss through the dismiss hook.
        $this.callback.onCancel();
        BottomSheetBuilder bottomSheet = $this.dialog;
        if (bottomSheet != null) {
            bottomSheet.dismissDialog();
        }
    }

    private static final void onRetryClick(PurchaseRetryDialog $this, View view) {
        Intrinsics.checkNotNullParameter($this, "this$0");
        $this.callback.onRetry();
        BottomSheetBuilder bottomSheet = $this.dialog;
        if (bottomSheet != null) {
            bottomSheet.dismissDialog();
        }
    }

    public final void show() {
        View inflate = LayoutInflater.from(this.context).inflate(LayoutIds.retry_purchase_dialog, null, false);
        // Captured by the listener lambdas below so that the static click handlers receive this
        // instance.
        PurchaseRetryDialog purchaseRetryDialog = this;
        ((Button) inflate.findViewById(ViewIds.cancel)).setOnClickListener(v -> onCancelClick(purchaseRetryDialog, v));
        ((Button) inflate.findViewById(ViewIds.retry)).setOnClickListener(v -> onRetryClick(purchaseRetryDialog, v));
        BottomSheetBuilder.SimpleBottomSheetBuilder simpleBottomSheetBuilder = new BottomSheetBuilder.SimpleBottomSheetBuilder(this.context, null, 2, null);
        Intrinsics.checkNotNullExpressionValue(inflate, "view");
        // Local Kotlin Function0 used as the sheet's dismiss action; it takes no arguments and
        // returns Unit after notifying the callback.
        final class DismissCallback extends Lambda implements Function0 {
            DismissCallback() {
                super(0);
            }

            @Override
            public final Object invoke() {
                PurchaseRetryDialog.getCallback(PurchaseRetryDialog.this).onDismiss();
                return Unit.INSTANCE;
            }
        }
        this.dialog = ((BottomSheetBuilder.SimpleBottomSheetBuilder) ((BottomSheetBuilder.SimpleBottomSheetBuilder) BottomSheetBuilder.BaseBuilder.setView$default(simpleBottomSheetBuilder, inflate, false, 2, null)).setExpanded()).setOnDismiss(new DismissCallback()).show("retry_purchase");
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker $constructor_marker) {
            this();
        }
    }
}
