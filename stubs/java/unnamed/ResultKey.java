package unnamed;

/** Stand-in of the VK SDK's screen-result keys, which the tree lacks: the captcha's result. */
public final class ResultKey {
    private ResultKey() {
    }

    public enum Kind {
        CAPTCHA
    }
}
