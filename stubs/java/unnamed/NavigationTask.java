package unnamed;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in of the VK SDK's sign-in navigation step, which the tree lacks: asks the flow's queue for a screen. */
final class NavigationTask implements Function0<Unit> {
    private final AuthScreen previousScreen;
    private final AuthScreen screen;
    private final ArrayList<QueueItem> origin;
    private final boolean flag;

    NavigationTask(AuthScreen previousScreen, AuthScreen screen, ArrayList<QueueItem> origin, boolean flag) {
        this.previousScreen = previousScreen;
        this.screen = screen;
        this.origin = origin;
        this.flag = flag;
    }

    @Override
    public Unit invoke() {
        QueueController.instance.openScreen(origin, screen, null);
        return Unit.INSTANCE;
    }
}
