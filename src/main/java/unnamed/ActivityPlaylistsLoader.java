/*
 * Background task that fetches one page of playlists for a single music activity and merges it
 * into the local database. It looks up the activity by the request's entity id and stops quietly
 * if there is none. It then calls the API with the page cursor and the optional Last-Modified
 * value. A 304 changes nothing and notifies no one. Send failures and non-200 codes reset the
 * paged request and throw. On success the page is merged in one transaction, then the request's
 * offset and pagination are advanced and the sync's activity listeners are told.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import ru.pelraro.moosic.api.model.GsonPaginationInfo;
import ru.pelraro.moosic.api.model.GsonPlaylistsResponse;
import ru.pelraro.moosic.model.entities.MusicActivity;
import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class ActivityPlaylistsLoader extends BackgroundTask {
    final String lastModified;
    final MusicActivitySync sync;

    ActivityPlaylistsLoader(PagedRequest<MusicActivityId> params, int count, String lastModified, MusicActivitySync sync) {
		super("activity-playlists");
        this.params = params;
        this.count = count;
        this.lastModified = lastModified;
        this.sync = sync;
    }

    final int count;
    final PagedRequest<MusicActivityId> params;

    @Override
    protected void onFinished() {
    }

	@Override
	protected void execute(MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
		Intrinsics.checkNotNullParameter(musicDatabase, "appData");
		MusicActivity musicActivity = musicDatabase.getMusicActivityDao().getByEntity(this.params.getEntityId());
		if (musicActivity == null) {
			return;
		}
		Response<GsonPlaylistsResponse> response;
		try {
			response = App2.getMusicApi().getActivityPlaylists(this.params.getEntityId().getServerId(), this.count, this.params.getNextCursor(), this.lastModified).execute();
			Intrinsics.checkNotNullExpressionValue(response, "api().getActivityPlaylis\u2026, lastModified).execute()");
		}
		catch (Exception exception) {
			// Any failure to send resets the paged request, then the same exception propagates.
			this.params.reset();
			throw exception;
		}
		// 304 means nothing changed since lastModified, so the method returns before merging or
		// notifying listeners.
		if (response.code() == 304) {
			return;
		}
		if (response.code() != 200) {
			this.params.reset();
			throw new ApiException3(response);
		}
		GsonPlaylistsResponse body = response.body();
		if (body == null) {
			throw new BodyIsNullException();
		}
		MusicDatabase.Transaction transaction = musicDatabase.beginTransaction();
		String lastModified = this.lastModified;
		PagedRequest request = this.params;
		try {
			// The stored Last-Modified is updated only for a conditional request, and a null
			// lastModified leaves it untouched.
			if (lastModified != null) {
				musicActivity.setLastModified(response.headers().get("Last-Modified"));
				musicDatabase.getMusicActivityDao().save(musicActivity);
			}
			ContentMerger contentMerger = ContentMerger.instance;
			// The offset and exhausted flag are read before this page advances them, so the merge
			// places the page where it was requested.
			contentMerger.mergeItemsRange(musicDatabase.getPlaylistDao(), musicDatabase.getActivityPlaylistLink(), request.getEntityId(), body.getData().getPlaylists(), request.getOffset(), request.isExhausted(), new ActivityPlaylistMergeReference(contentMerger));
			transaction.commit();
			Unit unit = Unit.INSTANCE;
		}
		catch (Throwable throwable) {
			// The transaction is closed with the failure attached as its cause, and the failure is
			// rethrown, so it is never left open uncommitted.
			try {
				throw throwable;
			}
			catch (Throwable rethrown) {
				CloseableKt.closeFinally(transaction, throwable);
				throw rethrown;
			}
		}
		CloseableKt.closeFinally(transaction, null);
		// The request is advanced only after the commit succeeded, so a failed merge leaves it on
		// the same page.
		this.params.advanceOffset(body.getData().getPlaylists().length);
		PagedRequest<MusicActivityId> loadedRequest = this.params;
		GsonPaginationInfo extra = body.extra;
		Intrinsics.checkNotNullExpressionValue(extra, "body.extra");
		loadedRequest.applyPagination(extra);
		this.sync.getActivityNotifier().invoke(this.params);
		}


}
