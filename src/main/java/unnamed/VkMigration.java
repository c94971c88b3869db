/*
 * Moves music files left by an earlier app into this app's library, then wipes that app's leftover
 * data. startMigration marks the profile's file migration as started and runs a thread that calls
 * migrateTracks in rounds until one round needs no retry, then calls finishMigration. Each round
 * reads the stored user's SavedTrack rows and finds each file in the secret directories. It passes
 * each file to migrateSingleTrack, which maps the id through the music API and has saveTrack copy
 * it through copyWithProgress into a new file and database row. Counters for the final report live
 * in the profile's file migration state.
 */
package unnamed;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.io.CloseableKt;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;
import android.os.Environment;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.ConnectException;
import java.net.UnknownHostException;
import java.nio.file.Files;
import java.nio.file.attribute.BasicFileAttributes;
import java.util.ArrayList;
import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import javax.crypto.Cipher;
import javax.crypto.CipherOutputStream;
import javax.net.ssl.SSLHandshakeException;

import androidx.core.content.ContextCompat;
import kotlin.collections.ArraysKt;
import kotlin.collections.SetsKt;
import kotlin.concurrent.ThreadsKt;
import kotlin.io.FileWalkDirection;
import kotlin.io.FilesKt;
import kotlin.sequences.SequencesKt;
import kotlin.text.StringsKt;
import retrofit2.Call;
import retrofit2.Response;
import ru.pelraro.moosic.App;
import ru.pelraro.moosic.api.model.GsonAbsPlaylist;
import ru.pelraro.moosic.api.model.GsonArtist;
import ru.pelraro.moosic.api.model.GsonTrack;
import ru.pelraro.moosic.api.model.GsonTracksData;
import ru.pelraro.moosic.api.model.GsonTracksMappingResponse;
import ru.pelraro.moosic.api.model.GsonTracksResponse;
import ru.pelraro.moosic.api.model.GsonVkTrackMapping;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.model.types.profile.FilesMigration;
import ru.pelraro.moosic.model.types.profile.Profile;
import ru.pelraro.moosic.service.BodyIsNullException;
import ru.pelraro.moosic.service.migration.BoomTrackInfo;

public final class VkMigration {
    /**
     * Single shared instance; the lambdas and the static wrappers call its methods.
     */
    public static final VkMigration instance = new VkMigration();
    /**
     * Pause between rounds: 172800000 ms / 3600000 ms per hour = 48 hours.
     */
    private static final long retryInterval = (long) 172800000;
    /**
     * Lets startMigration start only one migration thread per process; nothing in this class sets
     * it back to false, so later calls return at once.
     */
    private static final AtomicBoolean running = new AtomicBoolean();
    /**
     * Opens the preferences file named packageName + "_preferences", the name Android uses for
     * default preferences, in private mode; it is opened on first use and reused.
     */
    private static final Lazy vkMusicPrefsHolder = LazyKt.lazy(() -> App2.getApp().getSharedPreferences(App2.getApp().getPackageName() + "_preferences", Context.MODE_PRIVATE));
    /**
     * Migration counts as enabled when the old preferences hold a "USER" entry. The value is
     * computed on first use and kept for the life of the process, so the clearing in
     * finishMigration does not change it before a restart.
     */
    private static final Lazy migrationEnabledHolder = LazyKt.lazy(() -> instance.getVkMusicPrefs().contains("USER"));
    /**
     * Network of the stored user, parsed from the "USER" JSON, or null when there is no such
     * entry; it is also cached for the process.
     */
    private static final Lazy userTypeHolder = LazyKt.lazy(() -> {
        String user = instance.getVkMusicPrefs().getString("USER", null);
        return user == null ? null : App2.getGson().fromJson(user, VkUser.class).getNetwork();
    });

    private VkMigration() {
    }

    /**
     * Called from applyTheme through the main handler.
     */
    private static final void applyDarkTheme(boolean $dark) {
        App2.getApp().getThemeWrapper().applyDarkModeIfNeeded($dark);
    }

    /**
     * checkNotNullExpressionValue throws if the holder ever yields null.
     */
    public final SharedPreferences getVkMusicPrefs() {
        Object value = vkMusicPrefsHolder.getValue();
        Intrinsics.checkNotNullExpressionValue(value, "<get-vkMusicPrefs>(...)");
        return (SharedPreferences) value;
    }

    public final boolean isMigrationEnabled() {
        return ((Boolean) migrationEnabledHolder.getValue()).booleanValue();
    }

    public final AtomicBoolean getRunning() {
        return running;
    }

