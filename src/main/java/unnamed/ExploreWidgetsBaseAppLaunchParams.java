/*
 * Holds two launch parameters that Gson fills from the JSON keys app_id and webview_url, and
 * compares instances by both values.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;
import com.google.gson.annotations.SerializedName;

public final class ExploreWidgetsBaseAppLaunchParams {
    @SerializedName("app_id")
    private int appId;
    @SerializedName("webview_url")
    private String webviewUrl;

    public String toString() {
        return "ExploreWidgetsBaseAppLaunchParams(appId=" + appId + ", webviewUrl=" + webviewUrl + ')';
    }

    public int hashCode() {
        // The hash is 31 times appId plus the URL's hash, with a null URL counting as 0; appId 2
        // with no URL hashes to 62.
        return (appId * 31) + (webviewUrl == null ? 0 : webviewUrl.hashCode());
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExploreWidgetsBaseAppLaunchParams)) {
            return false;
        }
        ExploreWidgetsBaseAppLaunchParams exploreWidgetsBaseAppLaunchParams = (ExploreWidgetsBaseAppLaunchParams) obj;
        if (appId != exploreWidgetsBaseAppLaunchParams.appId) {
            return false;
        }
        // Intrinsics.areEqual treats two null URLs as equal.
        return Intrinsics.areEqual(webviewUrl, exploreWidgetsBaseAppLaunchParams.webviewUrl);
    }
}
