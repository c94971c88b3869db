package unnamed;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class GroupResponseMapper {

    private JoinGroupRequest mapGroup(GroupItemResponse item) {
        JoinGroupRequest group = new JoinGroupRequest(
                item.getId().getValue(),
                item.getName() != null ? item.getName() : "",
                item.getPhoto100() != null ? item.getPhoto100() : "",
                item.getIsClosed() != null ? item.getIsClosed().getValue() : 0
        );
        return group;
    }

    public final GroupData mapResponse(GroupResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");

        List<GroupItemResponse> itemList = response.getItems();
        GroupItemResponse item = itemList != null ? (GroupItemResponse)CollectionsKt.firstOrNull(itemList) : null;
        if (item == null) {
            throw new IllegalArgumentException("There isn't group in response");
        } else {


            JoinGroupRequest group = this.mapGroup(item);



            List<WebImageSize> list = CollectionsKt.listOf(new WebImageSize[]{
                    new WebImageSize((item.getPhoto50() != null ? item.getPhoto50() : ""), 50, 50, '\u0000', false, 24, null),
                    new WebImageSize((item.getPhoto100() != null ? item.getPhoto100() : ""), 100, 100, '\u0000', false, 24, null),
                    new WebImageSize((item.getPhoto200() != null ? item.getPhoto200() : ""), 200, 200, '\u0000', false, 24, null),
                    new WebImageSize((item.getPhoto400() != null ? item.getPhoto400() : ""), 400, 400, '\u0000', false, 24, null)
            });

            String screenName = item.getScreenName() != null ? item.getScreenName() : "";
            int isClosed = item.getIsClosed() != null ? item.getIsClosed().getValue() : 0;

            GroupType groupType = item.getType();
            String type = groupType != null && groupType.getValue() != null ? groupType.getValue() : "";

            int isMember = item.getIsMember() != null ? item.getIsMember().getValue() : 0;
            String status = item.getStatus() != null ? item.getStatus() : "";
            int membersCount = item.getMembersCount() != null ? item.getMembersCount() : 0;

            WebImageList image = new WebImageList(list);

            return new GroupData(group, screenName, isClosed, type, isMember, status, membersCount, image);
        }
    }

    public final JoinGroupRequest mapHeader(GroupResponse response) {
        Intrinsics.checkNotNullParameter(response, "response");
        List<GroupItemResponse> itemList = response.getItems();
        GroupItemResponse item = itemList != null ? (GroupItemResponse)CollectionsKt.firstOrNull(itemList) : null;
        if (item == null) {
            throw new IllegalArgumentException("There isn't group in response");
        } else {
            return this.mapGroup(item);
        }
    }

}
