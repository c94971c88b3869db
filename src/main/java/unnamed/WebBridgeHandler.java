package unnamed;

import kotlin.Unit;

import android.text.TextUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles bridge calls from the web page. Most handlers first notify the presenter's app bridge
 * with the event's full name and then validate the payload. A rejected payload ends the call with
 * nothing further done here.
 */
public class WebBridgeHandler {
    private final BridgeHost bridge;

    public WebBridgeHandler(BridgeHost bridge) {
        this.bridge = bridge;
    }

    /**
     * This is read on every use, so each handler sees the host's current presenter rather than one
     * captured at construction.
     */
    protected BridgeHost getBridge() {
        return bridge;
    }

    /**
     * The app bridge is told of the call even when validation then fails. Any Throwable from the
     * view is reported as UNSUPPORTED_PLATFORM instead of reaching the caller.
     */
    public final void getFlashInfo(String data) {
        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            AppBridge appBridge = presenter.getAppBridge();
            if (appBridge != null) {
                appBridge.execute(com.vk.superapp.browser.internal.bridges.s.FLASH_GET_INFO.getFullName());
            }
        }

        if (!BridgeEventType.validate(getBridge(), com.vk.superapp.browser.internal.bridges.s.FLASH_GET_INFO, data, false, 4, null)) {
            return;
        }

