/*
 * Chooses and manages the directory where music files are stored, persisted in the profile
 * settings. getMusicStorageDir returns the saved directory or picks and saves a default one, and
 * getOrCreateDir moves to another external music directory through pickStorageDir when the current
 * one lacks space or cannot hold the subdirectory. The filter and free-space function objects
 * decide which directories qualify and which wins. The class also builds track file names and
 * deletes files along with any parents left empty.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.io.CloseableKt;
import kotlin.sequences.SequencesKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.os.Environment;

import java.io.File;

public final class MusicStorage {
    public static final MusicStorage INSTANCE = new MusicStorage();
    /**
     * Cache subdirectory created once at class load.
     */
    private static final File tempDir;

    private MusicStorage() {}

    /**
     * Picks the emulated or removable non-current directory with most free space, or, when none
     * qualifies or it is too small, the non-current directory with most space whatever its size.
     * The winner is saved as music storage and the subdirectory is created in it; if that fails
     * its slot is nulled and the search repeats. Each retry removes one entry, so the recursion
     * ends once every slot is null or filtered out.
     */
    private final File pickStorageDir(File[] storageDirs, String relativePath, long freeSpaceRequired) {
        File maxBy = SequencesKt.maxByOrNull(SequencesKt.filter(SequencesKt.filterNotNull(ArraysKt.asSequence(storageDirs)), EmulatedOrRemovableFilter.INSTANCE), FreeSpaceMapper.INSTANCE);
        // The fallback does not compare against freeSpaceRequired, so a smaller directory can
        // still be chosen.
        if (maxBy == null || maxBy.getFreeSpace() < freeSpaceRequired) {
            maxBy = SequencesKt.maxByOrNull(SequencesKt.filter(SequencesKt.filterNotNull(ArraysKt.asSequence(storageDirs)), NonCurrentDirFilter.INSTANCE), FreeSpaceMapper3.INSTANCE);
            if (maxBy == null) {
                return null;
            }
        }
        // Clearing the chosen slot keeps recursive calls from choosing the same directory again.
        storageDirs[ArraysKt.indexOf(storageDirs, maxBy)] = null;
        // The setting is written while an editor from edit() is open, and the editor is closed
        // afterwards even when the write throws.
        VersionedStore.Editor editor = App2.getProfileVersion().edit();
        try {
            App2.getProfileVersion().getSettings().setMusicStorage(maxBy);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable e) {
            try {
                throw e;
            } finally {
                CloseableKt.closeFinally(editor, e);
            }
        }
        CloseableKt.closeFinally(editor, null);
        // Built from getMusicStorageDir, which now returns the directory just saved.
        File file = new File(getMusicStorageDir(), relativePath);
        if (file.mkdirs()) {
            return file;
        }
        if (file.exists()) {
            return file;
        }
        return pickStorageDir(storageDirs, relativePath, freeSpaceRequired);
    }

    /**
     * The track id and extension are appended after the truncated name. Example: for extension
     * "mp3" the name limit is 107 - 3 - 1 = 103, and track 42 yields the truncated name followed
     * by "_42.mp3".
     */
    public final String buildTrackFileName(String trackName, long trackId, String extension) {
        Intrinsics.checkNotNullParameter(trackName, "trackName");
        Intrinsics.checkNotNullParameter(extension, "ext");
        int length = 107 - extension.length() - 1;
        return FileUtils2.INSTANCE.truncate(trackName, length, "") + "_" + trackId + "." + extension;
    }

    public final File getMusicStorageDir() {
        File musicStorage = App2.getProfileVersion().getSettings().getMusicStorage();
        // When nothing is stored, the default is computed and saved, so later calls read it from
        // settings.
        if (musicStorage == null || musicStorage.getPath() == null) {
            musicStorage = findDefaultStorage();
            App2.getProfileVersion().getSettings().setMusicStorage(musicStorage);
        }
        return musicStorage;
    }

    public final File getTempDir() {
        return tempDir;
    }

    public final void deleteByPath(String path) {
        if (path != null) {
            deleteWithEmptyParents(new File(path));
        }
    }

    /**
     * Deletes the file, then walks up removing each parent while it is empty. The walk stops at
     * the first parent that has entries, cannot be listed, or is the filesystem root, or when
     * deleting it fails. Failures that leave a file or an empty directory behind are recorded with
     * CrashReporter, not thrown.
     */
    public final void deleteWithEmptyParents(File file) {
        Intrinsics.checkNotNullParameter(file, "f");
        // A failed delete is only recorded when the file still exists, so a path that was already
        // gone is not reported.
        if (!file.delete() && file.exists()) {
            CrashReporter.INSTANCE.recordCrash(new FileOperationException(FileOperationException.Operation.DELETE, file));
        }
        // Walk up the tree, removing parent directories while they are empty
        do {
            file = file.getParentFile();
            if (file == null) {
                return;
            }
            String[] list = file.list();
            if (list == null || list.length != 0) {
                return;
            }
        } while (file.delete());
        // Reached only when deleting an empty parent failed; it is reported if it still exists and
        // is still empty.
        if (file.exists()) {
            String[] list2 = file.list();
            if (list2 != null && list2.length == 0) {
                CrashReporter.INSTANCE.recordCrash(new FileOperationException(FileOperationException.Operation.DELETE, file));
            }
        }
    }

    /**
     * Stays in the current storage when it has at least minFreeSpace and the subdirectory exists
     * or can be created. Otherwise another external music directory is picked and saved. The free
     * space is checked first, so an existing subdirectory on a full volume still causes a move.
     * Throws a MKDIR FileOperationException naming the original path when no directory works.
     */
    public final File getOrCreateDir(String relativePath, long minFreeSpace) throws FileOperationException {
        Intrinsics.checkNotNullParameter(relativePath, "relativePath");
        File directory = new File(getMusicStorageDir(), relativePath);
        if (getMusicStorageDir().getFreeSpace() >= minFreeSpace) {
            if (directory.exists()) {
                return directory;
            }
            if (directory.mkdirs()) {
                return directory;
            }
        }
        File[] externalFilesDirs = App2.getApp().getExternalFilesDirs(Environment.DIRECTORY_MUSIC);
        if (externalFilesDirs == null) {
            throw new FileOperationException(FileOperationException.Operation.MKDIR, directory);
        }
        File pickStorageDir = pickStorageDir(externalFilesDirs, relativePath, minFreeSpace);
        if (pickStorageDir == null) {
            throw new FileOperationException(FileOperationException.Operation.MKDIR, directory);
        }
        return pickStorageDir;
    }

    /**
     * Takes the only external music directory when there is exactly one, else the removable one
     * with most free space, else any with most free space, and finally a Music folder under the
     * app's internal files directory.
     */
    public final File findDefaultStorage() {
        File[] externalFilesDirs = App2.getApp().getExternalFilesDirs(Environment.DIRECTORY_MUSIC);
        if (externalFilesDirs.length == 1 && externalFilesDirs[0] != null) {
            File file = externalFilesDirs[0];
            Intrinsics.checkNotNullExpressionValue(file, "dirs[0]");
            return file;
        }
        Intrinsics.checkNotNullExpressionValue(externalFilesDirs, "dirs");
        File maxBy = SequencesKt.maxByOrNull(SequencesKt.filter(SequencesKt.filterNotNull(ArraysKt.asSequence(externalFilesDirs)), RemovableStorageFilter.INSTANCE), FreeSpaceMapper4.INSTANCE);
        if (maxBy != null) {
            return maxBy;
        }
        File maxBy2 = SequencesKt.maxByOrNull(SequencesKt.filterNotNull(ArraysKt.asSequence(externalFilesDirs)), FreeSpaceMapper2.INSTANCE);
        if (maxBy2 != null) {
            return maxBy2;
        }
        return new File(App2.getApp().getFilesDir(), Environment.DIRECTORY_MUSIC);
    }

    static {
        // Failure to create the temp directory is logged, not thrown, so class loading still
        // completes.
        File file = new File(App2.getApp().getCacheDir(), "temp");
        tempDir = file;
        if (!file.exists() && !file.mkdirs()) {
            CrashReporter.INSTANCE.logException(new FileOperationException(FileOperationException.Operation.MKDIR, file), true);
        }
    }
}
