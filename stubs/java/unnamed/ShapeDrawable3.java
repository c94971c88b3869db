// Stand-in for the fullscreen banner base of the myTarget ad SDK (not served here): its size, texts, pages by
// orientation and trackers. No ad is served, so none comes from an ad service.
package unnamed;

public abstract class ShapeDrawable3 extends BaseDrawable {
    private final Outline outline = new Outline();
    private float size;
    private Page portraitPage;
    private Page landscapePage;
    private Page additionalPage;
    private String description;
    private String ageRestrictions;
    private com.my.target.a promoData;
    public String extraData;

    public void setSize(float size) {
        this.size = size;
    }

    public Outline getOutline() {
        return outline;
    }

    public void setPortraitPage(Page page) {
        this.portraitPage = page;
    }

    public void setLandscapePage(Page page) {
        this.landscapePage = page;
    }

    public Page getAdditionalPage() {
        return additionalPage;
    }

    public String getDescription() {
        return description;
    }

    public String getAgeRestrictions() {
        return ageRestrictions;
    }

    @Override
    public com.my.target.a getPromoData() {
        return promoData;
    }

    /** Where the banner stands against its place. */
    public static final class Outline {
        public float x;
        public float y;

        public void setOffset(float x, float y) {
            this.x = x;
            this.y = y;
        }
    }
}
