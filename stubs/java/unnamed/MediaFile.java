// Stand-in for a media file of an ad of the myTarget ad SDK (not served here): its address, valid once it has one.
package unnamed;

public final class MediaFile extends Preference<String> {
    private String url;

    public MediaFile(String url) {
        super(url);
        this.url = url;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public boolean isValid() {
        return url != null && !url.isEmpty();
    }
}
