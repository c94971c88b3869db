/*
 * Adds attach and dismiss operations on top of the AuthView contract.
 */
package unnamed;

public interface AdOverlay extends AuthView {

    void attach(ParcelableAnimator adPositionTarget);

    void dismiss();
}
