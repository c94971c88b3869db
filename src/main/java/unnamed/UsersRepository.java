/*
 * Serves ApiRequests user lookups through UsersApi: each method builds a users get or search
 * request with a fixed field list, wraps it as a service request and turns it into an RxJava
 * Single. Most results are then mapped through a UsersMapper obtained from UsersMapperProvider via
 * ProviderFacade. getSubscriptionInfo instead sends its request without auth and returns the raw
 * JSONObject. getFeedPage translates the app's gender and relationship enums into the API's and
 * attaches an explicit access token.
 */
package unnamed;
import io.reactivex.Single;

import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.util.List;

import org.json.JSONObject;

public class UsersRepository implements ApiRequests {
    /**
     * Holds the mapper source, and each mapping method fetches the instance with getValue just
     * before mapping.
     */
    private final ValueHolder2 mapper = ProviderFacade.createFromSource(UsersMapperProvider.INSTANCE);

    @Override
    public Single<List<TrackItem>> getUsersById(List<UserId> userIds) {
        Intrinsics.checkNotNullParameter(userIds, "userIds");
        // Requests nominative first and last names, sex, city and photos in every listed size,
        // then converts the request to a Single.
        Single items = ApiRequest4.toSingle$default(ServiceResultKt.serviceRequest(UsersApi.getUsers$default(new UsersApi(), userIds, null, CollectionsKt.mutableListOf(new UserField[]{UserField.FIRST_NAME_NOM, UserField.LAST_NAME_NOM, UserField.SEX, UserField.CITY, UserField.PHOTO, UserField.PHOTO_50, UserField.PHOTO_100, UserField.PHOTO_200, UserField.PHOTO_400}), null, null, 26, null)), null, 1, null);
        UsersMapper usersMapper = (UsersMapper) this.mapper.getValue();
        // Each emitted list of API users becomes a list of TrackItem, while errors pass through
        // the Single unchanged.
        Single mapped = items.map((MapFunction<List, List>) users -> usersMapper.mapUsers(users));
        Intrinsics.checkNotNullExpressionValue(mapped, "UsersService().usersGet(\u2026        .map(mapper::map)");
        return mapped;
    }

    @Override
    public Single<JSONObject> getSubscriptionInfo(long appId, long userId) {
        List fields = CollectionsKt.mutableListOf(new UserField[]{UserField.CITY, UserField.SEX, UserField.COUNTRY, UserField.PHOTO_100, UserField.PHOTO_200, UserField.TIMEZONE, UserField.BDATE, UserField.PHOTO_MAX_ORIG, UserField.BDATE_VISIBILITY});
        // A userId of 0 counts as no id. For example, 0 gives a null id list, while 42 gives a
        // list holding UserId(42).
        Number requestedUserId = userId;
        if (requestedUserId.longValue() == 0L) {
            requestedUserId = null;
        }

        List userIds;
        if (requestedUserId != null) {
            long idValue = requestedUserId.longValue();
            userIds = CollectionsKt.listOf(new UserId(idValue));
        } else {
            userIds = null;
        }

        // Sent without auth and left unmapped, so the caller gets the raw JSON response for the
        // requested fields.
        return ApiRequest4.toSingle$default(ServiceResultKt.serviceRequestWithoutAuth(UsersApi.getUsers$default(new UsersApi(), userIds, null, fields, null, null, 26, null)), null, 1, null);
    }

    @Override
    public Single<List<TrackItem>> getFriendsByIds(long owner, List<UserId> userIds) {
        Intrinsics.checkNotNullParameter(userIds, "userIds");
        // The owner argument does not affect the request, so the result matches getUsersById for
        // the same ids.
        return this.getUsersById(userIds);
    }

    @Override
    public Single<SearchResult<TrackItem>> getFeedPage(String accessToken, String nextFrom, int offset, int count, int city, int sort, Gender3 gender, int status, int hometown, RelationsStatus relationsStatus) {
        Intrinsics.checkNotNullParameter(accessToken, "accessToken");
        Intrinsics.checkNotNullParameter(gender, "gender");
        Intrinsics.checkNotNullParameter(relationsStatus, "relationsStatus");
        Gender2 sexVk;
        // UNDEFINED becomes ANY, and the other two map by name; a value outside these cases throws
        // NoWhenBranchMatchedException.
        switch (gender) {
            case UNDEFINED:
                sexVk = Gender2.ANY;
                break;
            case FEMALE:
                sexVk = Gender2.FEMALE;
                break;
            case MALE:
                sexVk = Gender2.MALE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        RelationshipStatus statusVk;
        // NONE and CIVIL_MARRIAGE both fall to NOT_SPECIFIED, MEETS becomes RELATIONSHIP and
        // ACTIVELY_LOOKING becomes ACTIVELY_SEARCHING; the rest map by name.
        switch (relationsStatus) {
            case NONE:
            case CIVIL_MARRIAGE:
                statusVk = RelationshipStatus.NOT_SPECIFIED;
                break;
            case NOT_MARRIED:
                statusVk = RelationshipStatus.NOT_MARRIED;
                break;
            case MEETS:
                statusVk = RelationshipStatus.RELATIONSHIP;
                break;
            case ENGAGED:
                statusVk = RelationshipStatus.ENGAGED;
                break;
            case MARRIED:
                statusVk = RelationshipStatus.MARRIED;
                break;
            case COMPLICATED:
                statusVk = RelationshipStatus.COMPLICATED;
                break;
            case ACTIVELY_LOOKING:
                statusVk = RelationshipStatus.ACTIVELY_SEARCHING;
                break;
            case IN_LOVE:
                statusVk = RelationshipStatus.IN_LOVE;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }

        // The search passes nextFrom, count, offset, sort, city, the mapped sex and relationship
        // status, status and hometown, with the same field list as getUsersById, and most other
        // filters are null.
        ApiRequest4 request = ServiceResultKt.serviceRequest(UsersApi.searchUsers$default(new UsersApi(), nextFrom, null, count, offset, CollectionsKt.mutableListOf(new UserField[]{UserField.FIRST_NAME_NOM, UserField.LAST_NAME_NOM, UserField.SEX, UserField.CITY, UserField.PHOTO, UserField.PHOTO_50, UserField.PHOTO_100, UserField.PHOTO_200, UserField.PHOTO_400}), sort, city, null, null, null, null, null, null, sexVk, statusVk, status, hometown, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, -123006, null));
        // Attaches the caller's access token, checked non-null above, before the request becomes a
        // Single.
        request.setAccessToken(accessToken, null);
        Single items = ApiRequest4.toSingle$default(request, null, 1, null);
        UsersMapper usersMapper = (UsersMapper) this.mapper.getValue();
        // The search response becomes a SearchResult of TrackItem through the same shared mapper.
        Single mapped = items.map((MapFunction<UsersSearchResponse, SearchResult>) response -> usersMapper.mapSearchResponse(response));
        Intrinsics.checkNotNullExpressionValue(mapped, "UsersService().usersSear\u2026        .map(mapper::map)");
        return mapped;
    }
}
