/*
 * Converts a group-messaging permission response into a WebGroupMessageStatus. The status is
 * allowed only when getIsAllowed is BaseBoolInt.YES, and its intents are filtered by
 * ListUtils.filterByIds against the response's subscribe ids.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupMessageStatusMapper {
    public final WebGroupMessageStatus map(MessagesIsGroupAllowedResponse response) {
        boolean isAllowed;
        List<String> intents;
        Intrinsics.checkNotNullParameter(response, "response");
        isAllowed = response.getIsAllowed() == BaseBoolInt.YES;
        ListUtils listUtils = ListUtils.INSTANCE;
        intents = response.getIntents();
        // A null intents list is swapped for an empty one before filtering.
        return new WebGroupMessageStatus(isAllowed, listUtils.filterByIds(intents == null ? CollectionUtils.emptyList() : intents, response.getSubscribeIds()));
    }
}
