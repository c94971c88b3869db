/*
 * Background task that loads one page of compilation playlists across all activities and tracks
 * paging both in the paged request and in the profile's compilations state. A send failure resets
 * the request and ends quietly. A 304 flags the list as not modified and rebuilds the request's
 * cursor from the stored local and server offsets. Other non-200 codes reset the request and
 * throw. On 200 it records Last-Modified, merges the page in a transaction, then adds the page
 * size to the stored local offset and to the request. onFinished may store the request's cursor as
 * the server offset, then notifies activity listeners.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.api.model.GsonPaginationInfo;
import ru.pelraro.moosic.api.model.GsonPlaylistsResponse;
import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.model.types.profile.CompilationsState;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;
import kotlin.text.StringsKt;

public final class AllPlaylistsLoader extends BackgroundTask {
    final MusicActivitySync sync;

    AllPlaylistsLoader(int count, PagedRequest<MusicActivityId> params, String lastModified, MusicActivitySync sync) {
        super("all-activities-playlists");
        this.count = count;
        this.params = params;
        this.lastModified = lastModified;
        this.sync = sync;
    }

    final int count;
    final PagedRequest<MusicActivityId> params;
    final String lastModified;

    @Override
    protected void onFinished() {
        CompilationsState compilationsState = App2.getProfileVersion().getHomeScreen().getCompilationsState();
        PagedRequest<MusicActivityId> pagedRequest = this.params;
        String offset = pagedRequest.getNextCursor();
        Integer serverOffset;
        // A cursor that does not parse as an integer yields null, the same as having no cursor.
        if (offset != null) {
            serverOffset = StringsKt.toIntOrNull(offset);
        } else {
            serverOffset = null;
        }
        Number storedOffset = compilationsState.getPlaylistsServerOffset();
        int storedServerOffset;
        // Example: stored 20 with cursor "40" stores 40, and stored 40 with cursor "20" keeps 40.
        // A null or non-numeric cursor stores null, clearing the offset. If nothing is stored yet,
        // nothing is written.
        if (storedOffset != null) {
             storedServerOffset = storedOffset.intValue();
             if (serverOffset == null || storedServerOffset < serverOffset) {
                // The editor is closed whether or not the setter throws, with any failure passed
                // as the cause.
                VersionedStore.Editor editor = App2.getProfileVersion().edit();
                try {
                    compilationsState.setPlaylistsServerOffset(serverOffset);
                    Unit unit = Unit.INSTANCE;
                }
                catch (Throwable throwable) {
                    try {
                        throw throwable;
                    }
                    catch (Throwable rethrown) {
                        CloseableKt.closeFinally(editor, throwable);
                        throw rethrown;
                    }
                }
                CloseableKt.closeFinally(editor, null);
            }
        }
        // Listeners are notified with the request even when no offset was written.
        this.sync.getActivityNotifier().invoke(pagedRequest);
    }

	@Override
	protected void execute(MusicDatabase musicDatabase) throws BodyIsNullException, ApiException3 {
		Intrinsics.checkNotNullParameter(musicDatabase, "appData");
		Response<GsonPlaylistsResponse> response;
		try {
			response = App2.getMusicApi().getCompilationPlaylists(this.count, this.params.getNextCursor(), this.lastModified).execute();
			Intrinsics.checkNotNullExpressionValue(response, "api().getAllCompilationP\u2026, lastModified).execute()");
		}
		catch (Exception exception) {
			// Unlike the per-activity loader, a send failure is swallowed after the reset, so the
			// task ends without an error.
			this.params.reset();
			return;
		}
		CompilationsState compilationsState = App2.getProfileVersion().getHomeScreen().getCompilationsState();
		PagedRequest<MusicActivityId> pagedRequest = this.params;
		if (response.code() == 304) {
			VersionedStore.Editor editor = App2.getProfileVersion().edit();
			try {
				// This flag is what the 200 path checks later to restart paging from zero.
				compilationsState.setAllPlaylistsNonModified(true);
				Unit unit = Unit.INSTANCE;
			}
			catch (Throwable throwable) {
				try {
					throw throwable;
				}
				catch (Throwable rethrown) {
					CloseableKt.closeFinally(editor, throwable);
					throw rethrown;
				}
			}
			CloseableKt.closeFinally(editor, null);
			int localOffset = compilationsState.getPlaylistsLocalOffset();
			Integer serverOffset = compilationsState.getPlaylistsServerOffset();
			// The request's cursor is rebuilt from the stored offsets, and a missing server offset
			// counts as 0.
			pagedRequest.updateCursor(localOffset, serverOffset != null ? serverOffset.intValue() : 0);
			return;
		}
		if (response.code() != 200) {
			this.params.reset();
			throw new ApiException3(response);
		}
		// Last-Modified is saved, and offsets may be reset, only when this call sent a conditional
		// request.
		if (this.lastModified != null) {
			VersionedStore.Editor editor = App2.getProfileVersion().edit();
			try {
				CompilationsState state = App2.getProfileVersion().getHomeScreen().getCompilationsState();
				state.setAllPlaylistsLastModified(response.headers().get("Last-Modified"));
				// Playlists changed on the server, so paging starts over.
				if (state.getAllPlaylistsNonModified()) {
					state.setAllPlaylistsNonModified(false);
					state.setPlaylistsServerOffset(0);
					state.setPlaylistsLocalOffset(0);
				}
				Unit unit = Unit.INSTANCE;
			}
			catch (Throwable throwable) {
				try {
					throw throwable;
				}
				catch (Throwable rethrown) {
					CloseableKt.closeFinally(editor, throwable);
					throw rethrown;
				}
			}
			CloseableKt.closeFinally(editor, null);
		}
		GsonPlaylistsResponse body = response.body();
		if (body == null) {
			throw new BodyIsNullException();
		}
		MusicDatabase.Transaction transaction = musicDatabase.beginTransaction();
		PagedRequest request = this.params;
		try {
			ContentMerger contentMerger = ContentMerger.instance;
			// This loader passes PlaylistMergeReference, where ActivityPlaylistsLoader passes
			// ActivityPlaylistMergeReference, so both route each playlist through the same merge.
			contentMerger.mergeItemsRange(musicDatabase.getPlaylistDao(), musicDatabase.getActivityPlaylistLink(), request.getEntityId(), body.getData().getPlaylists(), request.getOffset(), request.isExhausted(), new PlaylistMergeReference(contentMerger));
			transaction.commit();
			Unit unit = Unit.INSTANCE;
		}
		catch (Throwable throwable) {
			try {
				throw throwable;
			}
			catch (Throwable rethrown) {
				CloseableKt.closeFinally(transaction, throwable);
				throw rethrown;
			}
		}
		CloseableKt.closeFinally(transaction, null);
		VersionedStore.Editor editor = App2.getProfileVersion().edit();
		try {
			CompilationsState state = App2.getProfileVersion().getHomeScreen().getCompilationsState();
			// Example: a stored local offset of 20 plus a 10-playlist page gives 30. This runs
			// only after the merge committed.
			state.setPlaylistsLocalOffset(state.getPlaylistsLocalOffset() + body.getData().getPlaylists().length);
		}
		catch (Throwable throwable) {
			try {
				throw throwable;
			}
			catch (Throwable rethrown) {
				CloseableKt.closeFinally(editor, throwable);
				throw rethrown;
			}
		}
		CloseableKt.closeFinally(editor, null);
		// The stored local offset and the request's offset advance by the same page length.
		this.params.advanceOffset(body.getData().getPlaylists().length);
		PagedRequest<MusicActivityId> loadedRequest = this.params;
		GsonPaginationInfo extra = body.extra;
		Intrinsics.checkNotNullExpressionValue(extra, "body.extra");
		loadedRequest.applyPagination(extra);
	}
}
