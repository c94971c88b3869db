// Stand-in for the video source of a video banner of the myTarget ad SDK (not served here).
package unnamed;

public final class VideoBanner extends Preference<String> {
    public VideoBanner(String url) {
        super(url);
    }
}
