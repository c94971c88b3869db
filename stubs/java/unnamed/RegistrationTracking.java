package unnamed;

/**
 * Stand-in of the VK SDK's sign-up tracking, which the tree lacks: the names of the tracked sign-up fields, stored by
 * ordinal. No file of the tree names one, so none is written here.
 */
public final class RegistrationTracking {
    private RegistrationTracking() {
    }

    public enum ElementName {
    }
}