        try {
            // The presenter is fetched again after validation. If it or its view is gone, nothing
            // is shown and no error is sent.
            StoryView.Presenter current = getBridge().getStoryPresenter();
            if (current != null) {
                StoryView view = current.getView();
                if (view != null) {
                    view.showEmptyState();
                }
            }
        } catch (Throwable e) {
            BridgeErrorReporter.Companion.reportError(getBridge(), com.vk.superapp.browser.internal.bridges.s.FLASH_GET_INFO,
                    com.vk.superapp.core.errors.s.s_2.UNSUPPORTED_PLATFORM, null, null, null, 28, null);
        }
    }

    /**
     * Expects a JSON object with a numeric "level". A missing key gives MISSING_PARAMS. Malformed
     * JSON or a non-numeric level throws JSONException, which the Throwable catch reports as
     * UNSUPPORTED_PLATFORM.
     */
    public final void setFlashLevel(String data) {
        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            AppBridge appBridge = presenter.getAppBridge();
            if (appBridge != null) {
                appBridge.execute(com.vk.superapp.browser.internal.bridges.s.FLASH_SET_LEVEL.getFullName());
            }
        }

        if (!BridgeEventType.validate(getBridge(), com.vk.superapp.browser.internal.bridges.s.FLASH_SET_LEVEL, data, false, 4, null)) {
            return;
        }

        try {
            JSONObject params = new JSONObject(data);
            if (!params.has("level")) {
                BridgeErrorReporter.Companion.reportError(getBridge(), com.vk.superapp.browser.internal.bridges.s.FLASH_SET_LEVEL,
                        com.vk.superapp.core.errors.s.s_2.MISSING_PARAMS, null, null, null, 28, null);
                return;
            }

            double level = params.getDouble("level");

            StoryView.Presenter current = getBridge().getStoryPresenter();
            if (current != null) {
                StoryView view = current.getView();
                if (view != null) {
                    // Any level above 0.0 counts as on, and 0.0 or a negative counts as off. For
                    // example, 0.3 turns it on and 0 turns it off. The callback reports
                    // NO_PERMISSIONS whenever the view invokes it.
                    view.setRefreshing(level > 0.0, true, () -> {
                        BridgeErrorReporter.Companion.reportError(getBridge(), com.vk.superapp.browser.internal.bridges.s.FLASH_SET_LEVEL,
                                com.vk.superapp.core.errors.s.s_2.NO_PERMISSIONS, null, null, null, 28, null);
                        return Unit.INSTANCE;
                    });
                }
            }
        } catch (Throwable e) {
            BridgeErrorReporter.Companion.reportError(getBridge(), com.vk.superapp.browser.internal.bridges.s.FLASH_SET_LEVEL,
                    com.vk.superapp.core.errors.s.s_2.UNSUPPORTED_PLATFORM, null, null, null, 28, null);
        }
    }

    public final void getGeodata(String data) {
        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            AppBridge appBridge = presenter.getAppBridge();
            if (appBridge != null) {
                appBridge.execute(com.vk.superapp.browser.internal.bridges.s.GET_GEODATA.getFullName());
            }
        }

        if (!BridgeEventType.validate(getBridge(), com.vk.superapp.browser.internal.bridges.s.GET_GEODATA, data, false, 4, null)) {
            return;
        }

        // Runs on the main thread and reads the presenter again there. The raw payload goes
        // unchanged to the GEO command. If the presenter, bridge or command is missing, the call
        // ends silently.
        ThreadUtils.runOnMainThread(null, () -> {
            StoryView.Presenter current = getBridge().getStoryPresenter();
            if (current != null) {
                PermissionBridge permissionBridge = current.getPermissionBridge();
                if (permissionBridge != null) {
                    Command command = permissionBridge.getCommand(CommandType.GEO);
                    if (command != null) {
                        command.execute(data);
                    }
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * Unlike the other handlers, the storage calls skip the app bridge. A JSONException from bad
     * input reaches the caller without being reported.
     */
    public final void storageSet(String data) throws JSONException {
        if (!BridgeEventType.validate(getBridge(), com.vk.superapp.browser.internal.bridges.s.STORAGE_SET, data, false, 4, null)) {
            return;
        }

        JSONObject params = buildParams(data);

        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            PermissionBridge permissionBridge = presenter.getPermissionBridge();
            if (permissionBridge != null) {
                Command command = permissionBridge.getCommand(CommandType.STORAGE_SET);
                if (command != null) {
                    command.execute(params.toString());
                }
            }
        }
    }

    public final void denyNotifications(String data) {
        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            AppBridge appBridge = presenter.getAppBridge();
            if (appBridge != null) {
                appBridge.execute(com.vk.superapp.browser.internal.bridges.s.DENY_NOTIFICATIONS.getFullName());
            }
        }

        if (!BridgeEventType.validate(getBridge(), com.vk.superapp.browser.internal.bridges.s.DENY_NOTIFICATIONS, data, false, 4, null)) {
            return;
        }

        // View work is posted to the main thread. A presenter or view that is gone by then is
        // skipped.
        ThreadUtils.runOnMainThread(null, () -> {
            StoryView.Presenter current = getBridge().getStoryPresenter();
            if (current != null) {
                StoryView view = current.getView();
                if (view != null) {
                    view.onStoryOpened();
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    public final void allowNotifications(String data) {
        getBridge().getStoryPresenter();
        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            AppBridge appBridge = presenter.getAppBridge();
            if (appBridge != null) {
                appBridge.execute(com.vk.superapp.browser.internal.bridges.s.ALLOW_NOTIFICATIONS.getFullName());
            }
        }

        if (!BridgeEventType.validate(getBridge(), com.vk.superapp.browser.internal.bridges.s.ALLOW_NOTIFICATIONS, data, false, 4, null)) {
            return;
        }

        // Same main-thread posting as denyNotifications, with the presenter read again inside the
        // task.
        ThreadUtils.runOnMainThread(null, () -> {
            StoryView.Presenter current = getBridge().getStoryPresenter();
            if (current != null) {
                StoryView view = current.getView();
                if (view != null) {
                    view.showLoading();
                }
            }
            return Unit.INSTANCE;
        }, 1, null);
    }

    /**
     * Expects "location" in the JSON object. Only JSONException is caught here, and malformed JSON
     * is reported as INVALID_PARAMS, not UNSUPPORTED_PLATFORM as in setFlashLevel.
     */
    public final void setLocation(String data) {
        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            AppBridge appBridge = presenter.getAppBridge();
            if (appBridge != null) {
                appBridge.execute(com.vk.superapp.browser.internal.bridges.s.SET_LOCATION.getFullName());
            }
        }

        if (!BridgeEventType.validate(getBridge(), com.vk.superapp.browser.internal.bridges.s.SET_LOCATION, data, false, 4, null)) {
            return;
        }

        try {
            JSONObject params = new JSONObject(data);
            if (!params.has("location")) {
                BridgeErrorReporter.Companion.reportError(getBridge(), com.vk.superapp.browser.internal.bridges.s.SET_LOCATION,
                        com.vk.superapp.core.errors.s.s_2.MISSING_PARAMS, null, null, null, 28, null);
                return;
            }

            String location = params.optString("location");

            ThreadUtils.runOnMainThread(null, () -> {
                StoryView.Presenter current = getBridge().getStoryPresenter();
                if (current != null) {
                    // A blank location is passed on as null
                    current.setLocation(location == null || StringChecks.isBlank(location) ? null : location);
                }
                // Success is sent even when there is no presenter to take the location.
                BridgeErrorReporter.Companion.sendResult(getBridge(), com.vk.superapp.browser.internal.bridges.s.SET_LOCATION,
                        BridgeEventType.Companion.success(), null, 4, null);
                return Unit.INSTANCE;
            }, 1, null);
        } catch (JSONException e) {
            BridgeErrorReporter.Companion.reportError(getBridge(), com.vk.superapp.browser.internal.bridges.s.SET_LOCATION,
                    com.vk.superapp.core.errors.s.s_2.INVALID_PARAMS, null, null, null, 28, null);
        }
    }

    public final void storageGet(String data) throws JSONException {
        if (!BridgeEventType.validate(getBridge(), com.vk.superapp.browser.internal.bridges.s.STORAGE_GET, data, false, 4, null)) {
            return;
        }

        JSONObject params = buildParams(data);

        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            PermissionBridge permissionBridge = presenter.getPermissionBridge();
            if (permissionBridge != null) {
                Command command = permissionBridge.getCommand(CommandType.STORAGE_GET);
                if (command != null) {
                    command.execute(params.toString());
                }
            }
        }
    }

    public final void storageGetKeys(String data) throws JSONException {
        if (!BridgeEventType.validate(getBridge(), com.vk.superapp.browser.internal.bridges.s.STORAGE_GET_KEYS, data, false, 4, null)) {
            return;
        }

        JSONObject params = buildParams(data);

        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        if (presenter != null) {
            PermissionBridge permissionBridge = presenter.getPermissionBridge();
            if (permissionBridge != null) {
                Command command = permissionBridge.getCommand(CommandType.STORAGE_GET_KEYS);
                if (command != null) {
                    command.execute(params.toString());
                }
            }
        }
    }

    // Parses the request and puts the current app id into it
    private final JSONObject buildParams(String data) throws JSONException {
        // Null or empty data starts from an empty object. app_id always replaces any value the
        // caller sent. With no presenter, JSONObject.put with a null value removes the key, so the
        // result then has no app_id.
        JSONObject params = TextUtils.isEmpty(data) ? new JSONObject() : new JSONObject(data);
        StoryView.Presenter presenter = getBridge().getStoryPresenter();
        params.put("app_id", presenter != null ? Long.valueOf(presenter.getAppId()) : null);
        return params;
    }
}
