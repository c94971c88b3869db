package unnamed;

/** Stand-in of the VK SDK's sign-up code check screen contract, which the tree lacks: a code check screen. */
public interface BinderInterface extends PhoneCodeScreen {
}
