package unnamed;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in of the VK SDK's registration statistics queue, which the tree lacks (the SDK's statistics are not sent
 * here): it keeps the events that the trackers hand it.
 */
public final class QueueController {
    public static final QueueController INSTANCE = new QueueController();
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
}
