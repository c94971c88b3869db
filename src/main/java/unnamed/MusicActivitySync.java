/*
 * Coordinates syncing of music activities and their playlists by queuing each job as a background
 * task on the medium-priority executor. syncActivities fetches the activity list conditionally and
 * saves the new Last-Modified. In one transaction it then updates or creates each returned
 * activity and deletes local ones the server no longer lists. loadActivityPlaylists and
 * loadAllPlaylists queue ActivityPlaylistsLoader and AllPlaylistsLoader, which report through the
 * shared activity notifier. The done notifier fires from the activity-sync task's onFinished.
 */
package unnamed;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import ru.pelraro.moosic.api.model.GsonMusicActivity;
import ru.pelraro.moosic.api.model.GsonMusicActivityList;
import ru.pelraro.moosic.api.model.GsonMusicActivityResponse;
import ru.pelraro.moosic.api.model.GsonPhoto;
import ru.pelraro.moosic.model.entities.MusicActivity;
import ru.pelraro.moosic.model.entities.MusicActivityId;
import ru.pelraro.moosic.model.types.EntityId;
import ru.pelraro.moosic.model.types.ServerBasedEntityId;
import ru.pelraro.moosic.service.BodyIsNullException;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class MusicActivitySync {
    /**
     * Dispatches to DoneListener.onDone, and the Unit argument carries no data.
     */
    private final SenderBoundHandler<DoneListener, MusicActivitySync, Unit> doneNotifier = new SenderBoundHandler<DoneListener, MusicActivitySync, Unit>(MusicActivitySync.this){

		@Override
		protected void notifyHandler(MusicActivitySync.DoneListener doneListener, MusicActivitySync musicActivitySync, Unit unit) {
			Intrinsics.checkNotNullParameter(doneListener, "handler");
			Intrinsics.checkNotNullParameter(musicActivitySync, "sender");
			Intrinsics.checkNotNullParameter(unit, "args");
			doneListener.onDone();
			}
	};
    /**
     * Both playlist loaders invoke this notifier with the paged request they worked on, and each
     * listener receives that request.
     */
    private final SenderBoundHandler<ActivityListener, MusicActivitySync, PagedRequest<MusicActivityId>> activityNotifier = new SenderBoundHandler<ActivityListener, MusicActivitySync, PagedRequest<MusicActivityId>>(MusicActivitySync.this){

		@Override
		protected void notifyHandler(MusicActivitySync.ActivityListener activityListener, MusicActivitySync musicActivitySync, PagedRequest<MusicActivityId> pagedRequest) {
			Intrinsics.checkNotNullParameter(activityListener, "handler");
			Intrinsics.checkNotNullParameter(musicActivitySync, "sender");
			Intrinsics.checkNotNullParameter(pagedRequest, "args");
			activityListener.onActivity(pagedRequest);
			}
	};

    public final void syncActivities() {
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("music-activities"){

			@Override
			protected void onFinished() {
				MusicActivitySync.this.getDoneNotifier().invoke(Unit.INSTANCE);
			}

			@Override
			protected void execute(MusicDatabase musicDatabase) throws IOException, BodyIsNullException, ApiException3 {
				Intrinsics.checkNotNullParameter(musicDatabase, "appData");
				String requestVersion = App2.getProfileVersion().getHomeScreen().getCompilationsState().getActivitiesLastModified();
				// With no stored version the literal text "null" is sent as the version instead of
				// leaving it out.
				if (requestVersion == null) {
					requestVersion = "null";
				}
				Response<GsonMusicActivityResponse> response = App2.getMusicApi().getMusicActivities(requestVersion).execute();
				// A 304 returns before the editor opens, so the stored Last-Modified is kept.
				if (response.code() == 304) {
					return;
				}
				if (response.code() != 200) {
					throw new ApiException3(response);
				}

				// The new Last-Modified is saved before the body is checked and before the
				// transaction. A missing body or a failed merge therefore still leaves the new
				// version stored.
				VersionedStore.Editor editor = App2.getProfileVersion().edit();
				try {
					App2.getProfileVersion().getHomeScreen().getCompilationsState().setActivitiesLastModified(response.headers().get("Last-Modified"));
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
				GsonMusicActivityResponse body = response.body();
				if (body == null) {
					throw new BodyIsNullException();
				}
				MusicDatabase.Transaction transaction = musicDatabase.beginTransaction();
				try {
					GsonMusicActivityList data = body.getData();
					// A null data object or a null activity list skips both updates and deletions,
					// so no local activity is removed.
					if (data != null) {
						List<GsonMusicActivity> compilationActivities = data.getCompilationActivities();
						if (compilationActivities != null) {
							// Local activities are keyed by server id. Each match is removed from
							// the map, so the entries left at the end are activities missing from
							// the response.
							HashMap map = musicDatabase.getMusicActivityDao().listAll().toHashMap(ServerIdSelector.INSTANCE);
							for (GsonMusicActivity gsonMusicActivity : compilationActivities) {
								Object activity = map.remove(gsonMusicActivity.apiId);
								// An id with no local match creates a new activity. If the
								// response repeats an id, its second occurrence finds the entry
								// already removed and also creates a new activity.
								if (activity == null) {
									activity = new MusicActivity();
								}
								((MusicActivity)activity).setTitle(gsonMusicActivity.getTitle());
								((MusicActivity)activity).setServerId(gsonMusicActivity.apiId);
								GsonPhoto cover = gsonMusicActivity.getCover();
								// The cover is first merged as a photo and its local id stored,
								// while an activity without a cover keeps its previous cover id.
								if (cover != null) {
									((MusicActivity)activity).setCoverId(ContentMerger.instance.mergePhoto(musicDatabase, cover).get_id());
								}
								musicDatabase.getMusicActivityDao().save((MusicActivity) activity);
							}
							// Activities the server no longer returns are removed locally.
							for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
								musicDatabase.getMusicActivityDao().delete((MusicActivity) entry.getValue());
							}
						}
					}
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
				
			}
		});
    }

    /**
     * Mask bit 4 replaces lastModified with null, making the request unconditional and skipping
     * the loader's Last-Modified save.
     */
    public static void loadActivityPlaylists$default(MusicActivitySync musicActivitySync, PagedRequest pagedRequest, int count, String lastModified, int mask, Object unused) {
        if ((mask & 4) != 0) {
            lastModified = null;
        }
        musicActivitySync.loadActivityPlaylists(pagedRequest, count, lastModified);
    }

    public final void loadActivityPlaylists(PagedRequest<MusicActivityId> pagedRequest, int count, String lastModified) {
        Intrinsics.checkNotNullParameter(pagedRequest, "params");
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new ActivityPlaylistsLoader(pagedRequest, count, lastModified, this));
    }

    public final SenderBoundHandler<ActivityListener, MusicActivitySync, PagedRequest<MusicActivityId>> getActivityNotifier() {
        return this.activityNotifier;
    }

    public final SenderBoundHandler<DoneListener, MusicActivitySync, Unit> getDoneNotifier() {
        return this.doneNotifier;
    }

    /**
     * The argument order differs from AllPlaylistsLoader's constructor, which takes count before
     * the request.
     */
    public final void loadAllPlaylists(PagedRequest<MusicActivityId> pagedRequest, int count, String lastModified) {
        Intrinsics.checkNotNullParameter(pagedRequest, "params");
        PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new AllPlaylistsLoader(count, pagedRequest, lastModified, this));
    }

    public static interface ActivityListener {
        public void onActivity(PagedRequest<MusicActivityId> request);
    }

    public static interface DoneListener {
        public void onDone();
    }
}
