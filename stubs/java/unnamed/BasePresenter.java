package unnamed;

/**
 * Stand-in of the VK SDK's base of its screen presenters, which the tree lacks (its sign-in flow is not rebuilt): it
 * keeps the screen it is attached to and names the screen for the statistics.
 */
public abstract class BasePresenter<V extends MvpView> extends IdleScreenPresenter<V> {
    public final V getView() {
        return view;
    }

    public StatEvents.Screen getScreen() {
        return StatEvents.Screen.UNKNOWN;
    }
}
