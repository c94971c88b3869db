/*
 * Runs an action through the view's message queue each time the keyboard opens. A repeated open
 * removes a post that is still pending before posting again, so the queue holds at most one run.
 * The keyboard height and keyboard closing are ignored.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public final class ViewPostRunner implements KeyboardObserver.Listener {
    private final View view;
    private final Function0<Unit> action;
    private final Runnable runnable;

    public ViewPostRunner(View view, Function0<Unit> action) {
        Intrinsics.checkNotNullParameter(action, "action");
        this.view = view;
        this.action = action;
        ViewPostRunner viewPostRunner = this;

        // A single runnable is created here because removeCallbacks finds a post only by this same
        // instance.
        this.runnable = () -> runnable$lambda0(viewPostRunner);
    }

    private static final void runnable$lambda0(ViewPostRunner this$0) {
        Intrinsics.checkNotNullParameter(this$0, "this$0");

        this$0.action.invoke();
    }

    @Override
    public void onKeyboardOpened(int height) {
        View view = this.view;
        // With a null view nothing is posted and the action never runs.
        if (view != null) {
            view.removeCallbacks(this.runnable);
        }

        View view2 = this.view;
        if (view2 != null) {
            view2.post(this.runnable);
        }

    }

    @Override
    public void onKeyboardClosed() {
    }
}
