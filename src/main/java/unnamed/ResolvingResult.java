/*
 * Value object returned by AppRequestApi.resolveUrl, pairing an app, the embedded address to open
 * it at, and a group id; two results are equal when all three match.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ResolvingResult {

    private final WebAppEmbeddedUrl embeddedUrl;

    private final AppInfo2 app;

    private final long groupId;

    /**
     * The third argument is stored as the group id; app and embeddedUrl must be non-null.
     */
    public ResolvingResult(AppInfo2 app, WebAppEmbeddedUrl embeddedUrl, long id) {

        super();

        Intrinsics.checkNotNullParameter(app, "app");
        Intrinsics.checkNotNullParameter(embeddedUrl, "embeddedUrl");
        this.app = app;
        this.embeddedUrl = embeddedUrl;
        this.groupId = id;
    }

    @Override
    public String toString() {
        return "ResolvingResult(app=" + this.app + ", embeddedUrl=" + this.embeddedUrl + ", groupId=" + this.groupId + ')';
    }

    /**
     * Computes (app hash * 31 + embeddedUrl hash) * 31 + Long.hashCode(groupId). For example, app
     * hash 2, url hash 3 and group id 5 give 65, then 2015, then 2020.
     */
    @Override
    public int hashCode() {
        int groupHash;
        int hash = app.hashCode();
        int result = hash * 31 + (embeddedUrl.hashCode());
        hash = result * 31;
        groupHash = Long.hashCode(groupId);
        return hash + groupHash;
    }

    @Override
    public boolean equals(Object other) {

        if (this == other) {
            return true;
        }

        if (!(other instanceof ResolvingResult)) {
            return false;
        }

        ResolvingResult resolvingResult = (ResolvingResult) other;

        if (!Intrinsics.areEqual(app, resolvingResult.app)) {
            return false;
        }

        if (!Intrinsics.areEqual(embeddedUrl, resolvingResult.embeddedUrl)) {
            return false;
        }

        if (groupId != resolvingResult.groupId) {
            return false;
        }

        return true;
    }

    public final AppInfo2 getApp() {
        return this.app;
    }

    public final WebAppEmbeddedUrl getEmbeddedUrl() {
        return this.embeddedUrl;
    }

    public final long getGroupId() {
        return groupId;
    }
}
