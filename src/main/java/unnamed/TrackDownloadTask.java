/*
 * Caches one track's audio in "<id>.mp3" under the app cache's music directory, beside a
 * "<id>.json" index of the byte ranges already stored. open fixes the wanted window from skipBytes
 * and maxBytes. start finds the gaps in it and posts a job that fetches each gap by HTTP range
 * request, writes it at its offset and records it in the index. Changes to downloadedBytes, paused
 * and error all wake threads waiting on lock. After a full pass the job may save a decrypted copy
 * and schedules cache cleanup.
 */
package unnamed;

import kotlin.io.CloseableKt;
import kotlin.Unit;
import kotlin.jdk7.AutoCloseableKt;
import kotlin.collections.ArraysKt;
import kotlin.collections.CollectionsKt;
import kotlin.io.FilesKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import java.io.Closeable;
import java.io.EOFException;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.RandomAccessFile;
import java.nio.channels.FileLock;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.pelraro.moosic.model.entities.DownloadTrackView;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.TrackFileInfo;
import ru.pelraro.moosic.model.entities.TrackId;
import ru.pelraro.moosic.model.types.MyDownloadsPlaylistTracks;
import ru.pelraro.moosic.service.offlinetracks.DownloadService;

/**
 * Downloads the missing byte ranges of one track into a shared cache file and records finished
 * ranges in a CacheFileIndex. A task is listed in activeTasks from open until close. open must
 * run before start, or getIndex throws.
 */
public class TrackDownloadTask implements Closeable {
	public static final Companion Companion = new Companion(null);
	/**
	 * Guarded by its own monitor; close removes a task and calls notifyAll on it.
	 */
	private static final LinkedList<TrackDownloadTask> activeTasks = new LinkedList<>();
	private static final File cacheDir;
	/**
	 * Set by scheduleCleanup and cleared when the cleanup job ends or fails to post, so at most
	 * one cleanup is pending.
	 */
	private static final AtomicBoolean cleanupRunning;
	private final MusicDatabase appData;
	private final TrackEncryptor cipher;
	private final long skipBytes;
	/**
	 * A negative value means the window runs to the end of the track.
	 */
	private final long maxBytes;
	private final TrackFileInfo track;
	private long rangeLength;
	private final Object lock = new Object();
	/**
	 * Set by close; the download loop checks it between ranges and before each buffer read.
	 */
	private volatile boolean cancelled = false;
	/**
	 * True from open until start or its background job clears it; close blocks while it is true.
	 */
	private boolean paused;
	private Exception error = null;
	public CacheFileIndex index;
	/**
	 * Volatile because replaceTrack can point it at a renamed file from another thread.
	 */
	private volatile File file;
	private final File metaFile;
	/**
	 * An absolute byte offset in the file, not a count: it starts at the first missing range's
	 * start and grows as bytes are written.
	 */
	private long downloadedBytes;

	protected long getDownloadedBytes() {
		return downloadedBytes;
	}

	protected void setDownloadedBytes(long p) {
		// Every update wakes all threads waiting on lock so they can re-check progress.
		downloadedBytes = p;
		synchronized(lock) {
			lock.notifyAll();
		}
	}

	public void close() {
		// Set first so a running download stops at its next check and the wait below ends once the
		// job clears paused.
		cancelled = true;
		boolean interrupted = false;
		// Interrupts are swallowed so close always goes on to deregister; the interrupt flag is
		// restored afterwards.
		while (true) {
			try {
				awaitResume();
				break;
			} catch (InterruptedException e) {
				interrupted = true;
			}
		}
		if (interrupted) {
			Thread.currentThread().interrupt();
		}
		synchronized(activeTasks) {
			activeTasks.remove(this);
			activeTasks.notifyAll();
		}
	}

	public TrackDownloadTask(
			MusicDatabase appData,
			TrackEncryptor cipher,
			TrackFileInfo track,
			long skip,
			long limit
	) {
		this.appData = appData;
		this.cipher = cipher;
		this.track = track;
		this.skipBytes = skip;
		this.maxBytes = limit;
		this.file = Companion.audioFileFor(track);
		// The index file shares the audio file's base name, so "42.mp3" pairs with "42.json".
		this.metaFile = new File(file.getParent(), FilesKt.getNameWithoutExtension(file) + ".json");
		// Without the audio file any recorded ranges are stale, so the index file and its cached
		// copy are discarded.
		if (!file.exists()) {
			metaFile.delete();
			CacheFileIndex.Companion.removeFromCache(track);
		}
	}

