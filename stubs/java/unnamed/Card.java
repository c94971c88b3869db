// Stand-in for a card of a carousel banner of the myTarget ad SDK (not served here). No ad is served, so none is made.
package unnamed;

public final class Card extends BaseDrawable {
    private boolean alternateLayout;

    public boolean usesAlternateLayout() {
        return alternateLayout;
    }
}
