/*
 * Pulls the feed screen from the music API, merges its items into the stored feed pages inside one
 * database transaction, deletes stored pages the server no longer lists, and records the sync time
 * in the profile. syncFeed uses an atomic flag so that a new sync starts only when none is
 * running. It runs loadFeedScreen on a medium-priority executor. When the task finishes, it clears
 * the flag and posts notifyFeedUpdated to the main handler, which clears FeedScreenDataSource and
 * notifies listeners.
 */
package unnamed;

import kotlin.io.CloseableKt;

import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

import java.io.IOException;
import java.util.List;
import java.util.concurrent.atomic.AtomicBoolean;

import ru.pelraro.moosic.api.model.GsonFeedScreenItem;
import ru.pelraro.moosic.api.model.GsonFeedScreenResponse;
import ru.pelraro.moosic.model.entities.FeedMusicPage;
import ru.pelraro.moosic.model.entities.FeedPageView;
import ru.pelraro.moosic.model.types.profile.Profile;
import ru.pelraro.moosic.service.BodyIsNullException;
import ru.pelraro.moosic.ui.main.feed.FeedScreenDataSource;
import retrofit2.Response;
import kotlin.io.CloseableKt;

public final class FeedSyncManager {
   /**
    * Calls onFeedUpdated on each handler it dispatches to; the Unit argument carries no data.
    */
   private final SenderBoundHandler<FeedSyncManager.FeedListener, FeedSyncManager, Unit> feedUpdatedNotifier = new SenderBoundHandler<FeedSyncManager.FeedListener, FeedSyncManager, Unit>(this) {
      @Override
      protected void notifyHandler(FeedSyncManager.FeedListener handler, FeedSyncManager sender, Unit args) {
         Intrinsics.checkNotNullParameter(handler, "handler");
         Intrinsics.checkNotNullParameter(sender, "sender");
         Intrinsics.checkNotNullParameter(args, "args");
         handler.onFeedUpdated();
      }
   };
   /**
    * Set only through syncFeed's compareAndSet and reset in the task's onFinished; while it is
    * true, further syncFeed calls return at once.
    */
   private AtomicBoolean syncInProgress = new AtomicBoolean();
   /**
    * Read from the profile version when the manager is built; later changes come only through
    * setHasFeed.
    */
   private boolean hasFeed = App2.getProfileVersion().getHasFeed();

   /**
    * Deletes the pages with their playlist, track and album links; loadFeedScreen calls it inside
    * its open transaction.
    */
   private final void storeFeedPages(MusicDatabase appData, List<? extends FeedMusicPage> pages) {
      appData.getFeedMusicPageDao().deletePages(pages);
      appData.getFeedPagePlaylistLink().deleteByParents(pages);
      appData.getFeedPageTrackLink().deleteByParents(pages);
      appData.getFeedPageAlbumLink().deleteByParents(pages);
   }

   /**
    * Static accessor through which the anonymous background task resets the flag.
    */
   public static final AtomicBoolean getSyncInProgress(FeedSyncManager manager) {
      return manager.syncInProgress;
   }

   public final boolean getHasFeed() {
      return this.hasFeed;
   }

   public final SenderBoundHandler<FeedSyncManager.FeedListener, FeedSyncManager, Unit> getFeedUpdatedNotifier() {
      return this.feedUpdatedNotifier;
   }

