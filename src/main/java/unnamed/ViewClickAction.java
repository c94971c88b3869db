/*
 * Handles a view click by fetching the dashboard view's presenter and, when one exists, giving it
 * the callback stored at construction. It always returns cz5.s.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

final class ViewClickAction extends qo2 implements kp1 {
    final SubscriptionState2 $callback;
    final PassportDashboardView this$0;

    ViewClickAction(PassportDashboardView dashboardView, SubscriptionState2 callback) {
        super(1);
        this.this$0 = dashboardView;
        this.$callback = callback;
    }

    @Override
    public final Object invoke(final Object view) {
        // The argument is cast to View before the null check, so a non-View argument fails with
        // ClassCastException.
        Intrinsics.checkNotNullParameter((View) view, "it");
        PlayerControls presenter = PassportDashboardView.getPresenter(this.this$0);
        if (presenter != null) {
            presenter.setPlayerCallback(this.$callback);
        }
        return cz5.s;
    }
}
