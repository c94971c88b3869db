/*
 * Integer constants named after the radio player's cover, container and timeline views.
 */
package unnamed;

public final class ViewIds8 {

    public final static int coverContainerId = 2131362330;
    public final static int cover1Id = 2131362331;
    public final static int cover2Id = 2131362329;
    public final static int timelineId = 2131362328;

}
