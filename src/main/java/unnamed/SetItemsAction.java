package unnamed;

import java.util.List;

final class SetItemsAction extends Lambda implements Function1 {
    final List<VkExtendAccessTokenData> items;

    SetItemsAction(List<VkExtendAccessTokenData> list) {
        super(1);
        this.items = list;
    }

    @Override
    public final Object invoke(Object obj) {
        // Every provider it is applied to must also be an ItemsListener, otherwise this cast
        // throws ClassCastException.
        final ItemsListener itemsListener = (ItemsListener) ((AuthInfoProvider) obj);
        Intrinsics.checkNotNullParameter(itemsListener, "it");
        itemsListener.onItemsChanged(items);
        return Unit.INSTANCE;
    }
}
