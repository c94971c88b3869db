package unnamed;

/**
 * Stand-in of the VK SDK's registration tracking contract, which the tree lacks (its statistics are not rebuilt): the
 * sign-in form's fields that it follows, and the tracker that is told of each edit of one (InteractionTracker).
 */
public interface TrackingListener {
    void track(TrackingElement trackingElement, Scheduler.Mode mode);

    /** A field of the sign-in forms whose edits are tracked. */
    enum TrackingElement {
        PHONE_NUMBER,
        PASSWORD
    }
}
