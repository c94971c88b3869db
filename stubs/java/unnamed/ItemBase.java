// Stand-in for the base of the ad results of the myTarget ad SDK (not served here): a result's size and the
// mediation section a response may carry in place of a banner.
package unnamed;

public abstract class ItemBase {
    private MediationAd mediation;

    public int size() {
        return 0;
    }

    public int getSize() {
        return size();
    }

    public void setMediation(MediationAd mediation) {
        this.mediation = mediation;
    }

    public MediationAd getMediation() {
        return mediation;
    }

    /** Called once a result is complete; a plain result has nothing left to settle. */
    public void finalizeItems() {
    }
}
