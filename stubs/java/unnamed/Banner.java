// Stand-in for the video/fullscreen banner of the myTarget ad SDK (not served here): the settings a parser gives it
// and the parts it shows. No ad is served, so none comes from an ad service.
package unnamed;

import java.util.ArrayList;
import java.util.List;

public final class Banner extends ShapeDrawable3 {
    private final ChildBanner slot = new ChildBanner();
    private final List<ChildBanner> children = new ArrayList<>();
    private final List<Card> cards = new ArrayList<>();
    private Page image;
    private VideoAdConfig<VideoData> media;
    private VideoAdConfig<VideoData> videoConfig;
    private ShapeDrawable3 companion;
    private ShapeDrawable3 interactive;
    private int type;
    private boolean autoPlay;
    private boolean clickable;
    private Page leftPage;
    private Page rightPage;
    private Page headerPage;

    private Banner() {
    }

    public static Banner create() {
        return new Banner();
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAutoPlay(boolean autoPlay) {
        this.autoPlay = autoPlay;
    }

    public void setClickable(boolean clickable) {
        this.clickable = clickable;
    }

    @SuppressWarnings("unchecked")
    public void setVideoConfig(VideoAdConfig<? extends Preference> videoConfig) {
        this.videoConfig = (VideoAdConfig<VideoData>) videoConfig;
    }

    public VideoAdConfig<VideoData> getVideoConfig() {
        return videoConfig;
    }

    public void setCompanion(ShapeDrawable3 companion) {
        this.companion = companion;
    }

    public ShapeDrawable3 getInteractive() {
        return interactive;
    }

    public void setInteractive(ShapeDrawable3 interactive) {
        this.interactive = interactive;
    }

    /** A video that the ad cannot do without. */
    public boolean isRequired() {
        return videoConfig != null;
    }

    public Page getLeftPage() {
        return leftPage;
    }

    public Page getRightPage() {
        return rightPage;
    }

    public Page getHeaderPage() {
        return headerPage;
    }

    public ChildBanner getSlot() {
        return slot;
    }

    public List<ChildBanner> getChildren() {
        return new ArrayList<>(children);
    }

    public List<Card> getCards() {
        return new ArrayList<>(cards);
    }

    public VideoAdConfig<VideoData> getMedia() {
        return media;
    }

    public Page getImage() {
        return image;
    }
}
