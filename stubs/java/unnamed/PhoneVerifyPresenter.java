package unnamed;

/** Stand-in of the VK SDK's phone code check presenter contract, which the tree lacks. */
public interface PhoneVerifyPresenter extends ScreenPresenter2<PhoneVerifyView> {
}
