// Stand-in for the image banner of the myTarget ad SDK (not served here). No ad is served, so none is made.
package unnamed;

public final class AdItem extends ShapeDrawable3 {
    private Page page;

    public Page getPage() {
        return page;
    }
}
