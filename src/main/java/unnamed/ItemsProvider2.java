/*
 * Supplies pairs of a source and a lazily computed string.
 */
package unnamed;

import kotlin.Pair;
import kotlin.jvm.functions.Function0;

import java.util.List;

public interface ItemsProvider2 {
    List<Pair<ItemSources.Source, Function0<String>>> getItems();
}