    /**
     * Does nothing when migration is disabled or a thread was already started in this process.
     */
    public final void startMigration() {
        if (!isMigrationEnabled()) {
            return;
        }
        if (running.compareAndSet(false, true)) {
            App app = App2.getApp();
            Profile.V6 profile = App2.getProfileVersion();
            MusicDatabase musicDatabase = App2.getDatabase();
            TrackEncryptor encryptor = new TrackEncryptor();
            // The start flag and start time are written only once, so a restart keeps the first
            // start time and the duration logged by finishMigration counts from it.
            if (!profile.getMigration().getFiles().getInProgress()) {
                // Changes are made while the editor is open; it is closed after them, also when a
                // change throws, and the throwable is then rethrown.
                VersionedStore.Editor edit = profile.edit();
                try {
                    profile.getMigration().getFiles().setInProgress(true);
                    profile.getMigration().getFiles().setMigrationStart(App2.getTimeSource().currentTimeMillis());
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(edit, th);
                    throw th;
                }
                CloseableKt.closeFinally(edit, null);
            }
            // Fires the content sync event so listeners can pick up the in-progress state.
            App2.getDataManager().getContentSyncEvent().invoke(Unit.INSTANCE);
            // Runs rounds until one finishes every file, waiting retryInterval between them.
            ThreadsKt.thread(true, false, null, null, -1, () -> {
                try {
                    // migrate returns true only when a round leaves nothing to retry; only then
                    // does the loop end and finish run.
                    while (!migrate(instance, app, profile, musicDatabase, encryptor)) {
                        Thread.sleep(retryInterval);
                    }
                    finish(instance, app, profile, musicDatabase);
                } catch (InterruptedException e) {
                    CrashReporter.INSTANCE.recordCrash(e);
                }
                return Unit.INSTANCE;
            });
        }
    }

    /**
     * Applies the old app's dark theme choice only while migration is enabled and this app's own
     * theme setting is still empty; DARK_THEME defaults to false.
     */
    public final void applyTheme() {
        if (isMigrationEnabled() && App2.getProfileVersion().getSettings().getAppTheme().length() <= 0) {
            boolean finalDark = getVkMusicPrefs().getBoolean("DARK_THEME", false);
            // Posted to mainHandler so the theme call runs on that handler's thread; the value is
            // held in a final local for the lambda.
            PriorityExecutors.mainHandler.post(() -> applyDarkTheme(finalDark));
        }
    }

    public final VkUser.Network getUserType() {
        return (VkUser.Network) userTypeHolder.getValue();
    }

    /**
     * Static entry used by the migration thread; delegates to migrateTracks with the same
     * arguments and returns its result.
     */
    public static final boolean migrate(VkMigration $this, Context context, Profile.V6 profile, MusicDatabase musicDatabase, TrackEncryptor encryptor) throws InterruptedException {
        return $this.migrateTracks(context, profile, musicDatabase, encryptor);
    }

    /**
     * Static entry used by the thread after a round that needs no retry; delegates to
     * finishMigration.
     */
    public static final void finish(VkMigration $this, Context context, Profile.V6 profile, MusicDatabase musicDatabase) {
        $this.finishMigration(context, profile, musicDatabase);
    }

    /**
     * Returns true when the file is dealt with for good (saved, matched by fingerprint, or counted
     * as not found and deleted). It returns false when the server reports the mapping in progress,
     * so the file stays for a later round. A non-200 answer throws ApiException3, a missing body
     * throws BodyIsNullException, and an id mismatch throws a plain Exception; migrateTracks sorts
     * these.
     */
    private final boolean migrateSingleTrack(Profile.V6 profile, MusicDatabase musicDatabase, TrackEncryptor encryptor, String externalId, File jmp3, SecureKey secureKey) throws Exception {
        Call<GsonTracksMappingResponse> mappingApiCall;
        Set<String> tracksIds = SetsKt.setOf(externalId);
        VkUser.Network userType = getUserType();
        // With no stored user type the file is reported as handled and left untouched.
        if (userType == null) {
            return true;
        }
        // VK and OK users are mapped through separate endpoints; any other network is treated like
        // a missing type.
        switch (userType) {
            case VK:
                mappingApiCall = App2.getMusicApi().mapVkTracks(tracksIds, (Boolean) true);
                break;
            case OK:
                mappingApiCall = App2.getMusicApi().mapOkTracks(tracksIds, (Boolean) true);
                break;
            default:
                return true;
        }
        // execute runs the request on the calling thread, which here is the migration thread.
        Response<GsonTracksMappingResponse> response = mappingApiCall.execute();
        if (response.code() == 200) {
            GsonTracksMappingResponse body = response.body();
            if (body != null) {
                // Only one id is sent, so only the first mapping entry is read, and its id must
                // match the one asked for.
                GsonVkTrackMapping mapping = body.getData().getMapping()[0];
                if (Intrinsics.areEqual(mapping.getExtTrackId(), externalId)) {
                    switch (mapping.getStatus()) {
                        case ok:
                            // Success is counted after the switch, below.
                            saveTrack(musicDatabase, encryptor, mapping.getTrack(), jmp3, secureKey);
                            break;
                        case in_progress:
                            // Nothing is counted and the file stays, so migrateTracks marks the
                            // round for a retry.
                            return false;
                        case not_found:
                            // A fingerprint match saves the track and falls through to the success
                            // count; otherwise the track counts as not found.
                            if (findTrackByFingerprint(musicDatabase, encryptor, jmp3, secureKey)) {
                                break;
                            }
                            profile.getMigration().getFiles().setTracksNotFound(profile.getMigration().getFiles().getTracksNotFound() + 1);
                            // The file is deleted although nothing was saved from it; a failed
                            // delete is only reported.
                            if (!jmp3.delete()) {
                                CrashReporter.INSTANCE.recordCrash(new FileOperationException(FileOperationException.Operation.DELETE, jmp3));
                            }
                            return true;
                        default:
                            // Reached only for a status constant that the switch does not name.
                            throw new NoWhenBranchMatchedException();
                    }
                    profile.getMigration().getFiles().setTracksSuccess(profile.getMigration().getFiles().getTracksSuccess() + 1);
                    return true;
                }
                throw new Exception("Migration.WTF? " + mapping.getExtTrackId() + " != " + externalId);
            }
            throw new BodyIsNullException();
        } else {
            throw new ApiException3(response);
        }
    }

