package unnamed;

/** Stand-in of the VK SDK's statistics events, which the tree lacks: the screen names its presenters report. */
public final class StatEvents {
    private StatEvents() {
    }

    public enum Screen {
        UNKNOWN
    }
}
