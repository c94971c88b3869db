// Stand-in for a part of a banner of the myTarget ad SDK (not served here) that shows an image.
package unnamed;

public final class ChildBanner {
    private Page page;

    public Page getPage() {
        return page;
    }
}
