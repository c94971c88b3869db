/*
 * Pairs a required web application object with an integer app id; both are fixed at construction,
 * and a null application is rejected.
 */
package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class WebApiBinding {
    private final AppInfo2 webApiApplication;
    private final int appId;

    public WebApiBinding(AppInfo2 webApiApplication, int appId) {
        Intrinsics.checkNotNullParameter(webApiApplication, "webApiApplication");
        this.webApiApplication = webApiApplication;
        this.appId = appId;
    }
}
