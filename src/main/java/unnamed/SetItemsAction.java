/*
 * Function1 that holds a token-data list and passes it to onItemsChanged on each provider;
 * ProviderGroup.onItemsChanged sends it to every member.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

final class SetItemsAction extends Lambda implements Function1 {
    final List<VkExtendAccessTokenData> items;

    SetItemsAction(List<VkExtendAccessTokenData> list) {
        super(1);
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Each provider must also implement ItemsListener, or this cast throws a
        // ClassCastException.
        final ItemsListener itemsListener = (ItemsListener) ((AuthInfoProvider) obj);
        Intrinsics.checkNotNullParameter(itemsListener, "it");
        itemsListener.onItemsChanged(items);
        return Unit.INSTANCE;
    }
}
