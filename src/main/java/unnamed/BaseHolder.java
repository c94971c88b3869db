/*
 * Abstract base that keeps a ZoomState delegate for its subclasses.
 */
package unnamed;

public abstract class BaseHolder {

    protected ZoomState delegate;

    public BaseHolder(ZoomState delegate) {
        this.delegate = delegate;
    }
}
