/*
 * Holds a single HolderProvider in a public final field.
 */
package unnamed;

final class WrappedHandle {

    public final HolderProvider inner;

    public WrappedHandle(HolderProvider inner) {
        this.inner = inner;
    }

}
