package unnamed;

/** Stand-in of the VK SDK's web-app event type, which the tree lacks: what a bridge sends the page (a failure event, ...). */
public interface NavigationCommand {
}
