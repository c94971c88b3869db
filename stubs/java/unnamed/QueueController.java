package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the VK SDK's sign-in flow queue, which the tree lacks (the sign-in flow is not rebuilt, and the SDK's
 * statistics are not sent here): it keeps the events that the trackers and the flow's router (AuthFlowRouter) hand it.
 * No sign-in flow runs, so its session is never ready and no screen it is asked for opens.
 */
public final class QueueController {
    public static final QueueController INSTANCE = new QueueController();
    /** The same controller, under the name the flow's router uses. */
    public static final QueueController instance = INSTANCE;
    private final List<Scheduler.Mode> queued = new ArrayList<>();

    private QueueController() {
    }

    public void dispatch(Scheduler.Mode mode, Object payload) {
        queued.add(mode);
    }

    /** Default-argument bridge: bit 2 leaves the payload out. */
    public static void dispatch$default(QueueController controller, Scheduler.Mode mode, Object payload, int mask, Object marker) {
        controller.dispatch(mode, (mask & 2) != 0 ? null : payload);
    }

    /** The router's name for dispatch$default. */
    public static void sendEvent$default(QueueController controller, Scheduler.Mode mode, Object payload, int mask, Object marker) {
        dispatch$default(controller, mode, payload, mask, marker);
    }

    /** An event with the items it concerns (a chosen country, a refused number). */
    public void sendItems(Scheduler.Mode mode, ArrayList<QueueItem> items) {
        dispatch(mode, items);
    }

    public void reportScreenLoadingFailed(AuthScreen screen, Object payload, Scheduler.Mode mode) {
        dispatch(mode, screen);
    }

    /** No sign-in flow runs here. */
    public boolean isSessionReady() {
        return false;
    }

    public void reset() {
        queued.clear();
    }

    /** No flow runs here, so there is no flow state to keep across an activity's restart. */
    public void saveState(android.os.Bundle outState) {
    }

    public void restoreState(android.content.Context context, android.os.Bundle savedState) {
    }

    /** The sign-in flow's screens are not rebuilt: none opens. */
    public void openScreen(ArrayList<QueueItem> origin, AuthScreen screen, ScreenArgs args) {
    }

    public void openScreenWithItems(AuthScreen screen, ArrayList<QueueItem> origin, ScreenArgs args) {
        openScreen(origin, screen, args);
    }

    public static void navigate$default(QueueController controller, AuthScreen screen, AuthScreen from, ScreenArgs args, int mask, Object marker) {
        controller.openScreen(null, screen, (mask & 4) != 0 ? null : args);
    }

    public static void navigateDirect$default(QueueController controller, AuthScreen screen, AuthScreen from, ScreenArgs args, int mask, Object marker) {
        controller.openScreen(null, screen, (mask & 4) != 0 ? null : args);
    }
}
