// Stand-in for a card of a slider banner of the myTarget ad SDK (not served here). No ad is served, so none is made.
package unnamed;

public final class BannerItem extends BaseDrawable {
}
