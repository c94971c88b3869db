package unnamed;

import java.io.IOException;

/**
 * A request run on an executor thread against the current user's database: doRequest, then
 * onSuccess. A failure goes to the handler for its kind (handleAuthError for a 401 or 403 answer,
 * handleServerError when the network or the server is down, handleError for any other API answer,
 * handleGenericError for anything else), then to onErrorHandled, where a task undoes its local
 * change. onFinally runs on every path.
 */
public abstract class NetworkTask implements Runnable {
    /**
     * Every caller passes checkApiVersion (so named at the callers); nothing in them tells what it
     * switched, so it is not read.
     */
    protected NetworkTask(boolean checkApiVersion) {
    }

    protected abstract void doRequest(MusicDatabase appData) throws Exception;

    protected boolean shouldCheckNetwork() {
        return true;
    }

    protected void onSuccess() {
    }

    protected void onFinally() {
    }

    protected void onErrorHandled(MusicDatabase appData) {
    }

    protected void handleAuthError(MusicDatabase appData) {
        handleError(appData);
    }

    protected void handleServerError(MusicDatabase appData) {
        handleError(appData);
    }

    protected void handleError(MusicDatabase appData) {
        handleGenericError(appData);
    }

    protected void handleGenericError(MusicDatabase appData) {
    }

    protected final ProfileSyncManager getDataManager() {
        return App2.getDataManager();
    }

    protected final Analytics getAnalytics() {
        return App2.getAnalytics();
    }

    protected final MusicApi getMusicApi() {
        return App2.getMusicApi();
    }

    @Override
    public final void run() {
        MusicDatabase appData = App2.getDatabase();
        try {
            if (shouldCheckNetwork() && !App2.getDataManager().waitForProfile(30000L)) {
                handleServerError(appData);
                onErrorHandled(appData);
                return;
            }
            doRequest(appData);
            onSuccess();
        } catch (LogoutException e) {
            // the session ended while the request ran; nothing is left to report
        } catch (ApiException3 e) {
            int code = e.getErrorCode();
            if (code == 401 || code == 403) {
                handleAuthError(appData);
            } else if (code >= 500) {
                handleServerError(appData);
            } else {
                handleError(appData);
            }
            onErrorHandled(appData);
        } catch (IOException e) {
            handleServerError(appData);
            onErrorHandled(appData);
        } catch (Exception e) {
            CrashReporter.INSTANCE.recordCrash(e);
            handleGenericError(appData);
            onErrorHandled(appData);
        } finally {
            onFinally();
        }
    }
}
