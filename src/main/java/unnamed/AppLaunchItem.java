/*
 * Wraps an app item in a screen payload aimed at GAME for games and MINI_APP otherwise, after
 * null-checking the item and passing it through TypeAction.FACTORY.createItem.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class AppLaunchItem extends ScreenPayloadHandler {
    public AppLaunchItem(TypeAction.Entity item, boolean isGameApp) {
        super(isGameApp ? Screen.GAME : Screen.MINI_APP, checkItem(item));
    }

    /**
     * Static, so it can run inside the super(...) argument list before the instance exists.
     */
    private static final TypeAction.Entity checkItem(TypeAction.Entity entity) {
        Intrinsics.checkNotNullParameter(entity, "item");
        return TypeAction.FACTORY.createItem(entity);
    }
}
