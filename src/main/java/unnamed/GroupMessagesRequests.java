package unnamed;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.util.List;

public final class GroupMessagesRequests {
    private static final ServiceCode parseAllowMessagesResponse(RawApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "it");
        // The body is parsed as a RootResponse wrapping a ServiceCode, and only the inner value is
        // returned.
        return (ServiceCode) ((RootResponse) ApiHolder.INSTANCE.getJsonParser().fromJson(response, TypeFactory.parameterized(RootResponse.class, ServiceCode.class).getType())).getResponse();
    }

    private static final MessagesIsGroupAllowedResponse parseIsAllowedResponse(RawApiResponse response) {
        Intrinsics.checkNotNullParameter(response, "it");
        return (MessagesIsGroupAllowedResponse) ((RootResponse) ApiHolder.INSTANCE.getJsonParser().fromJson(response, TypeFactory.parameterized(RootResponse.class, MessagesIsGroupAllowedResponse.class).getType())).getResponse();
    }

    /**
     * Builds messages.allowMessagesFromGroup. Only groupId is required. Each other parameter that
     * is null is left out of the request entirely.
     */
    public final ApiRequest<ServiceCode> allowMessagesFromGroup(UserId groupId, UserId userId, String key, Integer appId, List<String> intents, List<Integer> subscribeIds) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        // The request is returned unsent. The parser runs on the raw response only when the
        // request executes.
        ApiRequestBuilder apiRequestBuilder = new ApiRequestBuilder<>("messages.allowMessagesFromGroup", response -> parseAllowMessagesResponse(response));
        ApiRequestBuilder.addUserId(apiRequestBuilder, "group_id", groupId, 1L, 0L, 8, (Object) null);
        if (userId != null) {
            ApiRequestBuilder.addUserId(apiRequestBuilder, "user_id", userId, 0L, 0L, 8, (Object) null);
        }
        if (key != null) {
            ApiRequestBuilder.addString(apiRequestBuilder, "key", key, 0, 256, 4, (Object) null);
        }
        if (appId != null) {
            ApiRequestBuilder.addInt(apiRequestBuilder, "app_id", appId.intValue(), 0, 0, 8, (Object) null);
        }
        if (intents != null) {
            apiRequestBuilder.addList("intents", intents);
        }
        if (subscribeIds != null) {
            apiRequestBuilder.addList("subscribe_ids", subscribeIds);
        }
        return apiRequestBuilder;
    }

    /**
     * Builds messages.isMessagesFromGroupAllowed. Both groupId and userId are required here, while
     * intents and subscribeIds are optional.
     */
    public final ApiRequest<MessagesIsGroupAllowedResponse> isMessagesFromGroupAllowed(UserId groupId, UserId userId, List<String> intents, List<Integer> subscribeIds) {
        Intrinsics.checkNotNullParameter(groupId, "groupId");
        Intrinsics.checkNotNullParameter(userId, "userId");
        ApiRequestBuilder apiRequestBuilder = new ApiRequestBuilder<>("messages.isMessagesFromGroupAllowed", response -> parseIsAllowedResponse(response));
        ApiRequestBuilder.addUserId(apiRequestBuilder, "group_id", groupId, 1L, 0L, 8, (Object) null);
        // Unlike allowMessagesFromGroup, user_id is always sent and is added with the same 1L
        // argument as group_id.
        ApiRequestBuilder.addUserId(apiRequestBuilder, "user_id", userId, 1L, 0L, 8, (Object) null);
        if (intents != null) {
            apiRequestBuilder.addList("intents", intents);
        }
        if (subscribeIds != null) {
            apiRequestBuilder.addList("subscribe_ids", subscribeIds);
        }
        return apiRequestBuilder;
    }
}
