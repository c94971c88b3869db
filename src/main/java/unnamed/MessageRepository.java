/*
 * Builds group-message API calls and exposes their results as observables. Each method turns a
 * GroupMessagesRequests call into an API request, wraps it with ApiRequest4.toSingle$default and
 * maps the emitted value. loadGroupApps maps through a ResponseMapper that is created on first use
 * and then reused by this repository. checkAppAccess maps the service code to a Boolean that is
 * true only for OK.
 */
package unnamed;
import io.reactivex.Observable;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.util.List;

public class MessageRepository implements AppRequestApi {

    /**
     * MessagesServiceFactory creates the mapper on the first getValue call; later calls get the
     * same ResponseMapper back.
     */
    private final Lazy messagesServiceLazy = LazyKt.lazy(MessagesServiceFactory.INSTANCE);

    /**
     * Any code other than OK, null included, maps to false.
     */
    private static final Boolean isOk(ServiceCode code) {
        return code == ServiceCode.OK;
    }

    @Override
    public Observable<WebGroupMessageStatus> loadGroupApps(
            long groupId,
            UserId userId,
            List<? extends ListUtils> intents
    ) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        Intrinsics.checkNotNullParameter(intents, "intents");
        GroupMessagesRequests requests = new GroupMessagesRequests();
        // The group id is wrapped as the target UserId, and the caller's userId is passed as the
        // second argument.
        UserId targetId = new UserId(groupId);
        Observable request = ApiRequest4.toSingle$default(ApiRequestConverter.toApiRequest(requests.isMessagesFromGroupAllowed(targetId, userId, ListUtils.companion.subscribeIds(intents), ListUtils.companion.intentIds(intents))), null, 1, null);
        // the mapper is resolved when the request is built, not when it emits
        ResponseMapper mapper = (ResponseMapper) messagesServiceLazy.getValue();
        return request.S((dq1<GroupMessagesAllowedResponse, WebGroupMessageStatus>) mapper::mapToWebGroupMessageStatus);
    }

    @Override
    public Observable<Boolean> checkAppAccess(
            long groupId,
            long appId,
            List<? extends ListUtils> intents,
            String token
    ) {
        Intrinsics.checkNotNullParameter(intents, "intents");
        GroupMessagesRequests requests = new GroupMessagesRequests();
        UserId userId = new UserId(appId);
        // This is a narrowing cast, so a group id outside int range keeps only its low 32 bits.
        Integer groupIntId = (int) groupId;
        // Here appId becomes the UserId, the sender argument is null, and the token is passed
        // through unchanged.
        return ApiRequest4.toSingle$default(ApiRequestConverter.toApiRequest(requests.allowMessagesFromGroup(userId, null, token, groupIntId, ListUtils.companion.subscribeIds(intents), ListUtils.companion.intentIds(intents))), null, 1, null).S((dq1<ServiceCode, Boolean>) MessageRepository::isOk);
    }
}
