package unnamed;
import kotlin.jvm.internal.Intrinsics;

public final class WebApiBinding {
    private final WebApiApplication webApiApplication;
    private final int appId;

    /**
     * webApiApplication must be non-null; appId is stored as given.
     */
    public WebApiBinding(WebApiApplication webApiApplication, int appId) {
        Intrinsics.checkNotNullParameter(webApiApplication, "webApiApplication");
        this.webApiApplication = webApiApplication;
        this.appId = appId;
    }
}
