/*
 * Base Runnable for network work. run() moves itself off the main thread, may wait up to 30
 * seconds for the profile, then calls the subclass's execute() with the database and reports
 * success or failure to the search engine. Connection, body and other I/O errors requeue the same
 * instance, either through the search engine or a low-priority executor. onFinished() runs after
 * every pass that reaches the try block.
 */
package unnamed;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import javax.net.ssl.SSLHandshakeException;

import ru.pelraro.moosic.service.BodyIsNullException;

public abstract class BackgroundTask implements Runnable {

    protected final String url;
    private final MusicDatabase requestBuilder;
    private final int maxAttempts = 3;
    /**
     * Shared by both retry paths and never reset, so one instance is requeued at most three times
     * in total. After the third retry attempts is 3 and both retry methods do nothing.
     */
    private int attempts = 0;

    protected BackgroundTask(String url) {
        this(url, App2.getDatabase());
    }

    protected BackgroundTask(String url, MusicDatabase database) {
        this.url = url;
        this.requestBuilder = database;
    }

    /**
     * Requeues through the search engine, keyed by url.
     */
    private void retryOnSocket() {
        if (attempts < maxAttempts) {
            attempts++;
            Logger2.logInfo("%d", attempts);
            App2.getSearchEngine().enqueue(url, this);
        }
    }

    /**
     * Resubmits directly to the LOW priority executor instead of going through the search engine.
     */
    private void retryOnIo() {
        if (attempts < maxAttempts) {
            attempts++;
            Logger2.logInfo("%d", attempts);
            PriorityExecutors.getExecutor(PriorityExecutors.Priority.LOW).execute(this);
        }
    }

    protected boolean shouldRetry() {
        return true;
    }

    protected abstract void execute(MusicDatabase requestBuilder) throws IOException, ApiException3, BodyIsNullException, InterruptedException;

    @Override
    public void run() {
        Logger2.logDebug("'1");

        // Returns before the try block, so onFinished() is skipped for this hop and runs on the
        // background pass.
        if (PriorityExecutors.isMainThread()) {
            PriorityExecutors.getExecutor(PriorityExecutors.Priority.LOW).execute(this);
            return;
        }

        try {
            // If retrying is allowed and no connection appears within waitForProfile(30000L), the
            // task is requeued instead of executed.
            if (shouldRetry() && !App2.getDataManager().waitForProfile(30000L)) {
                retryOnSocket();
                return;
            }

            execute(requestBuilder);
            App2.getSearchEngine().onSuccess(App2.getApp());
        } catch (BodyIsNullException e) {
            CrashReporter.INSTANCE.recordCrash(e);
            App2.getSearchEngine().onFailure();
            retryOnSocket();
        } catch (UnknownHostException | ConnectException | SSLHandshakeException | SocketTimeoutException e) {
            e.printStackTrace();
            App2.getSearchEngine().onFailure();
            retryOnSocket();
        } catch (LogoutException | InterruptedIOException | InterruptedException e) {
            // do nothing
        } catch (IOException e) {
            e.printStackTrace();
            if (App2.getSearchEngine().canRetry() && ServerAvailability.INSTANCE.checkAvailability()) {
                retryOnIo();
            } else {
                App2.getSearchEngine().onFailure();
                retryOnSocket();
            }
        } catch (AssertionError | Exception e) {
            CrashReporter.INSTANCE.recordCrash(e);
        } finally {
            onFinished();
        }
    }

    protected abstract void onFinished();
}
