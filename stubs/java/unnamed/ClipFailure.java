package unnamed;

/** Stand-in of the VK SDK's description of a clip box that ended without a clip (ClipBoxHandler reads it off a RequestWithDescription): its reason. */
public final class ClipFailure extends NoInstanceBase {
    private final ClipFailureReason reason;

    public ClipFailure(ClipFailureReason reason) {
        super(null);
        this.reason = reason;
    }

    public ClipFailureReason getReason() {
        return reason;
    }
}
