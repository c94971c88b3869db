/*
 * Buffers serialized events in memory and appends them to size-capped log files under root/table.
 * Later it uploads each closed file with an HTTP POST as a JSON array and deletes it. addEvent
 * queues an event and asks a repeating task to flush, and flushEvents writes the queued events and
 * rotates to a new file when the next event would exceed the cap. sendPendingFiles first rotates
 * away from a non-empty current file, then sends every other file in the directory. Files with the
 * "_2" suffix hold only events joined by separators, and the brackets are added when sending.
 * Other files are closed on disk before sending.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.io.FilesKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;
import kotlin.Unit;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.List;

public final class EventBatchWriter {
    public static final Companion Companion = new Companion(null);
    private static final byte[] footerBytes;
    private static final int maxEventBytes;
    private static final int maxFileSize;
    private static final byte[] separatorBytes;
    private static final byte[] headerBytes;
    private final String tableName;
    /**
     * Directory root/table. It is created on demand by createLogFile.
     */
    private File logDirectory;
    /**
     * Events waiting to be written. The list reference is swapped and modified only while holding
     * lock, so addEvent can queue events while a flush writes the previous batch.
     */
    private ArrayList<byte[]> pendingEvents;
    /**
     * Guards pendingEvents. It is separate from the object monitor that flushEvents and
     * ensureCurrentFile hold.
     */
    private final Object lock;
    /**
     * Runs scheduledFlush. Scheduled flushes therefore report write failures to the crash
     * reporter.
     */
    private final RepeatingTask flushScheduler;
    /**
     * File that new events are appended to. It is null when the log directory could not be
     * created.
     */
    private File currentFile;

    static {
        Charset charset = Charsets.UTF_8;
        byte[] footer = "\n]".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(footer, "this as java.lang.String).getBytes(charset)");
        footerBytes = footer;
        // 30720 minus the 2-byte footer gives 30718, so a file can still be closed with "\n]"
        // without passing 30720 bytes.
        maxFileSize = 30720 - footerBytes.length;
        byte[] separator = ",\n".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(separator, "this as java.lang.String).getBytes(charset)");
        separatorBytes = separator;
        byte[] header = "[\n".getBytes(charset);
        Intrinsics.checkNotNullExpressionValue(header, "this as java.lang.String).getBytes(charset)");
        headerBytes = header;
        // 30718 minus the 2-byte header gives 30716. An event of this size always fits into an
        // empty file, so a flush can always make progress on a fresh file.
        maxEventBytes = maxFileSize - headerBytes.length;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }

        /**
         * Exposes the largest accepted event, 30716 bytes, which addEvent checks against.
         */
        public final int getMaxEventSize() {
            return EventBatchWriter.maxEventSize();
        }
    }

    public EventBatchWriter(File root, String table) {
        Intrinsics.checkNotNullParameter(root, "root");
        Intrinsics.checkNotNullParameter(table, "table");
        this.tableName = table;
        this.logDirectory = new File(root, table);
        this.pendingEvents = new ArrayList<>(256);
        this.lock = new Object();
        this.flushScheduler = new RepeatingTask(10000, PriorityExecutors.scheduledExecutor, () -> scheduledFlush(this));
        // May leave currentFile null, in which case flushEvents writes nothing and keeps events
        // queued.
        this.currentFile = createLogFile();
    }

    public static final int maxEventSize() {
        return maxEventBytes;
    }

    /**
     * Replaces the current file unless it exists and holds fewer than 2 bytes. An empty file is
     * reused, while any file that already holds an event is closed off by switching to a new one.
     * Synchronized with flushEvents, so a rotation never happens in the middle of a write.
     */
    private final synchronized void ensureCurrentFile() {
        File file = this.currentFile;
        boolean stillEmpty = false;
        if (file != null) {
            if (file.length() < ((long) separatorBytes.length)) {
                stillEmpty = true;
            }
            // a file that holds no event yet stays in use
            if (stillEmpty) {
                return;
            }
        }
        this.currentFile = createLogFile();
    }

    /**
     * Sends a file in the older format, which already starts with the header and ends each event
     * with a separator. Files shorter than header plus separator (4 bytes) are deleted without
     * sending.
     */
    private final void sendFile(File file) throws IOException, DataSourceException2 {
        boolean keepFile = false;
        try {
            if (file.length() >= ((long) (headerBytes.length + separatorBytes.length))) {
                RandomAccessFile randomAccessFile = new RandomAccessFile(file, "rw");
                try {
                    // the trailing separator is overwritten with the closing bracket
                    randomAccessFile.seek(randomAccessFile.length() - ((long) separatorBytes.length));
                    randomAccessFile.write(footerBytes);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(randomAccessFile, th);
                    throw th;
                }
                CloseableKt.closeFinally(randomAccessFile, null);
                // The whole file, now a complete JSON array, is streamed as the POST body with the
                // device, app and client version headers.
                FileInputStream fileInputStream = new FileInputStream(file);
                try {
                    Logger2.logStatistic(Downloader.request(App2.getDebugApiSet().clickstatUri + this.tableName).setProtocol(Downloader.HttpMethod.POST).message("application/json").addHeader("X-From", App2.getAppVersion().getDeviceId()).addHeader("X-App-Id", App2.getAppVersion().getAppId()).addHeader("X-Client-Version", "10315").removeHeader(null).readResponse(fileInputStream).readBody());
                } catch (Throwable th) {
                    CloseableKt.closeFinally(fileInputStream, th);
                    throw th;
                }
                CloseableKt.closeFinally(fileInputStream, null);
            }
        } catch (IOException e) {
            keepFile = true;
            throw e;
        } finally {
            // The file is deleted unless sending fails with an I/O error.
            if (!keepFile) {
                file.delete();
            }
        }
    }

    private static final void scheduledFlush(EventBatchWriter eventBatchWriter) {
        flush$default(eventBatchWriter, false, 1, null);
    }

    /**
     * Bit 1 of mask selects the default, reportCrash = true. scheduledFlush passes mask 1, so its
     * failures are always reported.
     */
    public static void flush$default(EventBatchWriter eventBatchWriter, boolean reportCrash, int mask, Object obj) {
        if ((mask & 1) != 0) {
            reportCrash = true;
        }
        eventBatchWriter.flushEvents(reportCrash);
    }

    /**
     * Names the file from a fresh uniqueId with the "_2" suffix that marks the bracket-less
     * format. Returns null if root/table neither exists nor can be created.
     */
    private final File createLogFile() {
        if (this.logDirectory.exists() || this.logDirectory.mkdirs()) {
            File file = new File(this.logDirectory, App2.getAppVersion().uniqueId() + "_2.log");
            // A name collision is reported on the main thread and the method retries with another
            // uniqueId value, recursing until an unused name comes up.
            if (file.exists()) {
                Exception exception = new Exception("Log file already exists", new Exception(file.getAbsolutePath()));
                PriorityExecutors.mainHandler.post(() -> reportDuplicateFile(exception));
                return createLogFile();
            }
            Logger2.logStatisticsFormat("Start new file %s", file.getAbsolutePath());
            return file;
        }
        return null;
    }

    private static final void reportDuplicateFile(Exception e) {
        Intrinsics.checkNotNullParameter(e, "$exception");
        CrashReporter.INSTANCE.recordCrash(e);
    }

    /**
     * Uploads every file in the directory except the current one. Returns false when an I/O
     * failure happens and the server check says it is unavailable, or when an unexpected error
     * escapes. Returns true otherwise, including when the directory cannot be listed.
     */
    public final boolean sendPendingFiles() {
        try {
            // Rotates first, so events already written to the current file become a closed file
            // that this loop can send, while new events go to the fresh file.
            ensureCurrentFile();
            File[] listFiles = this.logDirectory.listFiles();
            if (listFiles == null) {
                return true;
            }
            for (File file : listFiles) {
                String name = file.getName();
                File current = this.currentFile;
                // Compares by name to skip the file still open for appending.
                if (!Intrinsics.areEqual(name, current != null ? current.getName() : null)) {
                    String absolutePath = file.getAbsolutePath();
                    Logger2.logStatisticsFormat("Sending %s", absolutePath);
                    try {
                        Intrinsics.checkNotNullExpressionValue(file, "f");
                        // Splits the name without its extension on '_'. For example, "abc_2.log"
                        // gives ["abc", "2"].
                        List parts = StringsKt.split(FilesKt.getNameWithoutExtension(file), new char[]{'_'}, false, 0);
                        // Only recorded. A name without '_' then makes get(1) throw, which the
                        // general handler below catches, and the file is deleted.
                        if (parts.size() != 2) {
                            CrashReporter.INSTANCE.recordCrash(new Exception("Wrong file name", new Exception(absolutePath)));
                        }
                        if (!Intrinsics.areEqual(parts.get(1), "2")) {
                            // files of the older format are closed and sent by sendFile, which also deletes them
                            sendFile(file);
                            continue;
                        }
                        // Builds the body in memory as header + content + footer, turning
                        // "e1,\ne2" into "[\ne1,\ne2\n]" without changing the file.
                        byte[] content = FilesKt.readBytes(file);
                        byte[] payload = new byte[content.length + headerBytes.length + footerBytes.length];
                        byte[] header = headerBytes;
                        System.arraycopy(header, 0, payload, 0, header.length);
                        System.arraycopy(content, 0, payload, headerBytes.length, content.length);
                        byte[] footer = footerBytes;
                        System.arraycopy(footer, 0, payload, headerBytes.length + content.length, footer.length);
                        ByteArrayInputStream byteArrayInputStream = new ByteArrayInputStream(payload);
                        if (payload.length == byteArrayInputStream.available()) {
                            Logger2.logStatistic(Downloader.request(App2.getDebugApiSet().clickstatUri + this.tableName).setProtocol(Downloader.HttpMethod.POST).message("application/json").addHeader("X-From", App2.getAppVersion().getDeviceId()).addHeader("X-App-Id", App2.getAppVersion().getAppId()).addHeader("X-Client-Version", "10315").removeHeader(null).readResponse(byteArrayInputStream).readBody());
                            Logger2.logStatisticsFormat("Sending success %s", absolutePath);
                        } else {
                            throw new Exception("bytes.size != stream.available()");
                        }
                    } catch (IOException e) {
                        Logger2.logStatisticsFormat("Sending failed %s", absolutePath);
                        e.printStackTrace();
                        // the file is kept for a later attempt
                        if (ServerAvailability.INSTANCE.checkAvailability()) {
                            // Goes on to the next file when the server is reachable. Otherwise the
                            // whole pass stops and returns false.
                            continue;
                        }
                        return false;
                    } catch (Exception exception) {
                        Logger2.logStatisticsFormat("Sending failed %s", absolutePath);
                        exception.printStackTrace();
                    }
                    // Reached after a successful send or a non-I/O failure.
                    file.delete();
                }
            }
            return true;
        } catch (Exception exception) {
            CrashReporter.INSTANCE.recordCrash(exception);
            return false;
        }
    }

    /**
     * Writes all queued events to the current file, moving to new files as each fills. Holding the
     * object monitor keeps it exclusive with ensureCurrentFile. Does nothing when the queue is
     * empty or no current file exists. A failure is recorded only when reportCrash is true.
     */
    public final synchronized void flushEvents(boolean reportCrash) {
        ArrayList<byte[]> arrayList = this.pendingEvents;
        if (!arrayList.isEmpty()) {
            File file = this.currentFile;
            if (file != null) {
                try {
                    // The batch is taken by swapping in a new list, so events added during the
                    // write land in the new list.
                    synchronized (this.lock) {
                        this.pendingEvents = new ArrayList<>(arrayList.size() + 5);
                        Unit unit = Unit.INSTANCE;
                    }
                    Logger2.logStatisticsFormat("Flush %d events to %s", Integer.valueOf(arrayList.size()), this.tableName);
                    // Tracks the file size in memory so that the cap check does not query the file
                    // for each event.
                    long length = file.length();
                    int i = 0;
                    while (i < arrayList.size()) {
                        // Reopened in append mode on each pass, because after a rotation the
                        // remaining events go to a different file.
                        FileOutputStream fileOutputStream = new FileOutputStream(file, true);
                        boolean fileFull = false;
                        try {
                            BufferedOutputStream bufferedOutputStream = new BufferedOutputStream(fileOutputStream);
                            try {
                                while (true) {
                                    if (i >= arrayList.size()) {
                                        break;
                                    }
                                    Object obj = arrayList.get(i);
                                    Intrinsics.checkNotNullExpressionValue(obj, "buf[i]");
                                    byte[] event = (byte[]) obj;
                                    // A separator counts only when the file is not empty. For
                                    // example, at length 30000 an event of 717 bytes needs 30000 +
                                    // 2 + 717 = 30719 bytes, which is over 30718, so the file is
                                    // full.
                                    if (((long) event.length) + length + (length > 0 ? (long) separatorBytes.length : 0L) > ((long) maxFileSize)) {
                                        fileFull = true;
                                        break;
                                    }
                                    // Events are joined with ",\n" and have no trailing separator,
                                    // matching the "_2" format that is bracketed when sending.
                                    if (length > 0) {
                                        byte[] separator = separatorBytes;
                                        bufferedOutputStream.write(separator);
                                        length += (long) separator.length;
                                    }
                                    bufferedOutputStream.write(event);
                                    length += (long) event.length;
                                    i++;
                                }
                                // Forces the bytes to the device before the stream is closed, so a
                                // written batch survives a crash.
                                bufferedOutputStream.flush();
                                fileOutputStream.getFD().sync();
                                Unit unit2 = Unit.INSTANCE;
                            } catch (Throwable th) {
                                CloseableKt.closeFinally(bufferedOutputStream, th);
                                throw th;
                            }
                            CloseableKt.closeFinally(bufferedOutputStream, null);
                        } catch (Throwable th) {
                            CloseableKt.closeFinally(fileOutputStream, th);
                            throw th;
                        }
                        CloseableKt.closeFinally(fileOutputStream, null);
                        // the remaining events go to a new file
                        if (fileFull) {
                            // The full file holds data, so ensureCurrentFile always creates a new
                            // one here.
                            ensureCurrentFile();
                            File nextFile = this.currentFile;
                            // Without a new file, events from index i on are not written and are
                            // put back at the front of the pending list.
                            if (nextFile == null) {
                                synchronized (this.lock) {
                                    this.pendingEvents.addAll(0, arrayList.subList(i, arrayList.size()));
                                }
                                return;
                            }
                            // The new file starts empty, so the next event is written without a
                            // leading separator.
                            length = 0;
                            file = nextFile;
                        }
                    }
                } catch (Exception e) {
                    // If writing fails, the error is recorded only when the caller asked for it.
                    if (reportCrash) {
                        CrashReporter.INSTANCE.recordCrash(e);
                    }
                }
            }
        }
    }

    /**
     * Queues one serialized event and asks the flush task to run. Events over 30716 bytes are
     * dropped, and a crash report carries the action, cut to 100 characters.
     */
    public final void addEvent(byte[] eventData, String action) {
        Intrinsics.checkNotNullParameter(eventData, "eventData");
        int length = eventData.length;
        int i = maxEventBytes;
        if (length > i) {
            if (!(action == null || action.length() <= 100)) {
                String substring = action.substring(0, 100);
                Intrinsics.checkNotNullExpressionValue(substring, "this as java.lang.String\u2026ing(startIndex, endIndex)");
                action = substring;
            }
            CrashReporter.INSTANCE.recordCrash(new Exception("Too large event: " + action));
            return;
        }
        Logger2.logStatisticsFormat("%s %s", this.tableName, action);
        // Uses lock rather than the object monitor, so queuing does not wait for a flush that is
        // writing to disk.
        synchronized (this.lock) {
            this.pendingEvents.add(eventData);
        }
        this.flushScheduler.post(false);
    }
}
