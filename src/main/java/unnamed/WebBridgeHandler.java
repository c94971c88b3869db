/*
 * Serves JavaScript bridge calls, one public method per JsApiMethodType, by forwarding each to the
 * story presenter held by the BridgeHost. Most methods first report the call name to the
 * presenter's tracker, then run validate and stop if it fails, then act on the presenter's view or
 * pass the request to a permission command; several defer that work to the main thread. Errors are
 * answered with sendError codes. The presenter is re-read from the bridge at each step, so a
 * missing presenter, view or command silently skips that action. The storage methods skip
 * tracking, add app_id through buildParams and let JSONException reach the caller.
 */
package unnamed;

import com.vk.superapp.browser.internal.bridges.JsApiMethodType;
import com.vk.superapp.core.errors.VkAppsErrors;

import kotlin.Unit;
import kotlin.text.StringsKt;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

public class WebBridgeHandler {
    /**
     * Every handler goes through getBridge rather than this field, so overriding getBridge
     * redirects all of them.
     */
    private final BridgeHost bridge;

    public WebBridgeHandler(BridgeHost bridge) {
        this.bridge = bridge;
    }

    protected BridgeHost getBridge() {
        return bridge;
    }

    /**
     * Tracks before validating, so even rejected calls are reported.
     */
    public final void getFlashInfo(String data) {
        StoryModel.StoryPresenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            Tracker appBridge = presenter.getTracker();
            if (appBridge != null) {
                appBridge.track(JsApiMethodType.FLASH_GET_INFO.getFullName(), null);
            }
        }

        if (!BridgeHost.DefaultImpls.validate(getBridge(), JsApiMethodType.FLASH_GET_INFO, data, false, 4, null)) {
            return;
        }

