package unnamed;

import android.net.Uri;

/** Stand-in of the VK SDK's address of a sign-in through another VK app (that sign-in is not rebuilt). */
public final class ExternalAuthUriBuilder {
    private String uuid;
    private String redirectUrl;

    public ExternalAuthUriBuilder setUuid(String uuid) {
        this.uuid = uuid;
        return this;
    }

    public ExternalAuthUriBuilder setRedirectUrl(String redirectUrl) {
        this.redirectUrl = redirectUrl;
        return this;
    }

    public Uri buildUri(String packageName) {
        return new Uri.Builder().scheme("vkauth").authority(packageName)
                .appendQueryParameter("uuid", uuid)
                .appendQueryParameter("redirect_uri", redirectUrl)
                .build();
    }
}
