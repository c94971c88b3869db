package unnamed;

/** Stand-in of the VK SDK's code check screen contract, which the tree lacks: the screen its statistics name. */
public interface BaseView extends MvpView {
    AuthScreen getVerificationType();
}
