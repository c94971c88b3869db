package unnamed;

/** Stand-in of the VK SDK's registration statistics scheduler, which the tree lacks: the events its trackers queue. */
public final class Scheduler {
    private Scheduler() {
    }

    /** The first tap into a sign-in form's field. */
    public enum Mode {
        LOGIN_TAP,
        PASSW_TAP
    }
}