    /**
     * Runs once after the final round, in this order: storage is wiped, the old preferences are
     * cleared, analytics get the report, inProgress is set to false, and listeners are told.
     */
    private final void finishMigration(Context context, Profile.V6 profile, MusicDatabase musicDatabase) {
        cleanStorage(context);
        getVkMusicPrefs().edit().clear().apply();
        // Arguments are elapsed time since the first start, error rounds, total, successes, not
        // found and the rest. For example, total 10, success 7 and not found 2 give 10 - 7 - 2 = 1
        // track neither saved nor reported missing.
        App2.getAnalytics().logMigration(App2.getTimeSource().currentTimeMillis() - profile.getMigration().getFiles().getMigrationStart(), profile.getMigration().getFiles().getErrors(), profile.getMigration().getFiles().getTracksTotal(), profile.getMigration().getFiles().getTracksSuccess(), profile.getMigration().getFiles().getTracksNotFound(), (profile.getMigration().getFiles().getTracksTotal() - profile.getMigration().getFiles().getTracksSuccess()) - profile.getMigration().getFiles().getTracksNotFound());
        VersionedStore.Editor edit = profile.edit();
        Unit unit;
        try {
            profile.getMigration().getFiles().setInProgress(false);
            unit = Unit.INSTANCE;
        } catch (Throwable th) {
            CloseableKt.closeFinally(edit, th);
            throw th;
        }
        CloseableKt.closeFinally(edit, null);
        // Content sync and a full tracklist update tell listeners that the migration ended and the
        // library changed.
        App2.getDataManager().getContentSyncEvent().invoke(unit);
        App2.getDataManager().getAppServices().getTrackContentManager().getTracklistNotifier().invoke(Tracklist.UpdateReason.ALL.INSTANCE);
    }

