package unnamed;

/** Stand-in of the VK SDK's reasons a clip box ended without a clip, which the tree lacks (written from ClipBoxHandler). */
public enum ClipFailureReason {
    DELETED, CANCELLED, ERROR
}
