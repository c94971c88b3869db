/*
 * Answers the web app's show-story-box call. It validates the payload and builds WebStoryBoxData
 * from the JSON, the request id and the presenter's dialog and presenter ids. It then either
 * reports success at once when the view says the box is available, or asks the UI router to show
 * it and tracks the event.
 */
package unnamed;
import com.vk.superapp.api.dto.story.WebStoryBox;
import io.reactivex.disposables.Disposable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the bridge call that shows the story box.
 */
public final class StoryBoxBridge {

    public StoryBoxBridge(BridgeHost bridge) {
        Intrinsics.checkNotNullParameter(bridge, "bridge");
        this.bridge = bridge;
    }

    private final BridgeHost bridge;


    public final void showStoryBox(String data) {
        StoryModel.StoryPresenter presenter = bridge.getStoryPresenter();
        // No presenter, or the method being disabled for this bridge, ends the call without any
        // reply to the web app.
        if (presenter == null) {
            return;
        } else if (!bridge.isDisabled(JsApiMethodType.SHOW_STORY_BOX)) {
            if (!BridgeHost.DefaultImpls.validate(bridge, JsApiMethodType.SHOW_STORY_BOX, data, false, 4, null)) {
                return;
            } else if (data == null) {
                BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.SHOW_STORY_BOX,
                        VkAppsErrors.Client.MISSING_PARAMS, null, null, null, 28, null);
            } else {
                try {
                    JSONObject params = new JSONObject(data);
                    // optString falls back to a default instead of null when request_id is
                    // missing, which the not-null check below relies on.
                    String requestId = params.optString("request_id");
                    WebStoryBox storyBox = WebStoryBox.Companion.fromJson(params);
                    Integer dialogId = presenter.getDialogId();
                    Long appId = presenter.getPresenterId();
                    Intrinsics.checkNotNullExpressionValue(requestId, "requestId");
                    WebStoryBoxData story_data = new WebStoryBoxData(storyBox, dialogId, appId, requestId);
                    // An available box is acknowledged at once with a success result and nothing
                    // is routed.
                    if (presenter.getView().isStoryBoxAvailable(story_data)) {
                        BridgeHost.DefaultImpls.sendResult(bridge, JsApiMethodType.SHOW_STORY_BOX, BridgeHost.success(), null, 4, null);
                    } else {
                        Disposable disposable = ServiceRegistry.getUiRouter().showStoryBox(params, story_data);
                        // Stays null on any failure: no disposable, one the screen does not take, no
                        // tracker, or an exception tracking the event. Each is reported as
                        // unsupported platform.
                        Unit result = null;
                        if (disposable != null && presenter.getView().getStoryBoxRouter().add(disposable)) {
                            try {
                                Tracker bridg = presenter.getTracker();
                                if (bridg != null) {
                                    bridg.track(JsApiMethodType.SHOW_STORY_BOX.getFullName(), null);
                                    result = Unit.INSTANCE;
                                }
                            } catch (Throwable error) {
                                // ignore
                            }
                        }
                        if (result == null) {
                            BridgeHost.DefaultImpls.sendError(bridge, JsApiMethodType.SHOW_STORY_BOX,
                                    VkAppsErrors.Client.UNSUPPORTED_PLATFORM, null, null, null, 28, null);
                        }
                    }
                } catch (JSONException e) {
                    // Any JSONException from this block, whether from the constructor or from
                    // fromJson, is sent back as the exception itself rather than as a client error
                    // code.
                    bridge.sendError(JsApiMethodType.SHOW_STORY_BOX, e);
                }
            }
        }
    }
}
