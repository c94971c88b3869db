/*
 * Builds an apps.setActionShown request carrying the app id, the lifecycle event's key as
 * show_type, and the action type; event and actionType must not be null.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Запрос apps.setActionShown.
 */
public final class ActionShownEvent extends AppsRequest {
    public ActionShownEvent(long appId, LifecycleEvent event, String actionType) {
        super("apps.setActionShown");
        Intrinsics.checkNotNullParameter(event, "event");
        Intrinsics.checkNotNullParameter(actionType, "actionType");
        this.addParam("app_id", appId);
        this.addParam("show_type", event.getKey());
        this.addParam("action_type", actionType);
    }
}
