/*
 * Hashes a float through its boxed Float, so it matches Float.hashCode.
 */
package unnamed;

public final class FloatHelper extends AbstractBase {
    public static int hash(float value) {
        return Float.valueOf(value).hashCode();
    }
}
