package unnamed;

/** Stand-in of the VK SDK's text helper that AutoBuyDialog calls, which the tree lacks: marks a cut text with a leading ellipsis. */
public final class TextEllipsizer {
    private TextEllipsizer() {
    }

    public static String ellipsize(String tail) {
        return "\u2026" + tail;
    }
}
