/*
 * Maps a permission scope's name to the resource id of its title. Several names share one title,
 * and any unknown name yields null, which callers must handle.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ScopeTitleResolver {
    public static final ScopeTitleResolver INSTANCE = new ScopeTitleResolver();

    private ScopeTitleResolver() {
    }

    public final Integer getTitleRes(VkAuthAppScope scope) {
        Intrinsics.checkNotNullParameter(scope, "scope");
        // The match is exact and case-sensitive, and a null name throws NullPointerException at
        // the switch.
        switch (scope.getName()) {
            case "stories":
                return ScopeTitles.stories;
            case "offline":
            // Both names map to the offline title.
            case "app_widget":
                return ScopeTitles.offline;
            case "adsweb":
            // Both names map to the ads title.
            case "ads":
                return ScopeTitles.ads;
            case "groups":
                return ScopeTitles.groups;
            case "manage":
                return ScopeTitles.manage;
            case "market":
                return ScopeTitles.market;
            case "notify":
            // Both names map to the notifications title.
            case "notifications":
                return ScopeTitles.notifications;
            case "photos":
                return ScopeTitles.photos;
            case "status":
                return ScopeTitles.status;
            case "phone_number":
            // Both names map to the phone title.
            case "phone":
                return ScopeTitles.phone;
            case "friends":
                return ScopeTitles.friends;
            case "messages":
            // Both names map to the messages title.
            case "group_messages":
                return ScopeTitles.messages;
            case "general":
                return ScopeTitles.general;
            case "docs":
                return ScopeTitles.docs;
            case "wall":
                return ScopeTitles.wall;
            case "audio":
                return ScopeTitles.audio;
            case "email":
                return ScopeTitles.email;
            case "leads":
                return ScopeTitles.leads;
            case "notes":
            // Both names map to the notes title.
            case "pages":
                return ScopeTitles.notes;
            case "stats":
                return ScopeTitles.stats;
            case "video":
                return ScopeTitles.video;
            case "geo_data":
                return ScopeTitles.geo_data;
            // Unknown scopes get null rather than a fallback title.
            default:
                return null;
        }
    }
}
