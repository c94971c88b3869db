/*
 * One-argument callback that passes its captured PaymentAction to the dashboard view's presenter
 * through setQueue. It fetches the presenter at call time. The argument must be non-null but is
 * otherwise ignored, and a missing presenter turns the call into a no-op.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

final class ClickHandler extends Lambda implements Function1 {
    final PassportDashboardView owner;
    final PaymentAction item;

    ClickHandler(PassportDashboardView owner, PaymentAction item) {
        super(1);
        this.owner = owner;
        this.item = item;
    }

    @Override
    public final Object invoke(Object obj) {
        Intrinsics.checkNotNullParameter(obj, "it");
        PlayerControls presenter = PassportDashboardView.getPresenter(this.owner);
        if (presenter != null) {
            presenter.setQueue(this.item);
        }
        return Unit.INSTANCE;
    }
}
