/*
 * Stateless singleton; the private constructor leaves INSTANCE as the only instance.
 */
package unnamed;

public final class EmptyObject {

    public static final EmptyObject INSTANCE = new EmptyObject();

    private EmptyObject() { }
}
