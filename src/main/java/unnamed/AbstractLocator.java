/*
 * Supplies the default single and set lookups for a Locator by asking the subclass for a provider;
 * a single lookup returns null when no provider is found.
 */
package unnamed;
import javax.inject.Provider;

import java.util.Set;

abstract class AbstractLocator implements Locator {
    @Override // unnamed.Locator
    public <T> Set<T> getAllInstances(Class<T> type) {
        return (Set<T>) getAllProvider(type).get();
    }

    @Override // unnamed.Locator
    public <T> T getInstance(Class<T> cls) {
        Provider<T> provider = getProvider(cls);
        if (provider == null) {
            return null;
        }
        return provider.get();
    }
}
