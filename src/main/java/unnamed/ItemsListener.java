/*
 * Callback that receives the full new item list after each change.
 */
package unnamed;

import java.util.List;

public interface ItemsListener {
   void onItemsChanged(List<VkExtendAccessTokenData> items);
}