	public void open() {
		if (skipBytes < 0) {
			throw new IllegalArgumentException("skip=" + skipBytes);
		}
		setIndex(CacheFileIndex.Companion.obtainIndex(this));
		// Example: size 1000, skip 200, maxBytes 500 gives min(500, 800) = 500; maxBytes -1 gives
		// 800.
		rangeLength = (maxBytes >= 0) ? Math.min(maxBytes, track.getSize() - skipBytes) : track.getSize() - skipBytes;
		// Marked paused before it is listed, so a close that finds it blocks until start or its
		// job unpauses it.
		setPaused(true);
		synchronized(activeTasks) {
			activeTasks.add(this);
		}
	}

	private void saveIfSubscribed() {
		// Saving needs the save-on-play setting, an active subscription, the whole file cached and
		// the track linked in the My Downloads playlist.
		if (!App2.getAppVersion().getBehaviour().getDownload().getSaveOnPlay()) {
			return;
		}
		if (!App2.getProfileVersion().getSubscription().isActive()) {
			return;
		}
		// A single range from 0 to the track size means the whole file is cached.
		if (getIndex().snapshotRanges().size() != 1) {
			return;
		}
		if (getIndex().snapshotRanges().get(0).getStart() != 0) {
			return;
		}
		if (getIndex().snapshotRanges().get(0).getEnd() != track.getSize()) {
			return;
		}
		MyDownloadsPlaylistTracks tracks = appData.getPlaylistDao().getMyDownloads();
		// Track is not in the "My Downloads" playlist
		if (appData.getPlaylistTrackLinkDao().findLinkByEntities(tracks, track) == null) return;

		DownloadTrackView trackView = DownloadController2.Factory.createView(appData, track);
		try {
			File destFile = DownloadService.Companion.getFileForTrack(App2.getAppVersion().getUid(), trackView);
			// Hands the cache file and the per-track destination to decryptAndVerify; only the two
			// listed exception types are caught and printed, others propagate.
			DownloadService.Companion.decryptAndVerify(appData, cipher, trackView, track.getPath(), file, destFile, false);
			App2.getDataManager().getTracklistStore().onTrackEnd(trackView);
		} catch (DownloadService.DownloadException | FileOperationException e) {
			e.printStackTrace();
		}
	}

	private void setPaused(boolean value) {
		paused = value;
		synchronized(lock) {
			lock.notifyAll();
		}
	}

	private void awaitResume() throws InterruptedException {
		synchronized(lock) {
			// Looped because lock is also notified for progress and errors, and to survive
			// spurious wakeups.
			while (paused) {
				lock.wait();
			}
		}
	}

	private void updateSize(long expectedSize) throws IOException {
		// Example: stored size 0 and server total 4,000,000 set the size, resize the file to
		// 4,000,000 bytes and save the download info.
		if (expectedSize != track.getSize()) {
			track.setSize(expectedSize);
			ensureFileSize();
			appData.getTrackDao().updateDownloadInfo(track, track.getPath());
		}
	}

	private void ensureFileSize() throws IOException {
		RandomAccessFile raf;
		try {
			raf = new RandomAccessFile(file, "rwd");
		} catch (FileNotFoundException e) {
			File parentFile = file.getParentFile();
			Intrinsics.checkNotNull(parentFile);
			// Parent directories are created and the open is retried once; if mkdirs reports
			// failure the original exception is rethrown.
			if (!parentFile.mkdirs()) {
				throw e;
			}
			raf = new RandomAccessFile(file, "rwd");
		}

		try {
			// An exclusive channel lock is held across setLength so other holders of a lock on
			// this file do not see it mid-resize.
			FileLock fileLock = raf.getChannel().lock();
			try {
				raf.setLength(track.getSize());
			} catch (Throwable e) {
				// closeFinally closes the lock, adding any close failure to e as suppressed,
				// before e is rethrown.
				AutoCloseableKt.closeFinally(fileLock, e);
				throw e;
			}
			AutoCloseableKt.closeFinally(fileLock, null);
		} catch (Throwable e) {
			CloseableKt.closeFinally(raf, e);
			throw e;
		}
		CloseableKt.closeFinally(raf, null);
	}

