package unnamed;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the VK SDK's error logger, which the tree lacks: logError (ToggleJson) and logException write to the
 * system log; SuperappKit2 sets it up once with its config and upload listener and chooses its targets. The SDK's
 * log files and their upload are not rebuilt.
 */
public final class ErrorLogger {
    public static final ErrorLogger INSTANCE = new ErrorLogger();
    private static volatile LogConfig config;
    private static volatile UploadListener uploadListener;
    private static volatile List<LogTarget> targets = new ArrayList<>(LogTarget.Companion.getDefaultTargets());

    private ErrorLogger() {
    }

    public static void logError(String message) {
        Log.e("ErrorLogger", message);
    }

    public static void logException(Throwable error) {
        Log.e("ErrorLogger", String.valueOf(error.getMessage()), error);
    }

    public boolean isInitialized() {
        return config != null;
    }

    public void setup(LogConfig logConfig, UploadListener listener) {
        config = logConfig;
        uploadListener = listener;
    }

    public static void setTargets(List<LogTarget> newTargets) {
        targets = new ArrayList<>(newTargets);
    }

    public static List<LogTarget> getTargets() {
        return targets;
    }

    /** Hears when an archive of the log files is being made and whether it was made. */
    public interface UploadListener {
        void onUploadStarted(String path);

        void onUploadFinished(String path, boolean success);
    }
}
