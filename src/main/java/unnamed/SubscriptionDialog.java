/*
 * Shows a subscription prompt as an expanded bottom sheet and reports the user's choice through a
 * Listener. show inflates the layout, bindViews fills the title, subtitle and optional icon, and
 * the built sheet is kept in dialog. The action and dismiss buttons close that sheet and call
 * onConfirm or onDismiss. The sheet's own dismiss handler also calls onDismiss.
 */
package unnamed;
import kotlin.text.StringsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public final class SubscriptionDialog {
    private final Context context;
    private final Listener callback;
    /**
     * Null until show has run; the click handlers check for this before dismissing.
     */
    private BottomSheetBuilder dialog;

    public SubscriptionDialog(Context context, Listener callback) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.context = context;
        this.callback = callback;
    }

    /**
     * Static accessor the DismissHandler inside show uses to reach the listener.
     */
    public static final Listener getCallback(SubscriptionDialog subscriptionDialog) {
        return subscriptionDialog.callback;
    }

    private static final void onDismissClicked(SubscriptionDialog subscriptionDialog, View view) {
        Intrinsics.checkNotNullParameter(subscriptionDialog, "this$0");
        BottomSheetBuilder bottomSheetFragment = subscriptionDialog.dialog;
        if(bottomSheetFragment != null) {
            bottomSheetFragment.dismiss();
        }
        subscriptionDialog.callback.onDismiss();
    }

    private final void bindViews(View view, SubscriptionItem2 subscriptionItem2, boolean z) {
        Button dismissButton = (Button) view.findViewById(ResIds.dismiss);
        Button actionButton = (Button) view.findViewById(ResIds.action);
        TextView titleView = (TextView) view.findViewById(ResIds.title);
        TextView subtitleView = (TextView) view.findViewById(ResIds.subtitle);
        FrameLayout frameLayout = (FrameLayout) view.findViewById(ResIds.container);
        // The title inserts the expiry time, cast to int and formatted by DateFormatter, into the
        // titleFormat string.
        titleView.setText(context.getString(StringRes.titleFormat, DateFormatter.INSTANCE.format(context, ((int)subscriptionItem2.getExpireTime()), false, false)));
        // The flag z, which show passes from isGame, picks between the two subtitle strings; both
        // get the item title and the application name as arguments.
        subtitleView.setText(context.getString((z ? StringRes.subtitleIfTrue : StringRes.subtitleIfFalse), subscriptionItem2.getTitle(), subscriptionItem2.getApplicationName()));
        // A blank icon URL hides the container (8 is View.GONE), and no image view is created.
        if(StringsKt.isBlank(subscriptionItem2.getIconUrl())) {
            frameLayout.setVisibility(8);
        }
        else {
            AvatarView<View> avatarView = ServiceRegistry.getImage().getDialogView().createView(context);
            if(!StringsKt.isBlank(subscriptionItem2.getIconUrl())) {
                frameLayout.addView(avatarView.getView());
                avatarView.load(subscriptionItem2.getIconUrl(), new AvatarView.ImageParams(14f, null, false, null, 0, null, null, null, null, 0f, 0, null, 4094, null));
            }
        }
        // Both listeners capture this dialog and close the stored sheet before calling back.
        dismissButton.setOnClickListener((View v) -> onDismissClicked(this, v));
        actionButton.setOnClickListener((View v) -> onActionClicked(this, v));
    }

    private static final void onActionClicked(SubscriptionDialog subscriptionDialog, View view) {
        Intrinsics.checkNotNullParameter(subscriptionDialog, "this$0");
        BottomSheetBuilder bottomSheetFragment = subscriptionDialog.dialog;
        if(bottomSheetFragment != null) {
            bottomSheetFragment.dismiss();
        }
        subscriptionDialog.callback.onConfirm();
    }

    public final void show(SubscriptionItem2 subscriptionItem2) {
        Intrinsics.checkNotNullParameter(subscriptionItem2, "gameSubscription");
        // Inflated with no parent, so the sheet builder receives a detached view.
        View view = LayoutInflater.from(context).inflate(LayoutRes2.subscription_dialog, null, false);
        Intrinsics.checkNotNullExpressionValue(view, "view");
        bindViews(view, subscriptionItem2, subscriptionItem2.isGame());
        final class DismissHandler extends Lambda<Unit> implements Function0<Unit> {
            DismissHandler() {
                super(0);
            }

            @Override
            public final Unit invoke() {
                SubscriptionDialog.getCallback(SubscriptionDialog.this).onDismiss();
                return Unit.INSTANCE;
            }
        }
        // Builds the sheet from the view, expands it, attaches the dismiss handler and shows it;
        // the returned sheet is stored so the buttons can close it.
        dialog = ((BottomSheetBuilder.Builder) ((BottomSheetBuilder.Builder) BottomSheetBuilder.Companion.setView(new BottomSheetBuilder.Builder(context, null, 2, null), view, false, 2, null)).expand())
                .setOnDismiss(new DismissHandler()).show("");
    }

    /**
     * Receives the user's choice: onConfirm after the action button, onDismiss after the dismiss
     * button or when the sheet itself is dismissed.
     */
    public interface Listener {
        void onConfirm();

        void onDismiss();
    }

}
