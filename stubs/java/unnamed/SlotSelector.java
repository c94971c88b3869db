// Stand-in for the cached-slot lookup of the myTarget ad SDK (not served here). No ad is cached, so a cached id
// finds no item.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class SlotSelector<T extends Preference> {
    private String id;

    private SlotSelector() {
    }

    public static <T extends Preference> SlotSelector<T> create(AdSlot slot, TtmlNode node) {
        return new SlotSelector<>();
    }

    public void setId(String id) {
        this.id = id;
    }

    public List<VideoAdConfig<T>> getItems() {
        return new ArrayList<>();
    }
}
