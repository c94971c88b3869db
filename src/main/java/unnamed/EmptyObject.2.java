package unnamed;

/**
 * Stateless marker; the private constructor leaves INSTANCE as the only value.
 */
public final class EmptyObject {
    public static final EmptyObject INSTANCE = new EmptyObject();

    private EmptyObject() {
    }
}