    /**
     * Deletes the earlier app's leftovers from the app data directory. It removes top-level
     * entries not on the keep list, the files inside the secret directories and other users'
     * databases. It then empties the cache, files (except profile, config and logs), code cache
     * and no-backup directories, plus the directory from getDir("shared_prefs").
     */
    private final void cleanStorage(Context context) {
        File[] listFiles;
        File[] files;
        File cacheDir = context.getCacheDir();
        // The parent of the cache directory is the app's data directory; if it or its listing is
        // missing, an empty array skips the first loop.
        File parentFile = cacheDir != null ? cacheDir.getParentFile() : null;
        if (parentFile != null) {
            listFiles = parentFile.listFiles();
        } else {
            listFiles = null;
        }
        if (listFiles == null) {
            files = new File[0];
        } else {
            files = listFiles;
        }
        int i = 0;
        int length = files.length;
        while (i < length) {
            File f = files[i];
            i++;
            Intrinsics.checkNotNullExpressionValue(f, "f");
            String fileName = FilesKt.getNameWithoutExtension(f);
            // Names are compared without their extension, so an entry named databases.old is kept
            // like databases. Kept are the cache, files, code cache and no-backup directories
            // under their own names, plus databases, shared_prefs and lib-main.
            if (!(Intrinsics.areEqual((Object) fileName, (Object) context.getCacheDir().getName()) || Intrinsics.areEqual((Object) fileName, (Object) context.getFilesDir().getName()) || Intrinsics.areEqual((Object) fileName, (Object) context.getCodeCacheDir().getName()) || Intrinsics.areEqual((Object) fileName, (Object) context.getNoBackupFilesDir().getName()) || Intrinsics.areEqual((Object) fileName, (Object) "databases") || Intrinsics.areEqual((Object) fileName, (Object) "shared_prefs"))) {
                // A failed recursive delete is reported and the loop goes on to the next entry.
                if (!Intrinsics.areEqual((Object) fileName, (Object) "lib-main") && !FilesKt.deleteRecursively(f)) {
                    CrashReporter.INSTANCE.recordCrash(new FileOperationException(FileOperationException.Operation.DELETE, f));
                }
            }
        }
        // The files in the secret directories that exist; the directories themselves stay.
        for (File it : SequencesKt.asIterable(SequencesKt.filter(SequencesKt.flatMapIterable(SequencesKt.filter(ArraysKt.asSequence(getSecretDirs(context)), File::isDirectory), dir -> SequencesKt.asIterable(FilesKt.walk(dir, FileWalkDirection.TOP_DOWN))), File::isFile))) {
            Intrinsics.checkNotNullExpressionValue(it, "it");
            if (!it.delete()) {
                CrashReporter.INSTANCE.recordCrash(new FileOperationException(FileOperationException.Operation.DELETE, it));
            }
        }
        String[] databaseList = context.databaseList();
        Intrinsics.checkNotNullExpressionValue(databaseList, "context.databaseList()");
        int length2 = databaseList.length;
        int i2 = 0;
        while (i2 < length2) {
            String it2 = databaseList[i2];
            i2++;
            Intrinsics.checkNotNullExpressionValue(it2, "dbName");
            // Only the current user's database (its file name, with its -journal/-wal/-shm files) survives.
            if (!StringsKt.startsWith(it2, MusicDatabase.NAMES.dbFileName(App2.getAppVersion().getUid()), false)) {
                context.deleteDatabase(it2);
            }
        }
        File cacheDir2 = context.getCacheDir();
        Intrinsics.checkNotNullExpressionValue(cacheDir2, "context.cacheDir");
        // An empty keep list removes every child of the cache directory; the same holds below for
        // code cache, no-backup and the shared_prefs directory.
        deleteExcept(cacheDir2, new String[0]);
        File filesDir = context.getFilesDir();
        Intrinsics.checkNotNullExpressionValue(filesDir, "context.filesDir");
        // Matching is by suffix of the name without its extension, so profile.json, config.json and logs are kept.
        deleteExcept(filesDir, "profile", "config", "logs");
        File codeCacheDir = context.getCodeCacheDir();
        Intrinsics.checkNotNullExpressionValue(codeCacheDir, "context.codeCacheDir");
        deleteExcept(codeCacheDir, new String[0]);
        File noBackupFilesDir = context.getNoBackupFilesDir();
        Intrinsics.checkNotNullExpressionValue(noBackupFilesDir, "context.noBackupFilesDir");
        deleteExcept(noBackupFilesDir, new String[0]);
        File dir = context.getDir("shared_prefs", 0);
        Intrinsics.checkNotNullExpressionValue(dir, "context.getDir(\"shared_prefs\", 0)");
        deleteExcept(dir, new String[0]);
    }

    /**
     * Uses the creation time on API 26 and above; older releases give only the last-modified time.
     * readAttributes may throw IOException, which reaches migrateTracks.
     */
    private final long getCreationTime(File $this$creationTime) throws IOException {
        return Build.VERSION.SDK_INT >= 26 ? Files.readAttributes($this$creationTime.toPath(), BasicFileAttributes.class).creationTime().toMillis() : $this$creationTime.lastModified();
    }

