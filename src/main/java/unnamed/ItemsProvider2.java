package unnamed;

import java.util.List;

public interface ItemsProvider2 {
    List<Pair2<ItemSources.Source, ResultInvoker<String>>> getItems();
}
