/*
 * A Guava Supplier that yields a NamedJsBridge.
 */
package unnamed;

import com.google.common.base.Supplier;

public interface ItemObserver extends Supplier<NamedJsBridge> {}