    /**
     * Copies one old file into the library and records it as a downloaded track. The track DAO
     * save comes only after the bytes are written and the source is deleted, so a copy that throws
     * leaves no saved row.
     */
    private final void saveTrack(MusicDatabase musicDatabase, TrackEncryptor encryptor, GsonTrack gsonTrack, File jmp3, SecureKey secureKey) throws IOException, FileOperationException {
        File outputFile;
        // singleOrNull gives the artist only when there is exactly one; with none or several, the
        // display name is tried, then "Unknown artist".
        GsonArtist firstArtist = ArraysKt.singleOrNull(gsonTrack.getArtists());
        CharSequence artistName;
        if (firstArtist != null) {
            artistName = firstArtist.getName();
        } else {
            artistName = null;
        }
        if (artistName == null || artistName.length() == 0) {
            artistName = gsonTrack.getArtistDisplayName();
        }
        if (artistName == null || artistName.length() == 0) {
            artistName = "Unknown artist";
        }
        GsonAbsPlaylist album = gsonTrack.getAlbum();
        CharSequence albumName;
        if (album != null) {
            albumName = album.getName();
        } else {
            albumName = null;
        }
        if (albumName == null || albumName.length() == 0) {
            albumName = "Unknown album";
        }
        // The directory is uid/artist/album, each part run through sanitize with a length limit of
        // 255, 127 and 127 and its own fallback text.
        String relativePath = FileUtils2.INSTANCE.sanitize(App2.getAppVersion().getUid(), 255, "anonymous") + '/' + FileUtils2.INSTANCE.sanitize(artistName, 127, "Unknown Artist") + '/' + FileUtils2.INSTANCE.sanitize(albumName, 127, "Unknown Album");
        // Passed the source size plus 32 bytes as the space the new file needs.
        File directory = MusicStorage.INSTANCE.getOrCreateDir(relativePath, jmp3.length() + 32);
        MusicTrack addedTrack = new MusicTrack();
        // mergeTrack fills the new track from the API track before its name and id are used for
        // the file name.
        ContentMerger.instance.mergeTrack(musicDatabase, addedTrack, gsonTrack);
        if (App2.getAppVersion().getBehaviour().getDownload().getEncryptionEnabled()) {
            // Encrypted files use the "moosic" extension. The IV is made and stored on the track
            // before the cipher is built, so the saved row holds the IV used for the file.
            outputFile = new File(directory, MusicStorage.INSTANCE.buildTrackFileName(addedTrack.getName(), addedTrack.get_id(), "moosic"));
            // Clears any file left at that name by an earlier try.
            outputFile.delete();
            addedTrack.setEncryptionIV(encryptor.generateIv());
            addedTrack.setPath(outputFile.getCanonicalPath());
            byte[] encryptionIV = addedTrack.getEncryptionIV();
            Intrinsics.checkNotNull(encryptionIV);
            Cipher cipher = encryptor.createEncryptCipher(encryptionIV);
            try {
                CipherOutputStream output = new CipherOutputStream(new FileOutputStream(outputFile), cipher);
                try {
                    instance.copyWithProgress(jmp3, output, secureKey);
                    Unit unit = Unit.INSTANCE;
                } catch (Throwable th) {
                    CloseableKt.closeFinally(output, th);
                    throw th;
                }
                CloseableKt.closeFinally(output, null);
            } catch (Exception e) {
                throw new FileOperationException(FileOperationException.Operation.READ_WRITE, outputFile, e);
            }
        } else {
            // Unencrypted branch: plain "mp3" name, and write failures pass through unwrapped.
            outputFile = new File(directory, MusicStorage.INSTANCE.buildTrackFileName(addedTrack.getName(), addedTrack.get_id(), "mp3"));
            outputFile.delete();
            addedTrack.setPath(outputFile.getCanonicalPath());
            FileOutputStream output = new FileOutputStream(outputFile);
            try {
                instance.copyWithProgress(jmp3, output, secureKey);
                Unit unit2 = Unit.INSTANCE;
            } catch (Throwable th) {
                CloseableKt.closeFinally(output, th);
                throw th;
            }
            CloseableKt.closeFinally(output, null);
        }
        // Read before the source is deleted, so the track keeps the old file's age as its added
        // time.
        addedTrack.setAddedAt(getCreationTime(jmp3));
        // The source is removed only after a complete copy; a failed delete is reported but the
        // track is still saved.
        if (!jmp3.delete()) {
            CrashReporter.INSTANCE.recordCrash(new FileOperationException(FileOperationException.Operation.DELETE, jmp3));
        }
        // Marked SUCCESS so it counts as a finished download; listeners then get the single-track
        // change and a full tracklist update.
        addedTrack.setDownloadState(DownloadState.SUCCESS);
        musicDatabase.getTrackDao().save(addedTrack);
        App2.getDataManager().getAppServices().getTrackContentManager().notifyTrackChanged(addedTrack);
        App2.getDataManager().getAppServices().getTrackContentManager().getTracklistNotifier().invoke(Tracklist.UpdateReason.ALL.INSTANCE);
    }

    /**
     * Exposes the 48-hour pause between rounds.
     */
    public static final long getRetryInterval() {
        return retryInterval;
    }

