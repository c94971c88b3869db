/*
 * Buffers statistics events in memory, writes them in batches to log files, and uploads finished
 * files through a request function supplied by the caller. addEvent appends under lock and posts
 * the flush task. flush swaps the pending list for a new one, writes it in chunks of 50 to new
 * files, and posts the send task while the search engine reports active. sendPendingLogs wraps
 * each file's contents in brackets, sends them, and deletes the file except on the IO-failure
 * path. currentFileName marks the file being written so the sender skips it.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function6;
import kotlin.text.Charsets;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import android.os.Build;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicReference;

import retrofit2.Call;
import retrofit2.Response;
import ru.pelraro.moosic.api.model.GsonResponse;

public final class TrackStatLogger {
    public static final Companion Companion = new Companion(null);
    private static final String MODEL = Build.MODEL;
    private static final String MANUFACTURER = Build.MANUFACTURER;
    private static final String osVersion = "Android " + Build.VERSION.SDK_INT + " " + Build.VERSION.RELEASE;
    /**
     * Guards both the swap of pendingEvents in flush and the appends in addEvent.
     */
    private final Object lock;
    private final Function6<String, String, String, String, String, String, Call<GsonResponse>> request;
    private final RepeatingTask flushScheduler;
    private final RepeatingTask sendScheduler;
    private File logDir;
    /**
     * Holds the name of the file flush is writing, or null between flushes. sendPendingLogs skips
     * the file with this name.
     */
    private AtomicReference<String> currentFileName;
    /**
     * The reference is replaced by flush, and volatile makes the new list visible to threads
     * calling addEvent.
     */
    private volatile ArrayList<String> pendingEvents;

    public TrackStatLogger(String dir, Function6<? super String, ? super String, ? super String, ? super String, ? super String, ? super String, ? extends Call<GsonResponse>> request, String uid) {
        Intrinsics.checkNotNullParameter(dir, "dir");
        Intrinsics.checkNotNullParameter(request, "request");
        Intrinsics.checkNotNullParameter(uid, "uid");
        this.request = (Function6<String, String, String, String, String, String, Call<GsonResponse>>) (Function6) request;
        // The path is the files dir, then logs, the debug API set name, dir and uid, so each
        // logger keeps its own directory.
        logDir = new File(App2.getApp().getFilesDir(), "logs" + "/" + App2.getDebugApiSet().name() + "/" + dir + "/" + uid);
        currentFileName = new AtomicReference<>();
        pendingEvents = new ArrayList<>(256);
        ScheduledThreadPoolExecutor executor;
        flushScheduler = new RepeatingTask(10000, executor = PriorityExecutors.scheduledExecutor, this::flush);

        TrackStatLogger logger = this;

        sendScheduler = new RepeatingTask(5000, executor, () -> logger.sendPendingLogs());
        lock = new Object();
        if (!logDir.exists()) {
            logDir.mkdirs();
        }
    }

    private final File createLogFile() {
        // The name is the app version's uniqueId plus .log. flush asks for a new file here for
        // each chunk.
        File file = new File(logDir, App2.getAppVersion().uniqueId() + ".log");
        Logger2.logStatisticsFormat("Start new file %s", file.getAbsolutePath());
        return file;
    }

    private final void sendPendingLogs() {
        File[] files = logDir.listFiles();
        // listFiles returns null if the directory is missing or unreadable, and then nothing is
        // sent.
        if (files == null) {
            return;
        }

        for (File f : files) {
            // Skips the file flush is writing, so a partly written file is not sent.
            if (!Intrinsics.areEqual(f.getName(), this.currentFileName.get())) {
                String absolutePath = f.getAbsolutePath();
                Logger2.logStatisticsFormat("Sending %s", absolutePath);
                try {
                    Intrinsics.checkNotNullExpressionValue(f, "f");
                    String log = FilesKt.readText(f, Charsets.UTF_8);
                    StringBuilder sb = new StringBuilder(log);
                    // Drops the trailing ",\n" that flush writes after each entry. For example,
                    // "a,\nb,\n" becomes "[\na,\nb\n]". A file shorter than two characters throws
                    // here and lands in the general catch.
                    sb.delete(sb.length() - 2, sb.length());
                    StringBuilder sb2 = new StringBuilder().append("[\n");
                    sb2 = sb2.append(sb);
                    sb2 = sb2.append("\n]");
                    String payload = sb2.toString();
                    Intrinsics.checkNotNullExpressionValue(payload, "StringBuilder(\"[\\n\").app….append(\"\\n]\").toString()");
                    TrackStatTracker.Companion.logMessage(payload);
                    Function6<String, String, String, String, String, String, Call<GsonResponse>> function6 = this.request;
                    String model = MODEL;
                    Intrinsics.checkNotNullExpressionValue(model, "model");
                    String os = osVersion;
                    String manufacturer = MANUFACTURER;
                    Intrinsics.checkNotNullExpressionValue(manufacturer, "manufacturer");
                    Call<GsonResponse> call = function6.invoke("mobile", model, os, "android", manufacturer, payload);
                    Response<GsonResponse> apiResponse = call.execute();
                    // Any status other than 200 is thrown as ApiException3 and handled by one of
                    // the catches below.
                    if (apiResponse.code() != 200) {
                        throw new ApiException3(apiResponse);
                    }
                    Logger2.logStatisticsFormat("Sending success %s", absolutePath);
                } catch (IOException ioex) {
                    Logger2.logStatisticsFormat("Sending failed %s", absolutePath);
                    // The file is kept for a later attempt.
                    if (ServerAvailability.INSTANCE.checkAvailability()) {
                        // If the server is reachable, moves on to the next file. Otherwise it ends
                        // the whole pass and leaves the remaining files for a later run.
                        continue;
                    }
                    return;
                } catch (Exception e) {
                    Logger2.logStatisticsFormat("Sending failed %s", absolutePath);
                    // Other failures are reported, and the file is still deleted below, so it is
                    // not retried.
                    CrashReporter.INSTANCE.recordCrash(e);
                }

                f.delete();
            }
        }

    }

    public final void addEvent(String eventData) {
        Intrinsics.checkNotNullParameter(eventData, "eventData");
        TrackStatTracker.Companion.logMessage(eventData);
        synchronized (lock) {
            // Only the append is locked; logging and posting the flush run outside the lock.
            pendingEvents.add(eventData);
        }
        flushScheduler.post(false);
    }

    public static final class Companion {

        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    /**
     * Synchronised on this, which is separate from lock, so two flushes never interleave while
     * addEvent waits only on the short swap.
     */
    public final synchronized void flush() {
        try {
            if (!this.pendingEvents.isEmpty()) {

                Logger2.logStatisticsFormat("Flush %d events to track_stat", this.pendingEvents.size());
                // Takes the current list and installs a fresh one under lock, so events added
                // during the write go to the new list. The new capacity is the old size plus 5.
                ArrayList<String> newElements = this.pendingEvents;
                synchronized (lock) {
                    this.pendingEvents = new ArrayList<>(newElements.size() + 5);
                    Unit unit1 = Unit.INSTANCE;
                }
                // Each chunk of up to 50 events gets its own file. For example, 120 events give
                // files of 50, 50 and 20.
                for (List it : CollectionsKt.chunked(newElements, 50)) {
                    File file = createLogFile();
                    // Set before writing so that a concurrent send pass skips this file.
                    currentFileName.set(file.getName());
                    FileOutputStream fos = new FileOutputStream(file);
                    Throwable exception = null;
                    try {
                        OutputStreamWriter writer = new OutputStreamWriter(fos);
                        Throwable writerException = null;
                        try {
                            for (String line : (List<String>) it) {
                                writer.write(line);
                                writer.write(",\n");
                            }

                            // Pushes the writer's buffer into the stream, then asks the OS to sync
                            // the file to storage. A failed sync is ignored.
                            writer.flush();

                            try {
                                fos.getFD().sync();
                            } catch (IOException ignored) {
                            }

                            Unit unit3 = Unit.INSTANCE;
                        } catch (Throwable throwable) {
                            writerException = throwable;
                            throw throwable;
                        } finally {
                            // closeFinally closes the resource and, if the body threw, attaches
                            // any close error as suppressed.
                            CloseableKt.closeFinally(writer, writerException);
                        }
                    } catch (Throwable throwable) {
                        exception = throwable;
                        throw throwable;
                    } finally {
                        CloseableKt.closeFinally(fos, exception);
                    }
                }

                // Cleared only after all chunks are written, so if a write throws, the name stays
                // set.
                this.currentFileName.set(null);
                // Uploading is triggered from here only while the search engine reports active;
                // otherwise files wait for a later flush.
                if (App2.getSearchEngine().isActive()) {
                    this.sendScheduler.post(false);
                }
            }
        } catch (Throwable e) {
            // Lets checked exceptions such as IOException escape unchanged without being declared.
            throw TrackStatLogger.<RuntimeException>sneakyThrow(e);
        }
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked, so the throwable passes through as it is. The return type lets
        // callers write throw.
        throw (T) thrown;
    }
}