	private void downloadAll(List<CacheFileIndex.Range> twoRanges) throws Exception {
		for (CacheFileIndex.Range range : twoRanges) {
			// Cancellation skips the remaining ranges and also the save and cleanup below.
			if (cancelled) return;
			downloadRange(range);
		}
		// Reached only after every range returned without throwing.
		saveIfSubscribed();
		Companion.triggerCleanup(Companion);
	}

	private void downloadRange(CacheFileIndex.Range bar) throws Exception {
		long offset;
		// Progress jumps to the range start so waiters see where this range begins; a start of 0
		// keeps the current value.
		if(bar.getStart() > 0) {
			setDownloadedBytes(bar.getStart());
		}
		ResponseBuilder request = Downloader.request(track.getUrl())
				.addHeader("Authorization", "Bearer " + App2.getProfileVersion().getCredentials().getAccessToken())
				.addHeader("X-From", App2.getAppVersion().getDeviceId())
				.addHeader("X-App-Id", App2.getAppVersion().getAppId())
				.addHeader("X-Client-Version", "10315")
				.removeHeader(null);
        // HTTP byte ranges are inclusive while these ranges end exclusively, so the closed form
        // sends end - 1. On a 10000-byte track, [1000,5000) sends "bytes=1000-4999", [1000,10000)
        // sends "bytes=1000-", and [0,10000) sends no Range header.
        boolean isOffsetRequired = bar.getEnd() > 0 && bar.getEnd() != track.getSize();
		if (isOffsetRequired || bar.getStart() > 0) {
			long belowStart = bar.getStart();
			String range;
            if (isOffsetRequired) {
                long one = bar.getEnd();
                long two = one - 1;
                range = String.valueOf(two);
            } else {
                range = "";
            }
			request.addHeader("Range", "bytes=" + belowStart + '-' + range);
		}
		Downloader connection = request.build();
		Intrinsics.checkNotNullExpressionValue(connection, "builder.build()");
		InputStream stream;
		RandomAccessFile randomRaf;
		byte[] buffer;
		try {
			int responseCode = connection.getResponseCode();
			// The total size comes from Content-Length on 200, or from the text after "/" in
			// Content-Range on 206, e.g. "bytes 1000-4999/10000" gives 10000; any other status
			// throws with the response body.
			if (responseCode == 200) {
				offset = connection.getContentLength();
			} else if (responseCode == 206) {
				String headerField = connection.getHeader("Content-Range");
				Intrinsics.checkNotNullExpressionValue(headerField, "connection.getHeaderField(\"Content-Range\")");
				offset = Long.parseLong(StringsKt.split(headerField, new char[]{'/'}, false, 0).get(1));
			} else {
				throw new ApiException3(connection.getResponseCode(), connection.readText());
			}
			stream = connection.openStream();
			// A 200 carries the whole file, so the bytes before the range start are skipped.
			if (responseCode == 200) {
				skipFully(stream, bar.getStart());
			}
			buffer = new byte[16384];
			// Resizes the file to the server's total before writing, if it differs from the stored
			// size.
			updateSize(offset);
			// "rws" makes each write reach storage, content and metadata, before it returns.
			randomRaf = new RandomAccessFile(file, "rws");
			try {
				// Writes start at the range start for both 200 and 206, since a 200 body was
				// skipped forward to it.
				randomRaf.seek(bar.getStart());
				while (true) {
					if (cancelled) {
						// Keep what was downloaded so far
						CacheFileIndex.Range newRange = new CacheFileIndex.Range(bar.getStart(), getDownloadedBytes());
						// Example: range [1000,5000) cancelled at offset 4000 records [1000,4000);
						// nothing is recorded if no byte arrived.
						if (newRange.getLength() > 0) {
							getIndex().addRange(newRange);
						}
						break;
					}
					int count;
					try {
						count = stream.read(buffer);
					} catch (IOException e) {
						// On a read failure the bytes already written are recorded the same way,
						// so a later start refetches only the rest.
						CacheFileIndex.Range range = new CacheFileIndex.Range(bar.getStart(), getDownloadedBytes());
						if (range.getLength() > 0) {
							getIndex().addRange(range);
						}
						throw e;
					}
					if(count < 0) {
						// End of stream marks the whole requested range as cached.
						getIndex().addRange(bar);
						setDownloadedBytes(bar.getEnd());
						// Progress then extends over cached ranges that begin inside this range or
						// right after it. Example: range [0,500) with [500,900) already cached
						// moves progress to 900.
						for (CacheFileIndex.Range range : getIndex().snapshotRanges()) {
							if (range.getStart() < bar.getStart()) continue;
							if (range.getStart() > bar.getEnd() + 1) continue;
							if (range.getEnd() <= getDownloadedBytes()) continue;
							setDownloadedBytes(range.getEnd());
						}
						break;
					}
					// Progress advances only after the bytes are written, so waiters never see
					// offsets past written data.
					randomRaf.write(buffer,0,count);
					setDownloadedBytes(getDownloadedBytes() + count);
				}
			} catch (Throwable e) {
				CloseableKt.closeFinally(randomRaf, e);
				throw e;
			}
			CloseableKt.closeFinally(randomRaf, null);
		} finally {
			// Disconnects on success and on every failure path.
			connection.disconnect();
		}
	}

