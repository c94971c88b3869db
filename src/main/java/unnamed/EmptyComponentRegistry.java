/*
 * ItemsProvider whose getItems returns the immutable empty set from Collections on every call.
 */
package unnamed;

import java.util.Collections;
import java.util.Set;

final class EmptyComponentRegistry implements ItemsProvider {
    EmptyComponentRegistry() {
    }

    @Override
    public Set<com.bumptech.glide.if_> getItems() {
        return Collections.emptySet();
    }
}
