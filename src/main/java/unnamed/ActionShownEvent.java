package unnamed;

/**
 * Запрос apps.setActionShown.
 */
public final class ActionShownEvent extends AppsRequest {
    public ActionShownEvent(long appId, LifecycleEvent event, String actionType) {
        super("apps.setActionShown");
        Intrinsics.try__2(event, "event");
        Intrinsics.try__2(actionType, "actionType");
        // show_type carries the event's key, not the event object.
        this.if__3("app_id", appId);
        this.try__2("show_type", event.getKey());
        this.try__2("action_type", actionType);
    }
}
