/*
 * Immutable pair of a theme manager and a permission-bridge command object. Both are null-checked
 * at construction and stored in final fields, so the getters never return null and every caller
 * shares the same two instances.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class ControllerHolder {
    private final ThemeManager statusNavBarController;
    private final PermissionBridgeCommands commandsController;

    public ControllerHolder(ThemeManager statusNavBarController, PermissionBridgeCommands commandsController) {
        Intrinsics.checkNotNullParameter(statusNavBarController, "statusNavBarController");
        Intrinsics.checkNotNullParameter(commandsController, "commandsController");

        this.statusNavBarController = statusNavBarController;
        this.commandsController = commandsController;
    }

    public final ThemeManager getStatusNavBarController() {
        return this.statusNavBarController;
    }

    public final PermissionBridgeCommands getCommandsController() {
        return this.commandsController;
    }
}
