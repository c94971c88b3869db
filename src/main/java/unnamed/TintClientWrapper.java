/*
 * Exposes a TintClient as a ViewTinter.TintListener through the public field wrapped.
 */
package unnamed;

public final class TintClientWrapper implements ViewTinter.TintListener {
    public final TintClient wrapped;

    public TintClientWrapper(TintClient impl) {
        this.wrapped = impl;
    }
}