        // Runs on the caller's thread, and any Throwable from the view, not only exceptions, is
        // answered with UNSUPPORTED_PLATFORM.
        try {
            StoryModel.StoryPresenter current = getBridge().getStoryPresenter();
            if (current != null) {
                StoryModel view = current.getView();
                if (view != null) {
                    view.showEmptyState();
                }
            }
        } catch (Throwable e) {
            BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.FLASH_GET_INFO,
                    VkAppsErrors.Client.UNSUPPORTED_PLATFORM, null, null, null, 28, null);
        }
    }

    public final void setFlashLevel(String data) {
        StoryModel.StoryPresenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            Tracker appBridge = presenter.getTracker();
            if (appBridge != null) {
                appBridge.track(JsApiMethodType.FLASH_SET_LEVEL.getFullName(), null);
            }
        }

        if (!BridgeHost.DefaultImpls.validate(getBridge(), JsApiMethodType.FLASH_SET_LEVEL, data, false, 4, null)) {
            return;
        }

        try {
            // Malformed JSON or a non-numeric level also throws here, and the catch below answers
            // UNSUPPORTED_PLATFORM rather than INVALID_PARAMS.
            JSONObject params = new JSONObject(data);
            if (!params.has("level")) {
                BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.FLASH_SET_LEVEL,
                        VkAppsErrors.Client.MISSING_PARAMS, null, null, null, 28, null);
                return;
            }

            double level = params.getDouble("level");

            StoryModel.StoryPresenter current = getBridge().getStoryPresenter();
            if (current != null) {
                StoryModel view = current.getView();
                if (view != null) {
                    // Any positive level counts as on: 0.5 gives true, while 0 or -1 give false.
                    // The lambda answers NO_PERMISSIONS if the view invokes it.
                    view.setRefreshing(level > 0.0, true, () -> {
                        BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.FLASH_SET_LEVEL,
                                VkAppsErrors.Client.NO_PERMISSIONS, null, null, null, 28, null);
                        return Unit.INSTANCE;
                    });
                }
            }
        } catch (Throwable e) {
            BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.FLASH_SET_LEVEL,
                    VkAppsErrors.Client.UNSUPPORTED_PLATFORM, null, null, null, 28, null);
        }
    }

    public final void getGeodata(String data) {
        StoryModel.StoryPresenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            Tracker appBridge = presenter.getTracker();
            if (appBridge != null) {
                appBridge.track(JsApiMethodType.GET_GEODATA.getFullName(), null);
            }
        }

        if (!BridgeHost.DefaultImpls.validate(getBridge(), JsApiMethodType.GET_GEODATA, data, false, 4, null)) {
            return;
        }

        // The presenter is looked up again when the main-thread task runs, and the raw, unparsed
        // data goes to the GEO command as it is.
        MainThreadRunner2.runOnMainThread$default(null, () -> {
            StoryModel.StoryPresenter current = getBridge().getStoryPresenter();
            if (current != null) {
                PermissionBridgeCommands permissionBridge = current.getPermissionCommands();
                if (permissionBridge != null) {
                    PermissionRequester command = permissionBridge.getCommand(CommandType.GEO);
                    if (command != null) {
                        command.execute(data);
                    }
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void storageSet(String data) throws JSONException {
        if (!BridgeHost.DefaultImpls.validate(getBridge(), JsApiMethodType.STORAGE_SET, data, false, 4, null)) {
            return;
        }

        // Malformed data throws JSONException out of this method instead of producing an error
        // reply.
        JSONObject params = buildParams(data);

        StoryModel.StoryPresenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            PermissionBridgeCommands permissionBridge = presenter.getPermissionCommands();
            if (permissionBridge != null) {
                PermissionRequester command = permissionBridge.getCommand(CommandType.STORAGE_SET);
                if (command != null) {
                    command.execute(params.toString());
                }
            }
        }
    }

    public final void denyNotifications(String data) {
        StoryModel.StoryPresenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            Tracker appBridge = presenter.getTracker();
            if (appBridge != null) {
                appBridge.track(JsApiMethodType.DENY_NOTIFICATIONS.getFullName(), null);
            }
        }

        if (!BridgeHost.DefaultImpls.validate(getBridge(), JsApiMethodType.DENY_NOTIFICATIONS, data, false, 4, null)) {
            return;
        }

        // Calls the view's onStoryOpened on the main thread; no reply is sent from here.
        MainThreadRunner2.runOnMainThread$default(null, () -> {
            StoryModel.StoryPresenter current = getBridge().getStoryPresenter();
            if (current != null) {
                StoryModel view = current.getView();
                if (view != null) {
                    view.onStoryOpened();
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void allowNotifications(String data) {
        getBridge().getStoryPresenter();
        StoryModel.StoryPresenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            Tracker appBridge = presenter.getTracker();
            if (appBridge != null) {
                appBridge.track(JsApiMethodType.ALLOW_NOTIFICATIONS.getFullName(), null);
            }
        }

        if (!BridgeHost.DefaultImpls.validate(getBridge(), JsApiMethodType.ALLOW_NOTIFICATIONS, data, false, 4, null)) {
            return;
        }

        // Shows the view's loading state on the main thread; as in denyNotifications, no reply is
        // sent from here.
        MainThreadRunner2.runOnMainThread$default(null, () -> {
            StoryModel.StoryPresenter current = getBridge().getStoryPresenter();
            if (current != null) {
                StoryModel view = current.getView();
                if (view != null) {
                    view.showLoading();
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void setLocation(String data) {
        StoryModel.StoryPresenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            Tracker appBridge = presenter.getTracker();
            if (appBridge != null) {
                appBridge.track(JsApiMethodType.SET_LOCATION.getFullName(), null);
            }
        }

        if (!BridgeHost.DefaultImpls.validate(getBridge(), JsApiMethodType.SET_LOCATION, data, false, 4, null)) {
            return;
        }

        try {
            JSONObject params = new JSONObject(data);
            // A missing key is answered with MISSING_PARAMS; an empty or blank value passes this
            // check and is turned into null below.
            if (!params.has("location")) {
                BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.SET_LOCATION,
                        VkAppsErrors.Client.MISSING_PARAMS, null, null, null, 28, null);
                return;
            }

            String location = params.optString("location");

            MainThreadRunner2.runOnMainThread$default(null, () -> {
                StoryModel.StoryPresenter current = getBridge().getStoryPresenter();
                if (current != null) {
                    // A blank location is passed on as null
                    current.setLocation(location == null || StringsKt.isBlank(location) ? null : location);
                }
                // Success is sent even when no presenter was found; when one exists, it is sent
                // after setLocation.
                BridgeHost.DefaultImpls.sendResult(getBridge(), JsApiMethodType.SET_LOCATION,
                        BridgeHost.success(), null, 4, null);
                return Unit.INSTANCE;
            }, 1, null);
        } catch (JSONException e) {
            // Only JSONException is caught here, and it is answered with INVALID_PARAMS rather
            // than the UNSUPPORTED_PLATFORM used by the flash handlers.
            BridgeHost.DefaultImpls.sendError(getBridge(), JsApiMethodType.SET_LOCATION,
                    VkAppsErrors.Client.INVALID_PARAMS, null, null, null, 28, null);
        }
    }

    public final void storageGet(String data) throws JSONException {
        if (!BridgeHost.DefaultImpls.validate(getBridge(), JsApiMethodType.STORAGE_GET, data, false, 4, null)) {
            return;
        }

        // Same flow as storageSet, but with the STORAGE_GET command.
        JSONObject params = buildParams(data);

        StoryModel.StoryPresenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            PermissionBridgeCommands permissionBridge = presenter.getPermissionCommands();
            if (permissionBridge != null) {
                PermissionRequester command = permissionBridge.getCommand(CommandType.STORAGE_GET);
                if (command != null) {
                    command.execute(params.toString());
                }
            }
        }
    }

    public final void storageGetKeys(String data) throws JSONException {
        if (!BridgeHost.DefaultImpls.validate(getBridge(), JsApiMethodType.STORAGE_GET_KEYS, data, false, 4, null)) {
            return;
        }

        // Same flow again with the STORAGE_GET_KEYS command; the enriched JSON is passed on as a
        // string.
        JSONObject params = buildParams(data);

        StoryModel.StoryPresenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            PermissionBridgeCommands permissionBridge = presenter.getPermissionCommands();
            if (permissionBridge != null) {
                PermissionRequester command = permissionBridge.getCommand(CommandType.STORAGE_GET_KEYS);
                if (command != null) {
                    command.execute(params.toString());
                }
            }
        }
    }

    // Parses the request and puts the current app id into it
    private final JSONObject buildParams(String data) throws JSONException {
        // A null or empty string starts from an empty object instead of failing to parse.
        JSONObject params = TextUtils.isEmpty(data) ? new JSONObject() : new JSONObject(data);
        StoryModel.StoryPresenter presenter = getBridge().getStoryPresenter();
        // Overwrites any app_id the page sent. For example, {"key":"a"} with presenter id 7
        // becomes {"key":"a","app_id":7}. With no presenter, put with a null value removes the
        // key.
        params.put("app_id", presenter != null ? Long.valueOf(presenter.getPresenterId()) : null);
        return params;
    }
}
