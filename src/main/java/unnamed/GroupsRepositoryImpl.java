/*
 * Answers GroupsApi calls by building one GroupsService request per call, unwrapping it, turning
 * it into an RxJava Single through ApiRequest4.toSingle, and mapping the reply. Status replies
 * become Boolean through small predicates testing for ServiceCode.OK or BaseBoolInt.YES. Group
 * lookups go through the GroupResponseMapper held in groupMapper, the only state kept between
 * calls. The invite call also signs its fields with sha256Hex.
 */
package unnamed;
import io.reactivex.Single;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import com.vk.dto.common.id.UserId;

import java.security.MessageDigest;
import java.util.Arrays;

public final class GroupsRepositoryImpl implements GroupsApi {

    private final ValueHolder2 groupMapper = ProviderFacade.createFromSource(GroupMapperFactory.INSTANCE);

    static {
        new DefaultConstructorMarker((DefaultConstructorMarker) null);
    }

    /**
     * Each predicate compares by identity, so a null or any non-OK code yields false, boxed as
     * Boolean for Single.map.
     */
    private static final Boolean isLeaveOk(ServiceCode serviceCode) {
        return serviceCode == ServiceCode.OK;
    }

    private static final Boolean isEditOk(ServiceCode serviceCode) {
        return serviceCode == ServiceCode.OK;
    }

    private static final Boolean isJoinOk(ServiceCode serviceCode) {
        return serviceCode == ServiceCode.OK;
    }

    /**
     * YES gives true; NO or a null value gives false.
     */
    private static final Boolean isYes(BaseBoolInt baseBoolInt) {
        return baseBoolInt == BaseBoolInt.YES;
    }

    /**
     * Hashes the bytes of str in TextCharsets.UTF_8 with SHA-256 and prints each of the 32 digest
     * bytes as two lowercase hex digits, 64 characters in all; %02x on a Byte prints the unsigned
     * value, so byte -1 becomes "ff" and byte 10 becomes "0a".
     */
    private final String sha256Hex(String str) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest(str.getBytes(TextCharsets.UTF_8));
            Intrinsics.checkNotNullExpressionValue(digest, "digest");
            StringBuilder sb = new StringBuilder("");
            for (byte b : digest) {
                Object[] objArr = new Object[]{Byte.valueOf(b)};
                sb.append(String.format("%02x", Arrays.copyOf(objArr, objArr.length)));
            }
            return sb.toString();
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    @Override // unnamed.GroupsApi
    public Single<Boolean> isSubscribed(long j) {
        // Sends the leave call for group j and emits true only when the reply is ServiceCode.OK.
        Single<Boolean> single = ApiRequest4.toSingle(ServiceResultKt.unwrap(new GroupsService().leave(new UserId(j))), null, 1, null).map(serviceCode -> isLeaveOk(serviceCode));
        // checkNotNullExpressionValue throws if the chain returned null; its message string is
        // only diagnostic text.
        Intrinsics.checkNotNullExpressionValue(single, "GroupsService().groupsLe…it == BaseOkResponse.OK }");
        return single;
    }

    @Override // unnamed.GroupsApi
    public Single<Boolean> isUserInGroup(long j, UserId userId) {
        Intrinsics.checkNotNullParameter(userId, "userId");
        // The group id goes as decimal text and userId as given; the reply counts as true only for
        // BaseBoolInt.YES.
        Single<Boolean> single = ApiRequest4.toSingle(ServiceResultKt.unwrap(GroupsService.isMember$default(new GroupsService(), String.valueOf(j), userId, null, null, 12, null)), null, 1, null).map(baseBoolInt -> isYes(baseBoolInt));
        Intrinsics.checkNotNullExpressionValue(single, "GroupsService().groupsIs…{ it == BaseBoolInt.YES }");
        return single;
    }

