package unnamed;

/** Stand-in of the VK SDK's MVP view contract, which the tree lacks: the type that its screen presenters attach. */
public interface MvpView {
}
