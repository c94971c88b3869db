package unnamed;

import io.reactivex.disposables.CompositeDisposable;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import org.json.JSONObject;

/**
 * Stand-in of the VK SDK's web-app screen and its presenter, which the tree lacks (the bridge host hands out
 * the presenter; StoryView.StoryPresenter in the tree is a stories screen's, with a String app id): the
 * presenter knows its web app's id and the app, and prepares the parameters of the app's pay form; the screen holds
 * the subscriptions that end with it and the action menu's disabled actions.
 */
public interface StoryModel {
    CompositeDisposable getStoryBoxRouter();

    /** The action menu's actions that the web app disabled (ActionMenuBridge). */
    void setStoryTags(List<String> disabledActions);

    /** Whether the screen shows the story box itself (StoryBoxBridge); a web app's screen has no story editor, so it does not. */
    default boolean isStoryBoxAvailable(WebStoryBoxData storyBox) {
        return false;
    }

    /** Opens the web app's survey (SurveyBridge) at its script's address; a screen that shows no surveys ignores it. */
    default void openSurvey(String url) {
    }

    /** The flashlight's state for the page (WebBridgeHandler.getFlashInfo): the device's torch is not rebuilt, so a screen has none. */
    default void showEmptyState() {
        throw new UnsupportedOperationException("no flashlight");
    }

    /** Turns the flashlight on or off (WebBridgeHandler.setFlashLevel); onDenied when the camera may not be used. */
    default void setRefreshing(boolean on, boolean animate, Function0<Unit> onDenied) {
        throw new UnsupportedOperationException("no flashlight");
    }

    /** The web app's notifications are turned off (WebBridgeHandler.denyNotifications); a screen without them ignores it. */
    default void onStoryOpened() {
    }

    /** The web app asks to send notifications (WebBridgeHandler.allowNotifications); a screen without them ignores it. */
    default void showLoading() {
    }

    interface StoryPresenter {
        Long getPresenterId();

        StoryModel getView();

        AppInfo2 getApp();

        String preparePayParams(JSONObject payForm);

        /** The chat the web app was opened from (StoryBoxBridge); none when it was not opened from a chat. */
        default Integer getDialogId() {
            return null;
        }

        /** The web app's event tracker (BridgeEventHandler, StoryBoxBridge; its callers also name it AppBridge and EventSender); a screen without one tracks nothing. */
        default Tracker getTracker() {
            return null;
        }

        /** The web app's permission commands (WebBridgeHandler, PurchaseHandlerBridge); none before the screen made them. */
        default PermissionBridgeCommands getPermissionCommands() {
            return null;
        }

        /** The place the web app says the user is at (WebBridgeHandler.setLocation); null clears it. */
        default void setLocation(String location) {
        }
    }
}
