/*
 * Provider whose constructor ignores its argument and whose get always returns null.
 */
package unnamed;
import javax.inject.Provider;

final class StubSource implements Provider {
    StubSource(EmptyPlaceholder emptyPlaceholder) {
    }

    @Override
    public Object get() {
        return null;
    }
}
