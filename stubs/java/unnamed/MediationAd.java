// Stand-in for the mediation section of the myTarget ad SDK (not served here). No ad network is rebuilt, so a
// section holds no network and is never valid.
package unnamed;

public final class MediationAd {
    public boolean isValid() {
        return false;
    }
}
