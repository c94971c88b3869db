// Stand-in for a companion of an instream banner of the myTarget ad SDK (not served here): an image or a video with
// its place. No ad is served, so none comes from an ad service.
package unnamed;

public final class PageSource {
    private String image;
    private String video;
    private String source;
    private float size;
    private int start;
    private int end;
    private float offset;
    public String extraData;

    public String getImage() {
        return image;
    }

    public String getVideo() {
        return video;
    }

    public String getSource() {
        return source;
    }

    public float getSize() {
        return size;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    public float getOffset() {
        return offset;
    }
}