    /**
     * Used when the mapping finds nothing. The file is passed through copyWithProgress into a
     * temporary "<name>_tmp.mp3" next to it, and the hash of that copy is looked up as a file id.
     * Returns true after saveTrack stores the first match and false when the answer has no tracks.
     */
    private final boolean findTrackByFingerprint(MusicDatabase musicDatabase, TrackEncryptor encryptor, File jmp3, SecureKey secureKey) throws IOException, FileOperationException {
        File tmpFile = new File(jmp3.getParent(), jmp3.getName() + "_tmp.mp3");
        FileOutputStream output = new FileOutputStream(tmpFile);
        try {
            instance.copyWithProgress(jmp3, output, secureKey);
            Unit unit = Unit.INSTANCE;
        } catch (Throwable th) {
            CloseableKt.closeFinally(output, th);
            throw th;
        }
        CloseableKt.closeFinally(output, null);
        // The temporary file exists only to be hashed and is removed right after; a failed delete
        // is only reported.
        String fingerprint = FileUtils2.INSTANCE.computeHash(tmpFile);
        if (!tmpFile.delete()) {
            CrashReporter.INSTANCE.recordCrash(new FileOperationException(FileOperationException.Operation.DELETE, tmpFile));
        }
        Response<GsonTracksResponse> response = App2.getMusicApi().getTracksByFileIds(SetsKt.setOf(fingerprint)).execute();
        // A non-200 answer is an error rather than no match. The caller then keeps the file for
        // a later round.
        if (response.code() != 200) {
            throw new IOException("HTTP " + response.code());
        }
        GsonTracksResponse body = response.body();
        GsonTrack track = null;
        GsonTracksData data = body != null ? body.getData() : null;
        if (data != null) {
            GsonTrack[] tracks = data.getTracks();
            // Only the first returned track is used; a missing body, null data or an empty list
            // means no match.
            if (tracks != null && tracks.length > 0) {
                track = tracks[0];
            }
        }
        if (track == null) {
            return false;
        }
        // saveTrack reads the original file again, so a fingerprinted track is copied twice.
        saveTrack(musicDatabase, encryptor, track, jmp3, secureKey);
        return true;
    }

    /**
     * Returns the internal "top_secret" directory first, then one per qualifying external files
     * directory; migrateTracks and countTotalTracks check them in this order.
     */
    private final File[] getSecretDirs(Context $this$secretDirs) {
        ArrayList list = new ArrayList(8);
        list.add($this$secretDirs.getDir("top_secret", 0));
        // Writable external storage that is not emulated gets its own secret directory
        for (File directory : ContextCompat.getExternalFilesDirs($this$secretDirs, (String) null)) {
            // Null entries stand for storage that is not available; directories that can't be
            // written are skipped.
            if (directory != null && directory.canWrite()) {
                try {
                    if (!Environment.isExternalStorageEmulated(directory)) {
                        list.add(new File(directory, "top_secret"));
                    }
                } catch (IllegalArgumentException e) {
                    CrashReporter.INSTANCE.recordCrash(e);
                }
            }
        }
        // Copies the list into a File array of the same size.
        int size = list.size();
        File[] dirs = new File[size];
        for (int i = 0; i < size; i++) {
            dirs[i] = (File) list.get(i);
        }
        return dirs;
    }

    /**
     * Streams the file to output in 64 KiB chunks. Each chunk goes to secureKey.onChunk with its
     * offset in the file before it is written, so output gets the bytes as onChunk leaves them.
     * With full reads, a 150000-byte file gives offsets 0, 65536 and 131072 with lengths 65536,
     * 65536 and 18928. The offset restarts at 0 on each call; input is closed here, output by the
     * caller.
     */
    private final void copyWithProgress(File jmp3, OutputStream output, SecureKey secureKey) throws IOException {
        FileInputStream input = new FileInputStream(jmp3);
        try {
            byte[] buf = new byte[65536];
            int offset = 0;
            while (true) {
                int length = input.read(buf, 0, 65536);
                if (length < 0) {
                    Unit unit = Unit.INSTANCE;
                    break;
                }
                secureKey.onChunk(offset, buf, 0, length);
                output.write(buf, 0, length);
                offset += length;
            }
        } catch (Throwable th) {
            CloseableKt.closeFinally(input, th);
            throw th;
        }
        CloseableKt.closeFinally(input, null);
    }

