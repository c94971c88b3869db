/*
 * No-argument callback bound to one FragmentActivity; invoking it finishes that activity and
 * returns Unit. AuthPresenter hands it to the rate-limit error dialog as one of the dialog's
 * actions.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import androidx.fragment.app.FragmentActivity;

final class FinishActivityAction extends Lambda implements Function0 {
    final FragmentActivity val$activity;

    FinishActivityAction(FragmentActivity activity) {
        super(0);
        this.val$activity = activity;
    }

    @Override
    public final Object invoke() {
        this.val$activity.finish();
        return Unit.INSTANCE;
    }
}
