/*
 * Screen presenter over ProfileContract that sets a navigation target, clears the screen and shows
 * fragments.
 */
package unnamed;

import androidx.fragment.app.Fragment;

public interface ScreenNavigator extends ScreenPresenter2<ProfileContract> {
    void setNavigationTarget(Gender4 advancedNavigationTarget);
    void clearScreen();
    void showFragment (Fragment fragment);

}