	static {
		try {
			// The canonical form resolves links and relative parts; an IOException here is
			// rethrown unchecked and fails class initialization.
			File file = new File(App2.getApp().getCacheDir(), "music").getCanonicalFile();
			Intrinsics.checkNotNullExpressionValue(file, "File(app().cacheDir, \"music\").canonicalFile");
			cacheDir = file;
			cleanupRunning = new AtomicBoolean();
		} catch (Throwable e) {
			throw sneakyThrow(e);
		}
	}

	static void skipFully(InputStream in, long n) throws IOException {
		while (n > 0) {
			// skip may return 0 before the end, so one byte is read to tell a stall from EOF.
			// Example: n=1000, skip gives 600 then 0; a read byte leaves 399 to skip.
			long skipped = in.skip(n);
			if (skipped <= 0) {
				if (in.read() < 0) {
					throw new EOFException();
				}
				skipped = 1;
			}
			n -= skipped;
		}
	}

	// Rethrows a checked exception without declaring it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}

	public static final class Companion {
		private Companion() {
		}

		public Companion(DefaultConstructorMarker marker) {
			this();
		}

		public final LinkedList<TrackDownloadTask> getActiveTasks() {
			return TrackDownloadTask.getActiveTaskList();
		}

		public final File getCacheDir() {
			return TrackDownloadTask.getCacheDir();
		}

		public final File audioFileFor(TrackId trackId) {
			Intrinsics.checkNotNullParameter(trackId, "track");
			// Example: id 42 gives music/42.mp3 in the cache directory.
			return new File(getCacheDir(), trackId.get_id() + ".mp3");
		}

		private final File metaFileFor(TrackId trackId) {
			return new File(getCacheDir(), trackId.get_id() + ".json");
		}

		/**
		 * Only the index file and the database size are checked, not the audio file; a missing
		 * index, an unknown track or anything but one range from 0 to the size returns false.
		 */
		public final boolean isFullyDownloaded(TrackId trackId) {
			Intrinsics.checkNotNullParameter(trackId, "trackId");
			File file = metaFileFor(trackId);
			if (!file.exists()) return false;
			MusicTrack track = App2.getDatabase().getTrackDao().getByEntity(trackId);
			CacheFileIndex index = CacheFileIndex.Companion.openReadOnly(file);
			if (index.snapshotRanges().size() != 1) return false;
			if (index.snapshotRanges().get(0).getStart() != 0) return false;
			if (track == null || index.snapshotRanges().get(0).getEnd() != track.getSize()) {
				return false;
			}
			return true;
		}

		private final void scheduleCleanup() {
			// Only the caller that flips false to true schedules; the rest return while a cleanup
			// is pending.
			if (!getCleanupRunning().compareAndSet(false, true)) return;
			PriorityExecutors.mainHandler.post(() -> cleanupFiles());
		}

