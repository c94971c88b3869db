/*
 * Describes a view that receives the set of selected user ids, applies paging and can be
 * refreshed.
 */
package unnamed;

import com.vk.dto.common.id.UserId;

import java.util.Set;

public interface UserSelectionView {
    void setSelectedUsers(Set<UserId> userIds);
    com.vk.lists.d applyPaging(com.vk.lists.d.x paginationHelper);
    void refresh();
}
