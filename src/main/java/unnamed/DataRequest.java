/*
 * Adapts a Destination.App2 to ProfileSource by reading from the wrapped value on every call. Most
 * answers come from its AppInfo2. Headers are always null, and secure and retryable are always
 * false. The listener is set from outside and read only by getUrl, for the fragment. Because each
 * getter rereads data, calling setData changes what every later call returns.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class DataRequest implements ProfileSource {
    private RequestListener listener;
    private Destination.App2 data;

    public DataRequest(Destination.App2 destination) {
        Intrinsics.checkNotNullParameter(destination, "data");
        this.data = destination;
    }

    @Override
    public Destination.App2 getData() {
        return this.data;
    }

    @Override
    public boolean isAvailable() {
        return getData().getApp().isAvailable();
    }

    @Override
    public Map<String, String> getHeaders() {
        return null;
    }

    @Override
    public AppInfo2 getRequestInfo() {
        return getData().getApp();
    }

    @Override
    public RequestListener getListener() {
        return this.listener;
    }

    @Override
    public boolean isSecure() {
        return false;
    }

    @Override
    public boolean isCached() {
        return getData().getApp().isCached();
    }

    @Override
    public ImChatType getFormat() {
        return getData().getEntryPoint();
    }

    @Override
    public boolean isRetryable() {
        return false;
    }

    @Override
    public String getKey() {
        return getData().getUrlToLoad();
    }

    @Override
    public Integer getPriority() {
        return getData().getDialogId();
    }

    // Builds "https://<host>/app<id>[_<secondary id>][#<fragment>]".
    @Override
    public String getUrl() {
        AppInfo2 app = getData().getApp();
        long appId = app.getId();
        long secondaryId = app.getSecondaryId();
        StringBuilder sb = new StringBuilder("");
        // A secondary id of zero adds no suffix, e.g. id 42 gives ".../app42".
        if (secondaryId != 0) {
            sb.append("_");
            sb.append(app.getSecondaryId());
        }
        RequestListener listener = getListener();
        String fragment = null;
        if (listener != null) {
            fragment = listener.getFragment();
        }
        boolean blank = false;
        // A null listener, a null fragment or a blank fragment all add no "#" part.
        if (fragment == null || TextChecks.isBlankSequence(fragment)) {
            blank = true;
        }
        if (!blank) {
            sb.append("#");
            sb.append(fragment);
        }
        return "https://" + ApiHostConfig.getHost() + "/app" + appId + sb;
    }

    @Override
    public long getVersion() {
        // The version is the app id, the same number used in the URL path.
        return getData().getApp().getId();
    }

    @Override
    public void setListener(RequestListener listener) {
        this.listener = listener;
    }

    public void setData(Destination.App2 app) {
        Intrinsics.checkNotNullParameter(app, "<set-?>");
        this.data = app;
    }
}
