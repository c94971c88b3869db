/*
 * Base for transformations of an item given an ad slot and a Context.
 */
package unnamed;

import android.content.Context;

public abstract class ContextualTransformer<T extends ItemBase> {
    public abstract T transform(T item, AdSlot adSlot, Context context);
}
