/*
 * Stateless JsonElement whose instances all compare equal and share one hash code, so INSTANCE
 * stands for every copy.
 */
package unnamed;

public final class SingletonKey extends JsonElement {
    public static final SingletonKey INSTANCE = new SingletonKey();

    @Deprecated
    public SingletonKey() {
    }

    public boolean equals(Object other) {
        return this == other || (other instanceof SingletonKey);
    }

    public int hashCode() {
        return SingletonKey.class.hashCode();
    }
}
