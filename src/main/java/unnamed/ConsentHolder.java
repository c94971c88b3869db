/*
 * Holds a consent value and an active flag, each with a setter and a getter.
 */
package unnamed;

public interface ConsentHolder {
    void setConsent(ProfileShortInfo consent);
    void setActive(boolean isActive);
    ProfileShortInfo getConsent();
    boolean isActive();
}