		public static final void triggerCleanup(Companion companion) {
			companion.scheduleCleanup();
		}

		/**
		 * Player state is read here on the main handler, and the file work is posted at lowest
		 * priority with the three ids captured.
		 */
		private static final void cleanupFiles() {
			try {
				Long previousTrackId = null;
				PlayerTrackView playerTrackView = App2.getPlayer().getDataSource().getCurrentTrack();
				Entity trackView;
				Long currentTrackId = (playerTrackView != null && (trackView = playerTrackView.getTrack()) != null) ? trackView.get_id() : null;
				PlayerTrackView playerTrackView2 = App2.getPlayer().getDataSource().getNextTrack();
				Entity trackView2;
				Long nextTrackId = (playerTrackView2 != null && (trackView2 = playerTrackView2.getTrack()) != null) ? trackView2.get_id() : null;
				PlayerTrackView playerTrackView3 = App2.getPlayer().getDataSource().getPreviousTrack();
				Entity trackView3;
				if (playerTrackView3 != null && (trackView3 = playerTrackView3.getTrack()) != null) {
					previousTrackId = trackView3.get_id();
				}
				Long prevTrackId = previousTrackId;
				final class CleanupTask extends Lambda<Unit> implements Function0<Unit> {
					CleanupTask() {
						super(0);
					}

					@Override
					public Unit invoke() {
						invokeBody();
						return Unit.INSTANCE;
					}

					// Keeps the five newest cached tracks and the player's current, next and previous ones
					public final void invokeBody() {
						try {
							File[] files = TrackDownloadTask.Companion.getCacheDir().listFiles();
							if (files != null) {
								if (files.length > 1) {
									ArraysKt.sortWith(files, new LastModifiedComparator<>());
								}
								// Files are sorted newest first, so these are the five newest mp3
								// names; with seven cached mp3s the two oldest are deleted unless
								// the player uses them. Names are compared without extension, so a
								// kept id also spares its .json index.
								HashSet<String> keepFiles = CollectionsKt.toHashSet(SequenceUtilsKt2.filterArray(files, Mp3Filter.INSTANCE).map(FileNameMapper.INSTANCE).take(5));
								keepFiles.add(String.valueOf(currentTrackId));
								keepFiles.add(String.valueOf(nextTrackId));
								keepFiles.add(String.valueOf(prevTrackId));
								for (File f : files) {
									Intrinsics.checkNotNullExpressionValue(f, "f");
									// A failed delete is reported only when the file still exists
									// afterwards.
									if (!keepFiles.contains(FilesKt.getNameWithoutExtension(f)) && !f.delete() && f.exists()) {
										CrashReporter.INSTANCE.recordCrash(new FileOperationException(FileOperationException.Operation.DELETE, f));
									}
								}
							}
						} catch (Exception e) {
							CrashReporter.INSTANCE.recordCrash(e);
						} finally {
							// Cleared in finally so the next triggerCleanup can schedule again
							// even after an error.
							TrackDownloadTask.getCleanupRunning().set(false);
						}
					}
				}
				PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOWEST, new CleanupTask());
			} catch (Exception e) {
				CrashReporter.INSTANCE.recordCrash(e);
				// The job never ran, so the flag is cleared here instead.
				TrackDownloadTask.getCleanupRunning().set(false);
			}
		}

		public final void deleteTrack(TrackId trackId) {
			Intrinsics.checkNotNullParameter(trackId, "track");
			List<TrackDownloadTask> allTasks;
			// Repeats until a pass finds no task for the id; each close removes its task from
			// activeTasks, re-entering the monitor held here.
			do {
				synchronized(getActiveTasks()) {
					allTasks = SequenceUtilsKt2.filterList(TrackDownloadTask.Companion.getActiveTasks(), new TrackMatcher(trackId)).toList();
					for (TrackDownloadTask task : allTasks) {
						task.close();
					}
				}
			} while (!allTasks.isEmpty());
			// Files are removed only once no task is left for the id; then the cached index entry
			// and the player's weight for it are dropped.
			audioFileFor(trackId).delete();
			metaFileFor(trackId).delete();
			CacheFileIndex.Companion.getIndexCache().remove(trackId.get_id());
			App2.getPlayer().getTrackWeights().remove(trackId);
		}

