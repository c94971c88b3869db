/*
 * Handles the request to show an action menu. It reads a list of disabled action names from JSON
 * parameters and hands that list to the story view on the main thread. It then sends an empty
 * result back through the BridgeHost under JsApiMethodType.SHOW_ACTION_MENU. The presenter may be
 * null: it is looked up again when the main-thread task runs, and a null presenter or view only
 * skips the view update.
 */
package unnamed;
import kotlin.collections.CollectionsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActionMenuBridge {
    private final BridgeHost bridge;
    /**
     * May be null. The constructor checks only bridge, and ViewUpdater tests this value before
     * using it.
     */
    private final StoryModel.StoryPresenter viewHolder;

    public ActionMenuBridge(StoryModel.StoryPresenter viewHolder, BridgeHost bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.viewHolder = viewHolder;
        this.bridge = bridge;
    }

    /**
     * Static accessor that the local ViewUpdater class uses to reach the presenter.
     */
    public static final StoryModel.StoryPresenter getViewHolder(ActionMenuBridge owner) {
        return owner.viewHolder;
    }

    public final void showDisabledActions(String params) throws JSONException {
        // Parameters that are not a JSON object make this throw JSONException before the view or
        // the bridge is touched.
        final JSONArray array = (new JSONObject(params == null ? "" : params))
                .optJSONArray("disabled_actions");
        List disabledActions = JsonArrays.toStringList(array);
        // If the conversion yields null, an empty list is used instead, so setStoryTags never gets
        // null.
        if (disabledActions == null) {
            disabledActions = new java.util.ArrayList<String>();
        }

        final List<String> disabledActions2 = disabledActions;

        // Passes the disabled actions to the view, if there is one.
        class ViewUpdater extends Lambda implements Function0 {
            ViewUpdater() {
                super(0);
            }

            @Override
            public final Object invoke() {
                StoryModel.StoryPresenter presenter = getViewHolder(ActionMenuBridge.this);
                if (presenter != null) {
                    StoryModel view = presenter.getView();
                    if (view != null) {
                        view.setStoryTags(disabledActions2);
                    }
                }
                return Unit.INSTANCE;
            }
        }

        // The result below is sent right after this task is handed over, with an empty JSON object
        // as its payload.
        MainThreadRunner2.runOnMainThread$default(null, new ViewUpdater(), 1, null);
        BridgeHost.DefaultImpls.sendResult(this.bridge, JsApiMethodType.SHOW_ACTION_MENU, new JSONObject(), null, 4, null);
    }
}
