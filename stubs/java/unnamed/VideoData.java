// Stand-in for the video of an ad of the myTarget ad SDK (not served here): its address and size, valid once it
// has an address.
package unnamed;

public final class VideoData extends Preference<String> {
    private String url;
    private int width;
    private int height;

    public VideoData(String url, int width, int height) {
        super(url);
        this.url = url;
        this.width = width;
        this.height = height;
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

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
