/*
 * Provides one shared, stateless CountryException value; the private constructor leaves INSTANCE
 * as the only instance the class creates.
 */
package unnamed;

public final class EmptyObject2 extends CountryException {
    public static final EmptyObject2 INSTANCE = new EmptyObject2();

    private EmptyObject2() {
    }
}