		/**
		 * Moves the cached dst files to the src id's names. Tasks on src are closed and its files
		 * deleted until none remain. Then dst tasks take the src id and its files, and buffering
		 * progress moves with them.
		 */
		public final void replaceTrack(TrackId dstTrackId, TrackId srcTrackId) {
			Intrinsics.checkNotNullParameter(dstTrackId, "dstTrackId");
			Intrinsics.checkNotNullParameter(srcTrackId, "srcTrackId");
			// The whole replacement holds the activeTasks monitor, so open and close cannot add or
			// remove tasks meanwhile.
			synchronized(getActiveTasks()) {
				while (true) {
					List<TrackDownloadTask> deleteTasks = SequenceUtilsKt2.filterList(getActiveTasks(), new SrcTrackMatcher(srcTrackId)).toList();
					// The src index file is deleted only when its audio file was deleted.
					if (audioFileFor(srcTrackId).delete()) {
						metaFileFor(srcTrackId).delete();
					}
					if (deleteTasks.isEmpty()) {
						while (true) {
							List<TrackDownloadTask> value = SequenceUtilsKt2.filterList(getActiveTasks(), new DstTrackMatcher(dstTrackId)).toList();
							File patch = new File(getCacheDir(), srcTrackId.get_id() + ".mp3");
							// The dst files are renamed on every pass; the loop ends on the first
							// pass that finds no task matching dst.
							audioFileFor(dstTrackId).renameTo(patch);
							metaFileFor(dstTrackId).renameTo(new File(getCacheDir(), srcTrackId.get_id() + ".json"));
							if (value.isEmpty()) {
								break;
							}
							for (TrackDownloadTask task : value) {
								// The id and the files move together, so the task's later ranges
								// go into the renamed file and index.
								task.getTrack().set_id(srcTrackId.get_id());
								task.file = patch;
								task.getIndex().setIndexFile(new File(getCacheDir(), srcTrackId.get_id() + ".json"));
							}
						}
						// A stored weight for dst moves to src; without one nothing more happens.
						Float valueOf = App2.getPlayer().getTrackWeights().get(dstTrackId);
						if (valueOf == null) {
							return;
						}
						float progress = valueOf.floatValue();
						App2.getPlayer().getTrackWeights().remove(dstTrackId);
						App2.getPlayer().getTrackWeights().put(srcTrackId, progress);
						return;
					}
					for (TrackDownloadTask task : deleteTasks) {
						task.close();
					}
				}
			}
		}
	}

	public final TrackFileInfo getTrack() {
		return track;
	}

	public final long getSkipBytes() {
		return skipBytes;
	}

	protected final boolean isCancelled() {
		return cancelled;
	}

	public final boolean isPaused() {
		return paused;
	}

	protected final Exception getError() {
		return error;
	}

	protected final void setError(Exception exc) {
		error = exc;
		synchronized(lock) {
			lock.notifyAll();
		}
	}

	public final File getFile() {
		return file;
	}

	/**
	 * Throws until open or setIndex has assigned the index.
	 */
	public final CacheFileIndex getIndex() {
		CacheFileIndex cacheFileIndex = index;
		if (cacheFileIndex != null) {
			return cacheFileIndex;
		}
		Intrinsics.throwUninitializedPropertyAccessException("index");
		// throwUninitializedPropertyAccessException always throws, so this return is never
		// reached.
		return null;
	}

	public final void setIndex(CacheFileIndex cacheFileIndex) {
		Intrinsics.checkNotNullParameter(cacheFileIndex, "<set-?>");
		index = cacheFileIndex;
	}

	public final File getMetaFile() {
		return metaFile;
	}

	protected final long getRangeLength() {
		return rangeLength;
	}

	protected final Object getLock() {
		return lock;
	}

	private final ArrayList<CacheFileIndex.Range> missingRanges(List<CacheFileIndex.Range> ranges, long start, long end) {
		// Expects half-open ranges sorted by start. Example: ranges [0,100),[300,400) with window
		// [50,500) give [100,300) and [400,500); with no ranges the whole window is returned.
		long cursor = start;
		ArrayList<CacheFileIndex.Range> needed = new ArrayList<>();
		for (CacheFileIndex.Range r : ranges) {
			if (r.getEnd() < cursor) continue;
			if (r.getStart() > end) break;
			if (r.getStart() > cursor) {
				needed.add(new CacheFileIndex.Range(cursor, r.getStart()));
			}
			cursor = r.getEnd();
		}
		if (end > cursor) {
			needed.add(new CacheFileIndex.Range(cursor, end));
		}
		return needed;
	}

	public final void start() throws IOException {
		List<CacheFileIndex.Range> current = getIndex().snapshotRanges();
		// The window is [skipBytes, skipBytes + rangeLength).
		ArrayList<CacheFileIndex.Range> missing = missingRanges(current, skipBytes, skipBytes + getRangeLength());
		if (!missing.isEmpty()) {
			setPaused(true);
			// Progress starts at the first gap, e.g. gaps [100,300),[400,500) start it at 100.
			setDownloadedBytes(CollectionsKt.first(missing).getStart());
			ReentrantFileLock lock = new ReentrantFileLock(file);
			try {
				// A file shorter than the track is extended under a ReentrantFileLock; on failure
				// paused is cleared before rethrowing so close does not block.
				if(file.length() < track.getSize()) {
					ensureFileSize();
				}
			} catch (Throwable e) {
				CloseableKt.closeFinally(lock, e);
				setPaused(false);
				throw e;
			}
			CloseableKt.closeFinally(lock, null);
			class DownloadAllTask extends Lambda<Unit> implements Function0<Unit> {

				DownloadAllTask() {
					super(0);
				}

				@Override
				public Unit invoke() {
					invokeBody();
					return Unit.INSTANCE;
				}

				public final void invokeBody() {
					try {
						// Any exception is stored with setError instead of thrown; paused is
						// cleared afterwards, which releases a waiting close.
						TrackDownloadTask.downloadRanges(TrackDownloadTask.this, missing);
					} catch (Exception e) {
						TrackDownloadTask.this.setError(e);
					}
					TrackDownloadTask.applyPaused(TrackDownloadTask.this, false);
					TrackDownloadTask.this.getIndex().removeTask(TrackDownloadTask.this);
					// The player refresh is posted to the main handler after the task leaves the
					// index.
					PriorityExecutors.mainHandler.post(() -> refreshPayments());
				}

				private static final void refreshPayments() {
					App2.getPlayer().refresh();
				}

            }
			PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.HIGHEST, new DownloadAllTask());
		} else {
			// Nothing to fetch, so the task is unpaused and progress set to the track size at
			// once.
			setPaused(false);
			setDownloadedBytes(track.getSize());
			// Nothing missing but no ranges or zero progress is logged as inconsistent; the readers
			// waiting for bytes get it as the task's error, as no download will bring any.
			if(getIndex().snapshotRanges().isEmpty() || getDownloadedBytes() == 0) {
				CrashReporter.INSTANCE.logException(new Exception("RANGES_BROKEN"), true);
				setError(new IOException("RANGES_BROKEN"));
			}
			getIndex().removeTask(this);
			class SaveOnPlayTask extends Lambda<Unit> implements Function0<Unit> {
				SaveOnPlayTask() {
					super(0);
				}

				@Override
				public Unit invoke() {
					invokeBody();
					return Unit.INSTANCE;
				}

				public final void invokeBody() {
					TrackDownloadTask.runSaveOnPlay(TrackDownloadTask.this);
				}

			}
			// Save-on-play is posted at lowest priority instead of running on the caller's thread.
			PriorityExecutors.INSTANCE.post(PriorityExecutors.Priority.LOWEST, new SaveOnPlayTask());
		}
	}

	// Accessors used by the task classes
	public static final void runSaveOnPlay(TrackDownloadTask task) {
		task.saveIfSubscribed();
	}

	public static final void applyPaused(TrackDownloadTask task, boolean value) {
		task.setPaused(value);
	}

	public static final void downloadRanges(TrackDownloadTask task, List list) throws Exception {
		task.downloadAll(list);
	}

	public static final LinkedList getActiveTaskList() {
		return activeTasks;
	}

	public static final File getCacheDir() {
		return cacheDir;
	}

	public static final AtomicBoolean getCleanupRunning() {
		return cleanupRunning;
	}
}