    /**
     * Sets tracksTotal to the number of this user's SavedTrack rows whose "<userId>_<externalId>"
     * file exists in any secret directory. Each row counts once even when several directories hold
     * the file.
     */
    private final void countTotalTracks(Profile.V6 profile, VkUser user, SQLiteOpenHelper db, File[] secretDirs) {
        profile.getMigration().getFiles().setTracksTotal(0);
        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        try {
            Cursor cursor = readableDatabase.rawQuery("select * from SavedTrack", null);
            try {
                // An empty table leaves the total at 0.
                if (cursor.moveToFirst()) {
                    int fileColumnId = cursor.getColumnIndex("track");
                    int userColumnId = cursor.getColumnIndex("userId");
                    do {
                        String itUserId = cursor.getString(userColumnId);
                        if (Intrinsics.areEqual((Object) itUserId, user.getUserId())) {
                            String trackJson = cursor.getString(fileColumnId);
                            String externalId = App2.getGson().fromJson(trackJson, BoomTrackInfo.class).getId();
                            // Rows whose track JSON has no id are not counted, and migrateTracks
                            // skips them the same way.
                            if (externalId != null) {
                                String fileName = itUserId + "_" + externalId;
                                for (File dir : secretDirs) {
                                    if (new File(dir, fileName).exists()) {
                                        FilesMigration files = profile.getMigration().getFiles();
                                        files.setTracksTotal(files.getTracksTotal() + 1);
                                        break;
                                    }
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }
            CloseableKt.closeFinally(cursor, null);
        } catch (Throwable th) {
            CloseableKt.closeFinally(readableDatabase, th);
            throw th;
        }
        CloseableKt.closeFinally(readableDatabase, null);
        // An editor is opened and closed at once, after tracksTotal was set directly above.
        profile.edit().close();
    }

    /**
     * Runs one round over the stored user's SavedTrack rows and returns true only when nothing in
     * the round asked for a retry. It also returns true when there is no user, no stored key or no
     * key bytes, which sends the thread straight to finishMigration.
     */
    private final boolean migrateTracks(Context context, Profile.V6 profile, MusicDatabase musicDatabase, TrackEncryptor encryptor) throws InterruptedException {
        // The round counter is raised and saved before anything else, so rounds that return early
        // are counted too.
        VersionedStore.Editor edit = profile.edit();
        try {
            profile.getMigration().getFiles().setRounds(profile.getMigration().getFiles().getRounds() + 1);
        } catch (Throwable th) {
            CloseableKt.closeFinally(edit, th);
            throw th;
        }
        CloseableKt.closeFinally(edit, null);
        String userString = getVkMusicPrefs().getString("USER", null);
        if (userString == null) {
            return true;
        }
        VkUser user = (VkUser) App2.getGson().fromJson(userString, VkUser.class);
        // The key entry is stored under "PAYMENT_OPTION_STATUS|" followed by the user id.
        String protectedKey = getVkMusicPrefs().getString("PAYMENT_OPTION_STATUS|" + user.getUserId(), null);
        if (protectedKey == null) {
            return true;
        }
        byte[] keyBytes = App2.getGson().fromJson(protectedKey, ExpiringSessionData.class).getSecureKeyBytes();
        if (keyBytes == null) {
            return true;
        }
        SecureKey secureKey = new SecureKey(keyBytes);
        File[] secretDirs = getSecretDirs(context);
        SQLiteOpenHelper db = new DatabaseHelper(context);
        // A negative total means not counted yet; countTotalTracks sets it to zero or more, so
        // later rounds skip the count.
        if (profile.getMigration().getFiles().getTracksTotal() < 0) {
            Intrinsics.checkNotNullExpressionValue(user, "user");
            countTotalTracks(profile, user, db, secretDirs);
        }
        SQLiteDatabase readableDatabase = db.getReadableDatabase();
        // retryNeeded starts true, and any in-progress answer or failure sets it false. That value
        // is returned, so false sends the thread to sleep and try again.
        boolean retryNeeded = true;
        boolean hasErrors = false;
        try {
            Cursor cursor = readableDatabase.rawQuery("select * from SavedTrack", null);
            try {
                if (cursor.moveToFirst()) {
                    int fileColumnId = cursor.getColumnIndex("track");
                    int userColumnId = cursor.getColumnIndex("userId");
                    // Counts network failures since the last handled file; it carries across rows
                    // and is reset only when a file is handled.
                    int retries = 0;
                    do {
                        String itUserId = cursor.getString(userColumnId);
                        if (Intrinsics.areEqual((Object) itUserId, user.getUserId())) {
                            String trackJson = cursor.getString(fileColumnId);
                            BoomTrackInfo trackInfo = App2.getGson().fromJson(trackJson, BoomTrackInfo.class);
                            String externalId = trackInfo.getId();
                            if (externalId != null) {
                                String fileName = itUserId + "_" + externalId;
                                // Only the first secret directory that holds the file is used
                                for (File dir : secretDirs) {
                                    File jmp3 = new File(dir, fileName);
                                    if (!jmp3.exists()) {
                                        continue;
                                    }
                                    try {
                                        // True resets the failure count; false (mapping in
                                        // progress) keeps the file for the next round.
                                        if (instance.migrateSingleTrack(profile, musicDatabase, encryptor, externalId, jmp3, secureKey)) {
                                            retries = 0;
                                        } else {
                                            retryNeeded = false;
                                        }
                                    } catch (BodyIsNullException e) {
                                        CrashReporter.INSTANCE.recordCrash(e);
                                        retries++;
                                        App2.getSearchEngine().onFailure();
                                        retryNeeded = false;
                                    } catch (UnknownHostException e) {
                                        retries++;
                                        App2.getSearchEngine().onFailure();
                                        retryNeeded = false;
                                    } catch (ConnectException e) {
                                        retries++;
                                        App2.getSearchEngine().onFailure();
                                        retryNeeded = false;
                                    } catch (SSLHandshakeException e) {
                                        retries++;
                                        App2.getSearchEngine().onFailure();
                                        retryNeeded = false;
                                    } catch (LogoutException e) {
                                        CrashReporter.INSTANCE.recordCrash(e);
                                        CloseableKt.closeFinally(cursor, null);
                                        CloseableKt.closeFinally(readableDatabase, null);
                                        return false;
                                    } catch (FileOperationException e) {
                                        retryNeeded = false;
                                        hasErrors = true;
                                    } catch (IOException e) {
                                        // A general IOException counts as a network failure when
                                        // the search engine is inactive or the server check fails;
                                        // otherwise it is reported and marks the round as having
                                        // errors.
                                        if (!App2.getSearchEngine().isActive() || !ServerAvailability.INSTANCE.checkAvailability()) {
                                            retries++;
                                            App2.getSearchEngine().onFailure();
                                            retryNeeded = false;
                                        } else {
                                            CrashReporter.INSTANCE.recordCrash(new IOException(e.getClass().getSimpleName(), e));
                                            retryNeeded = false;
                                            hasErrors = true;
                                        }
                                    } catch (AssertionError e) {
                                        CrashReporter.INSTANCE.recordCrash(e);
                                        retryNeeded = false;
                                        hasErrors = true;
                                    } catch (Exception e) {
                                        CrashReporter.INSTANCE.recordCrash(e);
                                        retryNeeded = false;
                                        hasErrors = true;
                                    }
                                    // Leaves the directory loop after the first directory that
                                    // holds the file, whatever the outcome.
                                    break;
                                }
                                // After three or more failures in a row with an inactive search
                                // engine, the engine is cleared; the check runs after every row of
                                // this user that has an id.
                                if (retries >= 3 && !App2.getSearchEngine().isActive()) {
                                    App2.getSearchEngine().clear();
                                }
                            }
                        }
                    } while (cursor.moveToNext());
                }
                Unit unit = Unit.INSTANCE;
            } catch (Throwable th) {
                CloseableKt.closeFinally(cursor, th);
                throw th;
            }
            CloseableKt.closeFinally(cursor, null);
        } catch (Throwable th) {
            CloseableKt.closeFinally(readableDatabase, th);
            throw th;
        }
        CloseableKt.closeFinally(readableDatabase, null);
        // Errors are counted once per round, not per file: three failed files in one round add 1.
        if (hasErrors) {
            VersionedStore.Editor edit2 = profile.edit();
            try {
                profile.getMigration().getFiles().setErrors(profile.getMigration().getFiles().getErrors() + 1);
            } catch (Throwable th) {
                CloseableKt.closeFinally(edit2, th);
                throw th;
            }
            CloseableKt.closeFinally(edit2, null);
        }
        return retryNeeded;
    }

    // Deletes every child whose name, without its extension, does not end with one of the given names
    private final void deleteExcept(File $this$deleteExcept, String... files) {
        // listFiles returns null when the path is not a readable directory, and then nothing is
        // removed. Delete failures are ignored here, unlike in cleanStorage.
        File[] listFiles = $this$deleteExcept.listFiles();
        if (listFiles != null) {
            outer:
            for (File f : listFiles) {
                for (String file : files) {
                    Intrinsics.checkNotNullExpressionValue(f, "f");
                    if (StringsKt.endsWith(FilesKt.getNameWithoutExtension(f), file, false)) {
                        continue outer;
                    }
                }
                Intrinsics.checkNotNullExpressionValue(f, "f");
                FilesKt.deleteRecursively(f);
            }
        }
    }

    /** The earlier app's database, read for its SavedTrack rows (userId, track json); never created or changed here. */
    private static final class DatabaseHelper extends SQLiteOpenHelper {
        DatabaseHelper(Context context) {
            // Opens the file named "database" at schema version 1.
            super(context, "database", null, 1);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {
            // Runs only when no database file exists; the empty SavedTrack table then makes both
            // queries return no rows.
            db.execSQL("create table if not exists SavedTrack (userId text, track text)");
        }

        /**
         * Upgrades change nothing. onDowngrade is overridden as well, so a file with a higher
         * version opens instead of throwing as the default onDowngrade does.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }

        @Override
        public void onDowngrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        }
    }
}
