/*
 * Base for binding items to cached views at a list position.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.view.View;

public abstract class ItemBinder<Item> {

    public abstract ViewCache2 createReferrer(View view);

    public abstract void bind(ViewCache2 holder, Item item, int position);

    /**
     * By default this only rejects a null holder; it does not call bind.
     */
    public void bindWithFlags(ViewCache2 holder, Item item, int position, boolean walkingKeyboard) {
        Intrinsics.checkNotNullParameter(holder, "referrer");
    }
}
