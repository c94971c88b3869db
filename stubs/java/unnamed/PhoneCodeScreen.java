package unnamed;

/** Stand-in of the VK SDK's code check screen contract, which the tree lacks: the screen shows a refused code's error. */
public interface PhoneCodeScreen extends BaseView {
    void showError(VkErrorMapper.VkError error);
}
