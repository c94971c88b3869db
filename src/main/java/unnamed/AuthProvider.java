/*
 * Interface pairing a bridge method with a factory that turns a client error into a navigation
 * command.
 */
package unnamed;

public interface AuthProvider {
    BridgeMethod getBridgeMethod();

    NavigationCommand createCommand(ClientError error);
}
