/*
 * Keeps the API host name in one process-wide volatile field that defaults to vk.com, so any
 * thread can read or replace it.
 */
package unnamed;

import java.util.ArrayList;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

final public class ApiHostConfig {

    public static final ApiHostConfig INSTANCE = new ApiHostConfig();
    private static volatile String host = "vk.com";

    private ApiHostConfig() {
    }

    public static final String getHost() {
        return host;
    }

    public final boolean isDefaultHost() {
        return Intrinsics.areEqual(getHost(), "vk.com");
    }

    public final void setHost(String newHost) {
        Intrinsics.checkNotNullParameter(newHost, "newHost");
        host = newHost;
    }

    /**
     * Lists the hosts to try in order: the current host first, then vk.com only when the current
     * host differs. This gives one or two entries with no duplicate; for a custom host h the list
     * is [h, vk.com].
     */
    public final ArrayList<String> getHostCandidates() {
        ArrayList<String> arrayList = CollectionsKt.arrayListOf(getHost());
        if (!Intrinsics.areEqual(getHost(), "vk.com")) {
            arrayList.add("vk.com");
        }
        return arrayList;
    }
}
