/*
 * One-argument callback that marks the owner's action sheet as visible and then refreshes the
 * browser state; the passed view is only cast, never used.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

import android.view.View;

final class ShowViewAction extends Lambda implements Function1 {
    final TapHandlerOwner owner;

    ShowViewAction(TapHandlerOwner tapHandlerOwner) {
        super(1);
        this.owner = tapHandlerOwner;
    }

    @Override
    public final Object invoke(Object p1) {
        View view = (View) p1;
        TapHandlerOwner.setActionSheetVisible(this.owner, true);
        TapHandlerOwner.updateBrowserState(this.owner);
        return Unit.INSTANCE;
    }
}
