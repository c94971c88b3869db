/*
 * Packs every regular file under the configured files directory into an archive, deletes the other
 * top-level entries of that directory, and reports the outcome. startCleanup queues runCleanup on
 * the file manager's executor. runCleanup calls archive before removeOtherFiles, because deleting
 * first would leave nothing to pack. The archive path is fixed once from the settings and is
 * shared by archiving, by the filter that spares the archive from deletion, and by the callback.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class ArchiveCleaner {
    private final File archivePath;
    private final ArchiveCallback callback;
    private final FileSettings settings;
    private final FileManager fileManager;

    public ArchiveCleaner(FileSettings settings, FileManager fileManager, ArchiveCallback callback) {
        Intrinsics.checkNotNullParameter(settings, "settings");
        Intrinsics.checkNotNullParameter(fileManager, "fileManager");
        Intrinsics.checkNotNullParameter(callback, "callback");
        this.settings = settings;
        this.fileManager = fileManager;
        this.callback = callback;

        // Resolved once here, so a later change to the settings does not move the archive for this
        // instance.
        this.archivePath = FileSettings.companion.getArchiveFile(this.settings);
    }

    private static final void runCleanup(ArchiveCleaner archiveCleaner) {
        Intrinsics.checkNotNullParameter(archiveCleaner, "this$0");
        String archiveName = archiveCleaner.archivePath.toString();
        Intrinsics.checkNotNullExpressionValue(archiveName, "archivePath.toString()");
        // The archive result is only reported; removal runs whether or not writing the archive
        // succeeded.
        boolean isSuccessful = archiveCleaner.archive(archiveName);
        archiveCleaner.removeOtherFiles();
        archiveCleaner.callback.onComplete(archiveName, isSuccessful);
    }

    private final boolean archive(String archiveName) {
        this.fileManager.preparePath(archiveName);
        // The walk starts from the files directory alone and returns a flat list of regular files
        // in walk order.
        List<File> files = listFilesRecursive(CollectionsKt.listOf(new File[]{FileSettings.companion.getFilesDir(this.settings)}));
        this.fileManager.prepareArchive(this.archivePath);
        return this.fileManager.writeArchive(this.settings.getArchiveOptions(), files, this.archivePath);
    }

    // collects all regular files, descending into directories
    private final List<File> listFilesRecursive(List<? extends File> files) {
        ArrayList resultList = new ArrayList();
        for (File file : files) {
            // Missing entries are skipped, so a files directory that doesn't exist yields an empty
            // list.
            if (file.exists()) {
                if (file.isDirectory()) {
                    List nestedFiles = CollectionsKt.emptyList();
                    File[] childFiles = file.listFiles();

                    // listFiles returns null when a directory can't be listed; that directory then
                    // contributes nothing.
                    if (childFiles != null) {
                        Intrinsics.checkNotNullExpressionValue(childFiles, "listFiles()");
                        List childList = ArraysKt.toList(childFiles);

                        nestedFiles = childList != null ? childList : CollectionsKt.emptyList();
                    }
                    resultList.addAll(this.listFilesRecursive(nestedFiles));
                } else {
                    // Listing has a side effect: each collected file has its executable permission
                    // cleared.
                    file.setExecutable(false);
                    resultList.add(file);
                }
            }
        }
        return resultList;
    }

    public final void removeOtherFiles() {
        Iterable otherFiles;
        // Only the top level is listed, and each entry, whether file or directory, is handed to
        // fileManager.delete.
        File[] files = FileSettings.companion.getFilesDir(this.settings).listFiles();
        if (files != null) {
            Collection kept = new ArrayList();
            for (File file : files) {
                // File.equals compares pathnames, so the archive is spared only when archivePath
                // uses the same path form as the listed entry.
                if (!Intrinsics.areEqual(file, this.archivePath)) {
                    kept.add(file);
                }
            }
            otherFiles = CollectionsKt.toList(kept);
            if (otherFiles == null) {
                otherFiles = CollectionsKt.emptyList();
            }
        } else {
            otherFiles = CollectionsKt.emptyList();
        }
        for (File file : (Iterable<File>) otherFiles) {
            this.fileManager.delete(file);
        }
    }

    /**
     * Receives the archive path string and whether writeArchive reported success.
     */
    public interface ArchiveCallback {
        void onComplete(String str, boolean z);
    }

    public final void startCleanup() {
        ArchiveCleaner archiveCleaner = this;
        // The whole archive-then-delete sequence runs as one task, so the callback always fires
        // after removal, on that executor.
        this.fileManager.getExecutor().execute(() -> ArchiveCleaner.runCleanup(archiveCleaner));
    }
}