   public final void loadFeedScreen(MusicDatabase appData, Profile.V6 profile) throws IOException, BodyIsNullException, ApiException3 {
      Intrinsics.checkNotNullParameter(appData, "appData");
      Intrinsics.checkNotNullParameter(profile, "profile");
      Response<GsonFeedScreenResponse> apiResponse = App2.getMusicApi().getFeed().execute();
      // Any status but 200 throws before the database is touched, and a null body throws
      // BodyIsNullException, so a failed fetch leaves stored pages intact.
      if (apiResponse.code() != 200) {
         throw new ApiException3(apiResponse);
      }
      GsonFeedScreenResponse response = apiResponse.body();
      if (response == null) {
         throw new BodyIsNullException();
      }
      MusicDatabase.Transaction transaction = appData.beginTransaction();
      try {
         CursorBackedList<FeedPageView> cursor = appData.getFeedMusicPageDao().queryFeedPages();
         List<FeedPageView> pages;
         try {
            // reversed copies the rows into a new list, so pages stays usable after the cursor is
            // closed below.
            pages = CollectionsKt.reversed(cursor);
         } catch (Throwable e) {
            CloseableKt.closeFinally(cursor, e);
            throw e;
         }
         CloseableKt.closeFinally(cursor, null);

         GsonFeedScreenItem[] feed = response.getData().getFeed();
         int length = feed.length;
         // For each item the first stored page with the same server id is reused, else a new page
         // is made. With stored A, B, C and feed B, D: B is matched and removed from the list, D
         // is new, and A and C are left to delete. A second item with an already matched id gets a
         // new page.
         for (int i = 0; i < length; i++) {
            GsonFeedScreenItem item = feed[i];
            FeedMusicPage page = null;
            for (FeedPageView stored : pages) {
               if (Intrinsics.areEqual(stored.getServerId(), item.apiId)) {
                  page = stored;
                  break;
               }
            }
            if (page == null) {
               page = new FeedMusicPage();
            }
            // pages that are still on the server are kept, the rest are deleted below
            if (page.get_id() > 0L) {
               TypeIntrinsics.asMutableCollection(pages).remove(page);
            }
            ContentMerger.instance.mergeFeedPage(appData, page, item);
         }
         // pages now holds only stored pages that no feed item matched; new pages were never in
         // the list; they are gone from the server and are deleted.
         this.storeFeedPages(appData, pages);
         // The commit happens only after every merge and delete succeeds; on any throw
         // closeFinally closes the uncommitted transaction and the error is rethrown.
         transaction.commit();
      } catch (Throwable e) {
         CloseableKt.closeFinally(transaction, e);
         throw e;
      }
      CloseableKt.closeFinally(transaction, null);

      VersionedStore.Editor editor = profile.edit();
      try {
         // A non-empty feed stores the current time; an empty feed stores 0.
         profile.getFeedScreen().setLastSyncTs(response.getData().getFeed().length != 0 ? App2.getTimeSource().now() : 0L);
      } catch (Throwable e) {
         CloseableKt.closeFinally(editor, e);
         throw e;
      }
      CloseableKt.closeFinally(editor, null);
   }

   public final void notifyFeedUpdated() {
      // The data source is cleared before listeners are notified.
      FeedScreenDataSource.companion.clear2();
      this.feedUpdatedNotifier.invoke(Unit.INSTANCE);
   }

   public final void setHasFeed(boolean value) {
      this.hasFeed = value;
   }

   public final void syncFeed() {
      // Only the caller that flips the flag from false to true schedules a task.
      if (!this.syncInProgress.compareAndSet(false, true)) {
         return;
      }

      PriorityExecutors.getExecutor(PriorityExecutors.Priority.MEDIUM).execute(new BackgroundTask("syncFeedContent") {
         // The profile version is captured when the task is created, not when it runs.
         private final Profile.V6 profileVersion = App2.getProfileVersion();

         @Override
         protected void execute(MusicDatabase appData) throws IOException, BodyIsNullException, ApiException3 {
            Intrinsics.checkNotNullParameter(appData, "appData");
            FeedSyncManager.this.loadFeedScreen(appData, this.profileVersion);
         }

         @Override
         protected void onFinished() {
            FeedSyncManager.getSyncInProgress(FeedSyncManager.this).set(false);
            // notifyFeedUpdated is posted to the main handler after the flag is reset.
            PriorityExecutors.mainHandler.post(FeedSyncManager.this::notifyFeedUpdated);
         }
      });
   }

   public interface FeedListener {
      void onFeedUpdated();
   }
}
