package unnamed;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Stand-in of the VK SDK's posted action, which the tree lacks: runs the action it wraps. */
final class ActionWrapper implements Function0<Unit> {
    private final Function0<Unit> action;

    ActionWrapper(Function0<Unit> action) {
        this.action = action;
    }

    @Override
    public Unit invoke() {
        return action.invoke();
    }
}