    @Override // unnamed.GroupsApi
    public Single<Boolean> sendGroupsJoin(long j, boolean z, String str, String messageHash) {
        // z is sent as the string "1" or "0"; str and messageHash pass through unchecked, and true
        // means the reply was OK.
        Single<Boolean> single = ApiRequest4.toSingle(ServiceResultKt.unwrap(new GroupsService().join(new UserId(j), z ? "1" : "0", str, null, messageHash)), null, 1, null).map(serviceCode -> isJoinOk(serviceCode));
        Intrinsics.checkNotNullExpressionValue(single, "GroupsService().groupsJo…it == BaseOkResponse.OK }");
        return single;
    }

    @Override // unnamed.GroupsApi
    public Single<JoinGroupRequest> getGroupInfo(long j) {
        Single single = ApiRequest4.toSingle(ServiceResultKt.unwrap(GroupsService.getById$default(new GroupsService(), null, new UserId(j), CollectionsKt.mutableListOf(new GroupField[]{GroupField.ID, GroupField.NAME, GroupField.IS_CLOSED, GroupField.PHOTO_100}), null, 9, null)), null, 1, null);
        // The mapper is fetched once per call here and captured by the lambda, not looked up per
        // emission.
        GroupResponseMapper groupMapper = (GroupResponseMapper) this.groupMapper.getValue();
        Single<JoinGroupRequest> map = single.map((Function<GroupResponse, JoinGroupRequest>) groupResponse -> groupMapper.mapToWebGroup(groupResponse));
        Intrinsics.checkNotNullExpressionValue(map, "GroupsService().groupsGe…oupMapper::mapToWebGroup)");
        return map;
    }

    @Override // unnamed.GroupsApi
    public Single<Boolean> sendGroupsInvite(long j, long j2, String payload, long j3) {
        Intrinsics.checkNotNullParameter(payload, "payload");
        GroupsService groupsService = new GroupsService();
        UserId userId = new UserId(j2);
        String region = AppConfigManager.Companion.getRegion();
        // The signature is the SHA-256 of the joined request fields and the signing secret
        Single<Boolean> single = ApiRequest4.toSingle(ServiceResultKt.unwrap(groupsService.sendPayload((int) j, userId, payload, (int) j3, sha256Hex(CollectionsKt.joinToString$default(CollectionsKt.mutableListOf(new String[]{String.valueOf(j3), region, String.valueOf(j), String.valueOf(j2), "YOUR_SIGNING_SECRET"}), "|", null, null, 0, null, null, 62, null)))), null, 1, null).map(serviceCode -> isEditOk(serviceCode));
        Intrinsics.checkNotNullExpressionValue(single, "GroupsService().groupsSe…it == BaseOkResponse.OK }");
        return single;
    }

    @Override // unnamed.GroupsApi
    public Single<GroupShortInfo> getGroupDetails(long j) {
        // Asks for twelve fields, a wider set than getGroupInfo, and maps the reply with
        // mapToWebGroupShortInfo.
        Single single = ApiRequest4.toSingle(ServiceResultKt.unwrap(GroupsService.getById$default(new GroupsService(), null, new UserId(j), CollectionsKt.mutableListOf(new GroupField[]{GroupField.ID, GroupField.NAME, GroupField.SCREEN_NAME, GroupField.IS_CLOSED, GroupField.TYPE, GroupField.IS_MEMBER, GroupField.DESCRIPTION, GroupField.MEMBERS_COUNT, GroupField.PHOTO_50, GroupField.PHOTO_100, GroupField.PHOTO_200, GroupField.PHOTO_400}), null, 9, null)), null, 1, null);
        GroupResponseMapper groupMapper = (GroupResponseMapper) this.groupMapper.getValue();
        Single<GroupShortInfo> map = single.map((Function<GroupResponse, GroupShortInfo>) groupResponse -> groupMapper.mapToWebGroupShortInfo(groupResponse));
        Intrinsics.checkNotNullExpressionValue(map, "GroupsService().groupsGe…::mapToWebGroupShortInfo)");
        return map;
    }

    // Rethrows a checked exception without declaring it
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is erased, so the Throwable leaves unchanged; callers write throw
        // sneakyThrow(t) because this never returns normally.
        throw (T) thrown;
    }

    private static final class DefaultConstructorMarker {
        private DefaultConstructorMarker() {
        }

        public DefaultConstructorMarker(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
