/*
 * Drives the full-screen player page for a tracklist: it binds the current track, the tracklist
 * title, the play controls and a row of up to five cover views to the player's state. It also
 * switches the page between normal playback and an ad mode. refreshState is the main entry: it
 * re-picks a cover pager that fits the queue size, rebinds the track and updates the swipe rules.
 * Touch input goes through one of two gesture listeners. The cover listener routes horizontal
 * drags to the cover pager and downward drags to the player's collapse animator. The queue
 * listener drives a queue panel, which is inflated on demand and removed again through
 * setQueueActive(false). The inner AdModeAnimator fades and enables views as the view mode moves
 * between user and ad states.
 */
package unnamed;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowInsets;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.uma.musicvl.R;

import kotlin.jvm.internal.Intrinsics;

import ru.pelraro.moosic.model.entities.AbsTrackImpl;
import ru.pelraro.moosic.model.entities.AlbumId;
import ru.pelraro.moosic.model.entities.ArtistId;
import ru.pelraro.moosic.model.entities.Genre;
import ru.pelraro.moosic.model.entities.GenreBlock;
import ru.pelraro.moosic.model.entities.MusicTrack;
import ru.pelraro.moosic.model.entities.Person;
import ru.pelraro.moosic.model.entities.PersonId;
import ru.pelraro.moosic.model.entities.PlayerTrack;
import ru.pelraro.moosic.model.entities.PlayerTrackView;
import ru.pelraro.moosic.model.entities.Playlist;
import ru.pelraro.moosic.model.entities.PlaylistId;
import ru.pelraro.moosic.model.entities.SearchFilter;
import ru.pelraro.moosic.model.entities.SearchQuery;
import ru.pelraro.moosic.model.entities.TracklistItem;
import ru.pelraro.moosic.model.types.MyArtistTracklistId;
import ru.pelraro.moosic.model.types.SinglesTracklistId;
import ru.pelraro.moosic.model.types.Tracklist;
import ru.pelraro.moosic.ui.base.AbsSwipeAnimator;
import ru.pelraro.moosic.ui.base.FitsSystemWindowHelper;
import ru.pelraro.moosic.ui.base.TrackActionHolder;
import ru.pelraro.moosic.ui.main.MainActivity;
import ru.pelraro.moosic.ui.player.PlayerViewHolder;
import ru.pelraro.moosic.ui.player.ViewModeAnimator;
import ru.pelraro.moosic.ui.player.base.CoverView;
import ru.pelraro.moosic.ui.player.base.MyGestureDetector;
import ru.pelraro.moosic.ui.player.tracklist.CoversPager2TracksViewHolder;
import ru.pelraro.moosic.ui.player.tracklist.CoversPagerViewHolder;
import ru.pelraro.moosic.ui.player.tracklist.TracklistPlayerQueueViewHolder;

/**
 * Holder for the tracklist player layout; touch listeners are set directly on views here, and the
 * lint warning for that is suppressed on the class.
 */
@SuppressLint("ClickableViewAccessibility")
public final class PlayerTracklistViewHolder extends BasePlayerHolder {
   private final View coversPagerContainer;
   /**
    * May be null when the inflated layout has no trackPager view; the constructor and
    * bindCoversHolder both branch on that.
    */
   private final View trackPager;
   private final View coversShadow;
   /**
    * The five cover slots come from the layout. The constructor requires all five to be non-null
    * whenever trackPager exists, because it sizes each one.
    */
   private final CoverView _cover1;
   private final CoverView _cover2;
   private final CoverView _cover3;
   private final CoverView _cover4;
   private final CoverView _cover5;
   private final View actionButtonContainer;
   private final View timelineContainer;
   /**
    * Current cover pager. It starts as a PlainCoverHolder and is replaced by bindCoversHolder
    * according to queue size, or by an ad cover animator in ad mode. Every gesture callback acts
    * on whatever instance is here at the time.
    */
   private CoverAnimator coversHolder;
   /**
    * A single listener shared by the cover container, track pager, background, title and subtitle,
    * so updateGestureState changes the swipe rules for all of them at once.
    */
   private final CoverGestureListener gestureListener;
   /**
    * True while the queue panel owns the background touches. Its setter swaps the background
    * listener and, when lowered, tears down the queue view.
    */
   private boolean queueActive;
   /**
    * Guards closeQueue against running twice. closeQueue raises it and does not lower it;
    * setQueueOpening is the way to clear it.
    */
   private boolean queueOpening;
   /**
    * Set together with queueActive when the queue is toggled while the player holder is not
    * attached.
    */
   private boolean queueShown;
   private TracklistPlayerQueueViewHolder queueHolder;

   private boolean canSwipe;
   private boolean collapsing;
   private boolean expanded;

   public final View getTrackPager() {
      return this.trackPager;
   }

   /**
    * Picks a title by tracklist type, and sets the subtitle to the tracklist name or the
    * recommendation label. When no tracklist is set, nothing changes.
    */
   public void updateTitle() {
      Tracklist tracklist = App2.getPlayer().getTracklist();
      if (tracklist != null) {
         String title = null;
         switch (tracklist.getTracklistType()) {
            case PLAYLIST:
               // A playlist flagged FAVORITE shows its owner's name when the person is in the
               // local database. Otherwise it falls through to the generic playlist label.
               Playlist playlist = (Playlist) tracklist;
               if (playlist.getFlags().contains(Playlist.Flags.FAVORITE)) {
                  Person person = App2.getDatabase().getPersonDataSource().getById(playlist.getOwnerId());
                  title = person != null ? person.name() : null;
                  if (title != null) {
                     break;
                  }
               }

               title = App2.getApp().getString(R.string.playlist);
               break;
            case ARTIST:
               title = App2.getApp().getString(R.string.artist);
               break;
            case ALBUM:
               title = App2.getApp().getString(R.string.album);
               break;
            case PERSON:
               title = App2.getApp().getString(R.string.user);
               break;
            case SEARCH_QUERY:
            case SEARCH_FILTER:
               title = App2.getApp().getString(R.string.search);
               break;
            case HOME_PAGE:
               title = App2.getApp().getString(R.string.main);
               break;
            case FEED_PAGE:
               title = App2.getApp().getString(R.string.feed);
               break;
            case RECENTLY_ADDED:
            case RECOMMENDED_TRACKS:
            case MY_ARTIST_RECOMMENDED:
            case ALL_MY:
            case MY_DOWNLOADS:
               title = App2.getApp().getString(R.string.my_music);
               break;
            case DYNAMIC_PLAYLIST:
               title = tracklist.name();
               break;
            case MY_ARTIST:
            case SINGLE:
               title = App2.getApp().getString(R.string.artist);
               break;
            case GENRE_BLOCK:
               // For a genre block, the genre title comes from the database, with the generic
               // genres label as a fallback when the genre or its title is missing.
               Genre genre = App2.getDatabase().getGenreDao().getById(((GenreBlock) tracklist).getGenreId());
               title = genre != null ? genre.getTitle() : null;
               if (title != null) {
                  break;
               }

               title = App2.getApp().getString(R.string.genres);
         }

         // Types not handled in the switch leave title null and hide the title view. This method
         // never sets the view visible again.
         if (title == null) {
            this.getTitleView().setVisibility(View.GONE);
         } else {
            this.getTitleView().setText(title);
         }

         this.getSubtitleView().setText(tracklist.getTracklistType() == Tracklist.Type.MY_ARTIST_RECOMMENDED ? App2.getApp().getText(R.string.recommendation_tracklist_name) : tracklist.name());
      }

   }

   private final void updateGestureState() {
      // In a linear data source there is nothing before index 0, so a right swipe is both disabled
      // and blocked there, and the left swipe (next) stays.
      if (!App2.getPlayer().isRepeating() && App2.getPlayer().getCurrentIndex() == 0) {
         this.gestureListener.setCanScrollRight(false);
         this.gestureListener.setCanScrollLeft(true);
         this.gestureListener.setCanScrollHorizontal(false);
      } else {
         // This branch leaves canScrollLeft as it was, so a value set by the first branch carries
         // over.
         this.gestureListener.setCanScrollRight(true);
         this.gestureListener.setCanScrollHorizontal(true);
      }

   }

   private final void onSwipeToTracklist() {
      this.swipeToQueue();
      App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.swipe_to_tracklist);
   }

   private final void onSwipeBack() {
      // The previous button does not call the player directly; it asks the cover pager to prepare
      // the backward step.
      this.coversHolder.prepare();
      App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.back);
   }

   private final void cycleRepeatMode() {
      // Steps to the next repeat mode by ordinal and wraps with the modulo. For example, with
      // three modes and the last one active, (2 + 1) % 3 = 0 selects the first.
      App2.getPlayer().setRepeat(MusicPlayer.RepeatMode.values()[(App2.getPlayer().getRepeat().ordinal() + 1) % MusicPlayer.RepeatMode.values().length]);
      // The repeat icon is a level-list keyed by the mode's ordinal, so the enum order and the
      // drawable levels must match.
      this.getRepeatButton().setImageLevel(App2.getPlayer().getRepeat().ordinal());
      ClickTarget event;
      switch (App2.getPlayer().getRepeat()) {
         case OFF:
            event = ClickTarget.repeat_off;
            break;
         case ONE:
            event = ClickTarget.repeat_track;
            break;
         case ALL:
            event = ClickTarget.repeat_tracklist;
            break;
         // Every mode must map to an analytics target; any other value throws.
         default:
            throw new kotlin.NoWhenBranchMatchedException();
      }

      App2.getAnalytics().getMainTapEvents().trackPlayerTap(event);
   }

   private final void toggleShuffle() {
      // The shuffle change is made inside an editor session. The finally block closes the editor
      // even if setShuffle throws.
      VersionedStore.Editor editor = App2.getPlayer().getConfig().edit();
      try {
         App2.getPlayer().getConfig().setShuffle(!App2.getPlayer().isShuffleEnabled());
      } finally {
         editor.close();
      }
      // The button and both analytics events read the flag back from the player after the write,
      // rather than from a local copy.
      this.getShuffleButton().setSelected(App2.getPlayer().isShuffleEnabled());
      App2.getAnalytics().sendEvent("shuffle", 0L, String.valueOf(App2.getPlayer().isShuffleEnabled()), null);
      App2.getAnalytics().getMainTapEvents().trackPlayerTap(App2.getPlayer().isShuffleEnabled() ? ClickTarget.shuffle_on : ClickTarget.shuffle_off);
   }

   /**
    * Opens the screen that matches the current tracklist, then closes the queue if it is active
    * and hides the player. Does nothing when no tracklist is set.
    */
   private final void openCurrentTracklist() {
      Tracklist t = App2.getPlayer().getTracklist();
      if (t == null) {
         return;
      } else {
          MainActivity activity;
          String query;
          MainActivity artistActivity;
          ArtistId artistId;
          switch (t.getTracklistType()) {
            case ALBUM:
               // The tracklist is cast straight to the id type for its tracklist type, so each
               // type must be backed by that id class.
               this.getPlayerHolder().getMainActivity().openAlbum((AlbumId)t, ListeningSource.None);
               break;
            case ARTIST:
               artistActivity = this.getPlayerHolder().getMainActivity();
               artistId = (ArtistId)t;
               artistActivity.openArtist(artistId, ListeningSource.None);
               break;
            case SINGLE:
               artistActivity = this.getPlayerHolder().getMainActivity();
               // Singles and my-artist tracklists are opened through the artist id they carry, not
               // as their own screen.
               artistId = ((SinglesTracklistId)t).getArtistId();
               artistActivity.openArtist(artistId, ListeningSource.None);
               break;
            case PLAYLIST:
               this.getPlayerHolder().getMainActivity().openPlaylist((PlaylistId)t);
               break;
            case HOME_PAGE:
            case DYNAMIC_PLAYLIST:
            case GENRE_BLOCK:
            case FEED_PAGE:
            case TRACK:
            // These types, and OTHER below, have no target screen: they return before the queue is
            // closed or the player is hidden, so the page stays as it is.
            case RADIO:
               return;
            case PLAYBACK_HISTORY:
               this.getPlayerHolder().getMainActivity().openMyMusicTab();
               break;
            case RECENTLY_ADDED:
               this.getPlayerHolder().getMainActivity().openMyMusicRoute();
               break;
            case RECOMMENDED_TRACKS:
               // Recommended tracks open the current profile's own person page.
               this.getPlayerHolder().getMainActivity().openProfile(App2.getProfileVersion().getPerson());
               break;
            case SEARCH_QUERY:
               activity = this.getPlayerHolder().getMainActivity();
               query = ((SearchQuery)t).getQueryString();
               activity.openSearchResults(query);
               break;
            case PERSON:
               this.getPlayerHolder().getMainActivity().openProfile((PersonId)t);
               break;
            case OTHER:
               return;
            case MY_ARTIST:
            case MY_ARTIST_RECOMMENDED:
               this.getPlayerHolder().getMainActivity().openMyArtist(((MyArtistTracklistId)t).getArtistId());
               break;
            case ALL_MY:
               this.getPlayerHolder().getMainActivity().openAllMyTracks();
               break;
            case SEARCH_FILTER:
               activity = this.getPlayerHolder().getMainActivity();
               query = ((SearchFilter)t).getFilterString();
               activity.openSearchResults(query);
               break;
            case MY_DOWNLOADS:
               this.getPlayerHolder().getMainActivity().openDownloads();
         }

         // Reached for every navigating type and for any type the switch does not list.
         if (this.queueActive) {
            this.closeQueue();
         }

         this.getPlayerHolder().hidePlayer();
      }
   }

   public final CoverView getCover1() {
      return this._cover1;
   }

   public final CoverView getCover2() {
      return this._cover2;
   }

   public final CoverView getCover3() {
      return this._cover3;
   }

   public final CoverView getCover4() {
      return this._cover4;
   }

   public final CoverView getCover5() {
      return this._cover5;
   }

   public final View getCoversPagerContainer() {
      return this.coversPagerContainer;
   }

   public final View getActionButtonContainer() {
      return this.actionButtonContainer;
   }

   public final CoverAnimator getCoversHolder() {
      return this.coversHolder;
   }

   public final View getCoversShadow() {
      return this.coversShadow;
   }

   /**
    * Runs before each draw of the covers container while the listener is registered. When the
    * container is shorter than the wide cover height, it hides the pager and its shadow. It
    * returns true so the draw always goes ahead.
    */
   private static final boolean hideCoversIfSmall(PlayerTracklistViewHolder holder) {
      if (holder.coversPagerContainer.getHeight() < App2.getLayoutDimensions().getWideCoverSize().getHeight()) {
         holder.trackPager.setVisibility(View.GONE);
         View shadow = holder.coversShadow;
         if (shadow != null) {
            shadow.setVisibility(View.GONE);
         }
      }

      return true;
   }

   /**
    * Binds the current track to the views. It returns early when the player has no current track.
    */
   @Override
   public void onUserMode() {
      PlayerBase player = App2.getPlayer();
      final PlayerTrackView track = player.getDataSource().getCurrentTrack();
      if (track == null) {
         return;
      } else {
         final Tracklist tracklist = player.getTracklist();
         this.getShuffleButton().setSelected(player.isShuffleEnabled());
         this.getRepeatButton().setImageLevel(player.getRepeat().ordinal());
         // The title, marquee selection and artist line are only rebound when the track differs
         // from the one cached here. That keeps the marquee from restarting on every refresh.
         if (!PlayerTrack.Companion.equals(track, this.getCurrentTrack())) {
            this.setCurrentTrack(track);
            TextView trackName = this.getTrackNameView();
            if (trackName != null) {
               boolean explicit = track.getTrack().getFlags().contains(MusicTrack.Flags.EXPLICIT);
               String name = track.displayName();
               trackName.setText(this.formatTitle(name, explicit));
            }

            TextView selectedTrackName = this.getTrackNameView();
            if (selectedTrackName != null) {
               selectedTrackName.setSelected(true);
            }

            this.updateArtistName(track);
         }

         // The radio, play/pause, action and like state are refreshed on every call, even for the
         // same track, since they can change while it plays.
         this.setRadioEnabled(track.getTrack().isRadioCapable());
         this.getPlayPauseHolder().refresh();
         TrackActionHolder actionHolder = this.getTrackActionHolder();
         if (actionHolder != null) {
            actionHolder.bind(track.getTrack(), tracklist);
         }

         this.updateLikeButton(track.getTrack(), tracklist);
      }
   }

   public final boolean isQueueActive() {
      return this.queueActive;
   }

   /**
    * Swaps the background's touch listener to match the queue state. Lowering the flag also
    * removes the queue view, which reports a crash when no queue holder exists.
    */
   public final void setQueueActive(boolean queueActive) {
      this.queueActive = queueActive;
      ImageView background;
      MyGestureDetector listener;
      if (queueActive) {
         background = this.getBackgroundView();
         listener = new QueueGestureListener();
      } else {
         this.removeQueueView();
         background = this.getBackgroundView();
         // A fresh CoverGestureListener is made here instead of reusing gestureListener, so swipe
         // limits set by updateGestureState don't apply to the background after the queue closes.
         listener = new CoverGestureListener();
      }

      background.setOnTouchListener(listener);
   }

   @Override
   public void refreshState() {
      PlayerBase player = App2.getPlayer();
      this.getPlayPauseHolder().refresh();
      this.updateProgress(player);
      if (this.getViewModeAnimator().getState() == ViewModeAnimator.State.USER || this.getViewModeAnimator().getState() == ViewModeAnimator.State.SHOW_USER) {
         // A negative index means nothing is playing: the method returns here and also skips
         // updateTitle.
         if (player.getCurrentIndex() < 0) {
            return;
         }

         this.bindCoversHolder(player);
         this.onUserMode();
         this.updateGestureState();
         this.updateTitleVisibility();
      }

      this.updateTitle();
   }

   @Override
   public void applyAlpha(float progress) {
      DimensUtils.setAlpha((View)this.getBackgroundView(), (this.queueActive ? 0.25F : 0.5F) * progress);
      DimensUtils.setAlpha(this.trackPager, progress);
      DimensUtils.setAlpha(this.getCollapseButton(), progress);
      DimensUtils.setAlpha(this.getPlayerMenuButton(), progress);
      DimensUtils.setAlpha(this.getTitleContainer(), progress);
      DimensUtils.setAlpha(this.getSubtitleView(), progress);
      DimensUtils.setAlpha(this.getTrackInfoBodyView(), progress);
      DimensUtils.setAlpha(this.getTrackMenuButton(), progress);
      DimensUtils.setAlpha(this.actionButtonContainer, progress);
      DimensUtils.setAlpha(this.timelineContainer, progress);
      DimensUtils.setAlpha(this.getTimeView(), progress);
      DimensUtils.setAlpha(this.getDurationView(), progress);
      DimensUtils.setAlpha(this.getPlayerControls(), progress);
   }

   /**
    * Chooses the cover pager for the queue size, pushes the visible queue positions into it and
    * applies the cover's accent color.
    */
   private final void bindCoversHolder(PlayerBase player) {
      CoverSwipePager newCoversHolder;
      if (this.trackPager == null) {
         // Without a track pager, a new PlainCoverHolder is made on every call.
         newCoversHolder = new PlainCoverHolder(this);
      } else {
         int size = player.getQueue().size();
         if (size == 0) {
            // An empty queue leaves the current holder and covers untouched.
            return;
         }

         if (size == 1) {
            // Sizes 1 and 2 and larger each have their own pager type. An existing holder is
            // reused when it already has the right type, so repeated refreshes don't rebuild it.
            newCoversHolder = this.coversHolder instanceof PlayerCoverPresenter ? (PlayerCoverPresenter)this.coversHolder : null;
            if (newCoversHolder == null) {
               newCoversHolder = new PlayerCoverPresenter(this);
            }
         } else if (size == 2) {
            newCoversHolder = this.coversHolder instanceof CoversPager2TracksViewHolder ? (CoversPager2TracksViewHolder)this.coversHolder : null;
            if (newCoversHolder == null) {
               newCoversHolder = new CoversPager2TracksViewHolder(this);
            }
         } else {
            newCoversHolder = this.coversHolder instanceof CoversPagerViewHolder ? (CoversPagerViewHolder)this.coversHolder : null;
            if (newCoversHolder == null) {
               newCoversHolder = new CoversPagerViewHolder(this);
            }
         }
      }

      // On a change of holder, start() is called on the outgoing holder before the field is
      // replaced.
      if (!Intrinsics.areEqual(this.coversHolder, newCoversHolder)) {
         this.coversHolder.start();
         this.coversHolder = newCoversHolder;
      }

      // One track binds only the current index. Otherwise each offset from -1 up to tracks.length
      // - 2 is mapped through the player's index mapper. For five cover slots that is offsets -1,
      // 0, 1, 2, 3, giving one slot before the current track and three after it.
      int[] queuePositions = player.getQueue().size() == 1 ? new int[]{player.getCurrentIndex()} : java.util.stream.IntStream.rangeClosed(-1, newCoversHolder.getTracks().length - 2).map(offset -> App2.getPlayer().getIndexMapper().get(offset)).toArray();
      newCoversHolder.scheduleTrackUpdate(player.getCurrentIndex(), queuePositions);
      PlayerTrackView current = App2.getPlayer().getDataSource().getCurrentTrack();
      // The accent color follows the current track's cover, or null when no track is current.
      this.applyAccentColor(current != null ? current.getCover() : null);
   }

   public final void setCoversHolder(CoverAnimator coversHolder) {
      this.coversHolder = coversHolder;
   }

   public final TracklistPlayerQueueViewHolder getQueueHolder() {
      return this.queueHolder;
   }

   public final void setQueueOpening(boolean queueOpening) {
      this.queueOpening = queueOpening;
   }

   /**
    * Closes the queue panel. It does nothing when no panel exists or a close is already in
    * progress.
    */
   private final void closeQueue() {
      TracklistPlayerQueueViewHolder holder = this.queueHolder;
      if (holder == null) {
         return;
      } else if (this.queueOpening) {
         return;
      } else {
         this.queueOpening = true;
         // When attached, the queue's swipe state is committed to play out the closing animation;
         // a new TracklistPlayerQueueItem is made if none is in progress. When detached, there is
         // nothing to animate, so the state flags are lowered at once.
         if (this.getPlayerHolder().isAttached()) {
            TracklistPlayerQueueItem queueAnimator = holder.getQueueState();
            if (queueAnimator == null) {
               queueAnimator = new TracklistPlayerQueueItem(holder);
            }

            TracklistPlayerQueueItem from = queueAnimator;
            AbsSwipeAnimator.commit$default(from, null, 1, null);
            holder.setQueueState((TracklistPlayerQueueItem)null);
         } else {
            this.setQueueActive(false);
            this.queueShown = false;
         }

      }
   }

   /**
    * Inflates the queue layout into the player's root and keeps its holder. It does nothing if a
    * queue holder already exists or the player holder has no window insets yet.
    */
   private final void openQueue() {
      if (this.queueHolder != null) {
         return;
      } else if (!this.getPlayerHolder().hasInsets()) {
         return;
      } else {
         View view = LayoutInflater.from(this.getRootView().getContext()).inflate(R.layout.fr_player_for_tracklist_queue, this.getPlayerHolder().getRoot(), false);
         TracklistPlayerQueueViewHolder holder = new TracklistPlayerQueueViewHolder(view, this);
         this.getPlayerHolder().getRoot().addView(view);
         // The queue's item metrics are computed right after the view is added.
         // BottomOffsetDecorator.onCreate repeats this when insets change.
         holder.getMetrics().onCreate();
         this.queueHolder = holder;
         Analytics.logEvent(App2.getAnalytics(), "PlayerQueue.Open", 0L, null, null, 14, null);
      }
   }

   /**
    * Tears down the queue panel. It releases the holder, clears the field and then detaches its
    * root view from the player's root.
    */
   private final void removeQueueView() {
      TracklistPlayerQueueViewHolder holder = this.queueHolder;
      if (holder == null) {
         CrashReporter.INSTANCE.recordCrash(new IllegalStateException());
      } else {
         Intrinsics.checkNotNull(holder);
         View view = holder.getRoot();
         TracklistPlayerQueueViewHolder current = this.queueHolder;
         if (current != null) {
            current.release();
         }

         this.queueHolder = null;
         this.getPlayerHolder().getRoot().removeView(view);
      }
   }

   /**
    * Opens the queue. When attached, it inflates the panel and commits a swipe animation toward
    * it. When detached, it only raises the flags.
    */
   private final void swipeToQueue() {
      AbsSwipeAnimator swipeAnimator;
      if (this.getPlayerHolder().isAttached()) {
         this.openQueue();
         TracklistPlayerQueueViewHolder holder = this.queueHolder;
         // Precondition: when attached, openQueue must have produced a holder, which needs insets
         // on the player holder; checkNotNull throws on a null holder.
         Intrinsics.checkNotNull(holder);
         swipeAnimator = new PlayerQueueSwipeHelper(holder);
         AbsSwipeAnimator.commit$default(swipeAnimator, null, 1, null);
      } else {
         this.setQueueActive(true);
         this.queueShown = true;
      }

   }

   public final void setQueueShown(boolean queueShown) {
      this.queueShown = queueShown;
   }

   @Override
   public ContextDimensions createLayout() {
      return new PlayerTracklistViewHolder.BottomOffsetDecorator();
   }

   @Override
   public ViewModeAnimator createViewModeAnimator() {
      return new PlayerTracklistViewHolder.AdModeAnimator();
   }

   /**
    * While the queue is open, this closes it and returns true; otherwise it returns false and does
    * nothing.
    */
   @Override
   public boolean canShowLyrics() {
      if (this.queueActive) {
         this.closeQueue();
         return true;
      } else {
         return false;
      }
   }

   @Override
   public boolean isReady() {
      return this.canSwipe;
   }

   @Override
   public void onResume() {
      super.onResume();
      // After the base resume, the cover pager is told to finish, so it settles on its final
      // state.
      this.coversHolder.onFinish();
   }

   @Override
   public void playTracklistItemAt(TracklistItem tracklistItem, int index, String sourceForStatistics) {
      // Tapping the item that is already current restarts it. Any other index starts playing from
      // position 0. The item and source arguments do not affect which track plays.
      if (App2.getPlayer().getCurrentIndex() == index) {
         App2.getPlayer().restart();
      } else {
         App2.getPlayer().setPlaybackState(index, 0L, MusicPlayer.PlaybackAction.PLAY);
      }
   }

   @Override
   public void unsubscribe() {
      // The queue is closed before the base class unsubscribes.
      this.closeQueue();
      super.unsubscribe();
   }

   /**
    * Routes clicks by view identity. Both gesture listeners forward their taps here as well, so
    * taps on covers and title views land in this method.
    */
   @Override
   public void onClick(View v) {
      if (Intrinsics.areEqual(v, this.getTitleView()) ? true : Intrinsics.areEqual(v, this.getSubtitleView())) {
         this.openCurrentTracklist();
      } else if (Intrinsics.areEqual(v, this.trackPager)) {
         this.onPlayPauseClick();
      } else if (Intrinsics.areEqual(v, this.getPreviousButton())) {
         this.onSwipeBack();
      } else if (Intrinsics.areEqual(v, this.getRepeatButton())) {
         this.cycleRepeatMode();
      } else if (Intrinsics.areEqual(v, this.getShuffleButton())) {
         this.toggleShuffle();
      } else if (Intrinsics.areEqual(v, this.getTrackInfoBodyView())) {
         this.onArtistsClick();
      } else if (Intrinsics.areEqual(v, this.getQueueButton())) {
         this.onSwipeToTracklist();
      } else {
         super.onClick(v);
      }
   }

   @Override
   public void onCollapseClick() {
      // While the queue is open, the collapse button closes the queue instead of collapsing the
      // player.
      if (this.queueActive) {
         this.closeQueue();
      } else {
         super.onCollapseClick();
      }
   }

   @Override
   public void onNextClick() {
      // Skipping forward goes through the cover pager, which handles the advance.
      this.coversHolder.finish();
      App2.getAnalytics().getMainTapEvents().trackPlayerTap(ClickTarget.forward);
   }

   /**
    * isSingleTracklist and setDeleteConfirmationShown share the collapsing flag; isDontShowAgain
    * and setDontAskAgain share the expanded flag.
    */
   @Override
   public boolean isSingleTracklist() {
      return this.collapsing;
   }

   @Override
   public boolean isDontShowAgain() {
      return this.expanded;
   }

   @Override
   public void setDeleteConfirmationShown(boolean collapsing) {
      this.collapsing = collapsing;
   }

   @Override
   public void setDontAskAgain(boolean expanded) {
      this.expanded = expanded;
   }

   /**
    * Looks up the layout's views and installs the shared gesture listener. When a track pager
    * exists, it sizes the pager and covers to the wide cover size.
    */
   public PlayerTracklistViewHolder(View rootView, PlayerViewHolder owner) {
      super(rootView, owner);
      this.coversPagerContainer = rootView.findViewById(R.id.covers_pager_container);
      this.trackPager = rootView.findViewById(R.id.trackPager);
      this.coversShadow = rootView.findViewById(R.id.coversShadow);
      this._cover1 = (CoverView)rootView.findViewById(R.id.cover1);
      this._cover2 = (CoverView)rootView.findViewById(R.id.cover2);
      this._cover3 = (CoverView)rootView.findViewById(R.id.cover3);
      this._cover4 = (CoverView)rootView.findViewById(R.id.cover4);
      this._cover5 = (CoverView)rootView.findViewById(R.id.cover5);
      this.actionButtonContainer = rootView.findViewById(R.id.actionButtonContainer);
      this.timelineContainer = rootView.findViewById(R.id.timelineContainer);
      // A PlainCoverHolder is the starting pager, so coversHolder is never null before the first
      // bind.
      this.coversHolder = new PlainCoverHolder(this);
      this.gestureListener = new CoverGestureListener();
      FitsSystemWindowHelper.Companion.apply(rootView);
      this.coversPagerContainer.setOnTouchListener(this.gestureListener);
      if (this.trackPager != null) {
         this.trackPager.setOnTouchListener(this.gestureListener);
      }

      this.getBackgroundView().setOnTouchListener(this.gestureListener);
      this.getTitleView().setOnTouchListener(this.gestureListener);
      this.getSubtitleView().setOnTouchListener(this.gestureListener);
      if (this.getTimeline() != null) {
         this.getTimeline().setOnSeekBarChangeListener(new TimelineSeekListener(this));
         // The seek bar runs on a 0–1000 scale, independent of track length.
         this.getTimeline().setMax(1000);
      }

      // The covers are sized up front; the pre-draw check hides them later if the container turns
      // out shorter than a wide cover.
      if (this.trackPager != null) {
         PlayerTracklistViewHolder cv = this;
         this.coversPagerContainer.getViewTreeObserver().addOnPreDrawListener(() -> {
           return hideCoversIfSmall(cv);
        });
         View pager = this.trackPager;
         int sH = App2.getLayoutDimensions().getWideCoverSize().getHeight();
         ViewLayoutKt.setHeight(pager, sH);
         CoverView[] covers = new CoverView[]{this._cover1, this._cover2, this._cover3, this._cover4, this._cover5};
         int i = 0;

         for(int count = covers.length; i < count; ++i) {
            CoverView cover = covers[i];
            Intrinsics.checkNotNull(cover);
            ViewLayoutKt.setSize(cover, App2.getLayoutDimensions().getWideCoverSize());
         }
      }

   }

   public PlayerTracklistViewHolder(PlayerViewHolder parentHolder) {
      // Inflates the tracklist player layout with the parent's root as layout parent but without
      // attaching it.
      this(LayoutInflater.from(parentHolder.getMainActivity()).inflate(R.layout.fr_player_for_tracklist, parentHolder.getRoot(), false), parentHolder);
   }

   /**
    * Gives outside code, and the inner ad animator, access to the private cover rebind.
    */
   public static final void bindPlayerState(PlayerTracklistViewHolder holder, PlayerBase player) {
      holder.bindCoversHolder(player);
   }

   /**
    * Layout metrics for this page. offset and doubleHeight are computed once, from the root height
    * at construction time.
    */
   @SuppressLint("NewApi")
   public final class BottomOffsetDecorator extends ContextDimensions {
      private final float offset;
      private final float itemHeight;
      private final float doubleHeight;

      public BottomOffsetDecorator() {
         super(PlayerTracklistViewHolder.this.getPlayerHolder().getRoot().getContext());
         View root = PlayerTracklistViewHolder.this.getPlayerHolder().getRoot();
         // offset is the root height minus the miniplayer and bottom panel heights. For example, a
         // 2000 px root with a 150 px miniplayer and a 200 px panel gives 1650.
         float offset = (float)root.getHeight() - this.getDimension(R.dimen.miniplayer_height) - this.getDimension(R.dimen.bottom_panel_height);
         // On Android 10, or the API 28 "Q" preview, the mandatory system-gesture bottom inset is
         // subtracted too. In the example above, a 50 px inset gives 1600.
         if (Build.VERSION.SDK_INT >= 29 || Build.VERSION.SDK_INT >= 28 && Intrinsics.areEqual(Build.VERSION.CODENAME, "Q")) {
            WindowInsets insets = PlayerTracklistViewHolder.this.getPlayerHolder().getInsets();
            if (insets != null) {
               offset -= (float)insets.getMandatorySystemGestureInsets().bottom;
            }
         }

         this.offset = offset;
         this.itemHeight = this.getDimension(R.dimen.item_height_large);
         this.doubleHeight = 2.0F * this.itemHeight;
      }

      /**
       * Pushes the collapse and track-menu buttons down below the top edge, then recomputes the
       * queue's item metrics if a queue is open.
       */
      @Override
      public void onCreate() {
         WindowInsets insets = PlayerTracklistViewHolder.this.getPlayerHolder().getInsets();
         // When no insets are known, the status bar height stands in as the inset.
         int bottomInset = insets != null ? WindowInsetsKt.getBottomInset(insets) : App2.getLayoutDimensions().getStatusBarHeight();
         // The margin is half the action bar height plus the inset. With a 56 px bar and a 24 px
         // inset, that is 28 + 24 = 52 px, used as the top margin of both buttons.
         int queueButtonBottomMargin = App2.getLayoutDimensions().getActionBarHeight() / 2 + bottomInset;
         int quarterHeaderHeight = App2.getLayoutDimensions().getActionBarHeight() / 4;
         ImageView collapseButton = PlayerTracklistViewHolder.this.getCollapseButton();
         ViewLayoutKt.setTopMargin(collapseButton, queueButtonBottomMargin);
         View trackMenu = PlayerTracklistViewHolder.this.getTrackMenuButton();
         ViewLayoutKt.setTopMargin(trackMenu, queueButtonBottomMargin);
         TracklistPlayerQueueViewHolder holder = PlayerTracklistViewHolder.this.getQueueHolder();
         if (holder != null) {
            TracklistPlayerQueueViewHolder.ItemMetrics metrics = holder.getMetrics();
            if (metrics != null) {
               metrics.onCreate();
            }
         }

      }
   }

   /**
    * Background touch handler while the queue is open. It only accepts downward drags, which move
    * the queue's swipe animator.
    */
   private final class QueueGestureListener extends MyGestureDetector {
      private final void resetQueueGesture() {
      }

      @Override
      public void onVerticalScroll(float y, float velocity) {
         TracklistPlayerQueueViewHolder holder = PlayerTracklistViewHolder.this.getQueueHolder();
         if (holder != null) {
            AbsSwipeAnimator animator = holder.getQueueState();
            if (animator != null) {
               animator.onDrag(y);
            }
         }

      }

      @Override
      public void onScrollEnd(float y, float velocity) {
         // Only DOWN is expected here, since the constructor registers only that direction.
         // Anything else is logged, not handled.
         switch (this.getScrollDirection()) {
            case DOWN:
               TracklistPlayerQueueViewHolder holder = PlayerTracklistViewHolder.this.getQueueHolder();
               if (holder != null) {
                  TracklistPlayerQueueItem animator = holder.getQueueState();
                  if (animator != null) {
                     animator.onUp(null, null);
                  }
               }
               break;
            default:
               CrashReporter.INSTANCE.logException(new Exception("WTF? " + this.getScrollDirection()), true);
         }

         this.resetQueueGesture();
      }

      @Override
      public void onTouchEnd() {
         // Releasing without a completed scroll rolls the queue back to where it was.
         TracklistPlayerQueueViewHolder holder = PlayerTracklistViewHolder.this.getQueueHolder();
         if (holder != null) {
            AbsSwipeAnimator animator = holder.getQueueState();
            if (animator != null) {
               animator.rollback();
            }
         }

         this.resetQueueGesture();
      }

      @Override
      public void onTouchStart() {
         this.resetQueueGesture();
      }

      @Override
      public void onClick(View v) {
         PlayerTracklistViewHolder.this.onClick(v);
      }

      public QueueGestureListener() {
         super(new MyGestureDetector.ScrollDirection[]{MyGestureDetector.ScrollDirection.DOWN});
      }
   }

   /**
    * Touch handler for the cover area. Horizontal drags page the covers; a downward drag moves the
    * player's collapse animator, which onDown starts on each touch.
    */
   public final class CoverGestureListener extends MyGestureDetector {
      @Override
      public void onTouchStart() {
         // Cover auto-advance pauses for as long as a finger is down; onTouchEnd stops it.
         PlayerTracklistViewHolder.this.getCoversHolder().pause();
      }

      @Override
      public void onHorizontalScroll(float x, float velocity) {
         PlayerTracklistViewHolder.this.getCoversHolder().onScroll(x, velocity);
      }

      @Override
      public void onVerticalScroll(float y, float velocity) {
         AbsSwipeAnimator animator = PlayerTracklistViewHolder.this.getPlayerHolder().getSwipeAnimator();
         if (animator == null) {
            return;
         } else {
            animator.onDrag(y);
         }
      }

      @Override
      public void onScrollEnd(float x, float velocity) {
         switch (this.getScrollDirection()) {
            // A finished downward drag lets the collapse animator settle from the release point,
            // then drops it so the next touch starts a new one.
            case DOWN:
               AbsSwipeAnimator h = PlayerTracklistViewHolder.this.getPlayerHolder().getSwipeAnimator();
               if (h != null) {
                  h.onUp(null, null);
               }

               PlayerTracklistViewHolder.this.getPlayerHolder().setSwipeAnimator((AbsSwipeAnimator)null);
               break;
            case LEFT:
            case RIGHT:
            case HORIZONTAL:
               // A finished horizontal drag lets the pager settle its page.
               PlayerTracklistViewHolder.this.getCoversHolder().reset();
               break;
            default:
               CrashReporter.INSTANCE.logException(new Exception("WTF? " + this.getScrollDirection()), true);
         }

      }

      /**
       * On a release that ends no scroll, the collapse animator is rolled back if the player is
       * still present. It is always cleared, and the cover pager is stopped.
       */
      @Override
      public void onTouchEnd() {
         if (PlayerTracklistViewHolder.this.getPlayerHolder().hasPlayer()) {
            AbsSwipeAnimator animator = PlayerTracklistViewHolder.this.getPlayerHolder().getSwipeAnimator();
            if (animator != null) {
               animator.rollback();
            }
         }

         PlayerTracklistViewHolder.this.getPlayerHolder().setSwipeAnimator((AbsSwipeAnimator)null);
         PlayerTracklistViewHolder.this.getCoversHolder().stop();
      }

      @Override
      public void onScrollDecided() {
         super.onScrollDecided();
         // Once a direction is decided, the other gesture's animation is cancelled. A horizontal
         // drag rolls back the collapse animator that onDown started; a vertical drag stops the
         // covers.
         switch (this.getScrollDirection()) {
            case NONE:
               CrashReporter.INSTANCE.logException(new Exception("WTF?"), true);
               break;
            case LEFT:
            case RIGHT:
            case HORIZONTAL:
               AbsSwipeAnimator h = PlayerTracklistViewHolder.this.getPlayerHolder().getSwipeAnimator();
               if (h != null) {
                  h.rollback();
               }

               PlayerTracklistViewHolder.this.getPlayerHolder().setSwipeAnimator((AbsSwipeAnimator)null);
               break;
            case UP:
            case DOWN:
            case VERTICAL:
               PlayerTracklistViewHolder.this.getCoversHolder().stop();
         }

      }

      @Override
      public boolean onDown(MotionEvent event) {
         // The collapse animation, which a downward drag moves, starts on every touch down, before
         // the detector sees the event.
         PlayerTracklistViewHolder.this.getPlayerHolder().startCollapseAnimation();
         return super.onDown(event);
      }

      @Override
      public void onClick(View v) {
         PlayerTracklistViewHolder.this.onClick(v);
      }

      public CoverGestureListener() {
         super(new MyGestureDetector.ScrollDirection[]{MyGestureDetector.ScrollDirection.DOWN, MyGestureDetector.ScrollDirection.HORIZONTAL});
      }
   }

   /**
    * View-mode animation for this page. It fades and enables views between user and ad modes and
    * swaps the cover pager for an ad cover while an ad shows.
    */
   public final class AdModeAnimator extends ViewModeAnimator {
      @Override
      protected void setAdProgress(float alpha) {
         View pager = PlayerTracklistViewHolder.this.getTrackPager();
         if (pager != null) {
            pager.setAlpha(alpha);
         }

         TextView trackName = PlayerTracklistViewHolder.this.getTrackNameView();
         if (trackName != null) {
            trackName.setAlpha(alpha);
         }

         TextView subscription = PlayerTracklistViewHolder.this.getSubscriptionView();
         if (subscription != null) {
            subscription.setAlpha(alpha);
         }

      }

      /**
       * coversAlpha fades out as the user mode hides, while playback buttons only dim to 0.2 via
       * 0.8 * coversAlpha + 0.2. For example, alpha 1 gives covers 0 and buttons 0.2; alpha 0.5
       * gives 0.5 and 0.6.
       */
      @Override
      protected void setHideUserProgress(float alpha) {
         float coversAlpha = 1 - alpha;
         alpha = 0.8F * coversAlpha + 0.2F;
         View pager = PlayerTracklistViewHolder.this.getTrackPager();
         if (pager != null) {
            pager.setAlpha(coversAlpha);
         }

         TextView textView = PlayerTracklistViewHolder.this.getTrackNameView();
         if (textView != null) {
            textView.setAlpha(coversAlpha);
         }

         textView = PlayerTracklistViewHolder.this.getArtistNameView();
         if (textView != null) {
            textView.setAlpha(coversAlpha);
         }

         PlayerTracklistViewHolder.this.getNextButton().setAlpha(alpha);
         PlayerTracklistViewHolder.this.getPreviousButton().setAlpha(alpha);
         PlayerTracklistViewHolder.this.getShuffleButton().setAlpha(alpha);
         PlayerTracklistViewHolder.this.getRepeatButton().setAlpha(alpha);
         ImageView button = PlayerTracklistViewHolder.this.getLikeButton();
         if (button != null) {
            button.setAlpha(coversAlpha);
         }

         button = PlayerTracklistViewHolder.this.getActionButton();
         if (button != null) {
            button.setAlpha(coversAlpha);
         }

         View view = PlayerTracklistViewHolder.this.getQueueButton();
         if (view != null) {
            view.setAlpha(coversAlpha);
         }

         view = PlayerTracklistViewHolder.this.getRadioButton();
         if (view != null) {
            view.setAlpha(coversAlpha);
         }

      }

      @Override
      protected void setUserProgress(float alpha) {
         // Mirror of the hide step. Buttons go from 0.2 at alpha 0 to 1 at alpha 1, and the
         // subscription view fades the opposite way, as 1 - alpha.
         float buttonAlpha = 0.8F * alpha + 0.2F;
         View pager = PlayerTracklistViewHolder.this.getTrackPager();
         if (pager != null) {
            pager.setAlpha(alpha);
         }

         TextView textView = PlayerTracklistViewHolder.this.getTrackNameView();
         if (textView != null) {
            textView.setAlpha(alpha);
         }

         textView = PlayerTracklistViewHolder.this.getArtistNameView();
         if (textView != null) {
            textView.setAlpha(alpha);
         }

         PlayerTracklistViewHolder.this.getNextButton().setAlpha(buttonAlpha);
         PlayerTracklistViewHolder.this.getPreviousButton().setAlpha(buttonAlpha);
         PlayerTracklistViewHolder.this.getShuffleButton().setAlpha(buttonAlpha);
         PlayerTracklistViewHolder.this.getRepeatButton().setAlpha(buttonAlpha);
         ImageView button = PlayerTracklistViewHolder.this.getLikeButton();
         if (button != null) {
            button.setAlpha(alpha);
         }

         button = PlayerTracklistViewHolder.this.getActionButton();
         if (button != null) {
            button.setAlpha(alpha);
         }

         textView = PlayerTracklistViewHolder.this.getSubscriptionView();
         if (textView != null) {
            textView.setAlpha(1 - alpha);
         }

         View view = PlayerTracklistViewHolder.this.getQueueButton();
         if (view != null) {
            view.setAlpha(alpha);
         }

         view = PlayerTracklistViewHolder.this.getRadioButton();
         if (view != null) {
            view.setAlpha(alpha);
         }

      }

      /**
       * Prepares the ad layout: only cover1 stays visible, lifted by 32 dp, while the shadow and
       * covers 2 to 5 are hidden.
       */
      @Override
      protected void markShowingAd() {
         super.markShowingAd();
         PlayerTracklistViewHolder.this.updateTitle();
         CoverView cover = PlayerTracklistViewHolder.this.getCover1();
         if (cover != null) {
            cover.setVisibility(View.VISIBLE);
         }

         cover = PlayerTracklistViewHolder.this.getCover1();
         if (cover != null) {
            cover.setElevation(DimenUtils.dpToPx(PlayerTracklistViewHolder.this.getRootView().getContext().getResources(), 32.0F));
         }

         View shadow = PlayerTracklistViewHolder.this.getCoversShadow();
         if (shadow != null) {
            shadow.setVisibility(View.GONE);
         }

         cover = PlayerTracklistViewHolder.this.getCover2();
         if (cover != null) {
            cover.setVisibility(View.GONE);
         }

         cover = PlayerTracklistViewHolder.this.getCover3();
         if (cover != null) {
            cover.setVisibility(View.GONE);
         }

         cover = PlayerTracklistViewHolder.this.getCover4();
         if (cover != null) {
            cover.setVisibility(View.GONE);
         }

         cover = PlayerTracklistViewHolder.this.getCover5();
         if (cover != null) {
            cover.setVisibility(View.GONE);
         }

         // The ad cover animator replaces coversHolder, so later gesture and lifecycle calls reach
         // it until markShowingUser rebinds the covers.
         if (PlayerTracklistViewHolder.this.getCover1() != null) {
            ImageView background = PlayerTracklistViewHolder.this.getBackgroundView();
            View coverFrame = PlayerTracklistViewHolder.this.getTintView();
            CoverView cover1 = PlayerTracklistViewHolder.this.getCover1();
            AdCoverAnimator adCoverAnimator = new AdCoverAnimator(background, coverFrame, cover1);
            PlayerTracklistViewHolder.this.setCoversHolder(adCoverAnimator);
            adCoverAnimator.show();
         }

         String title = null;
         TextView trackName = PlayerTracklistViewHolder.this.getTrackNameView();
         if (trackName != null) {
            TextView artistName = PlayerTracklistViewHolder.this.getArtistNameView();
            Context context;
            // The track name shows the ad title. It is set to null when the artist view or its
            // context is missing.
            if (artistName != null && (context = artistName.getContext()) != null) {
               title = context.getString(R.string.ad_player_title);
            }

            trackName.setText((CharSequence)title);
         }

      }

      /**
       * Disables all user controls and the seek bar while user mode fades out. The thumb is
       * removed and the ad progress drawable is shown.
       */
      @Override
      protected void markHidingUser() {
         super.markHidingUser();
         PlayerTracklistViewHolder.this.getCoversHolder().start();
         PlayerTracklistViewHolder.this.getNextButton().setEnabled(false);
         PlayerTracklistViewHolder.this.getPreviousButton().setEnabled(false);
         PlayerTracklistViewHolder.this.getShuffleButton().setEnabled(false);
         PlayerTracklistViewHolder.this.getRepeatButton().setEnabled(false);
         ImageView button = PlayerTracklistViewHolder.this.getLikeButton();
         if (button != null) {
            button.setEnabled(false);
         }

         button = PlayerTracklistViewHolder.this.getActionButton();
         if (button != null) {
            button.setEnabled(false);
         }

         if (PlayerTracklistViewHolder.this.getTimeline() != null) {
            PlayerTracklistViewHolder.this.getTimeline().setThumb((Drawable)null);
            PlayerTracklistViewHolder.this.getTimeline().setProgressDrawable(BitmapUtils.getDrawableById(PlayerTracklistViewHolder.this.getTimeline().getContext(), R.drawable.progress_player_timeline_ad));
            PlayerTracklistViewHolder.this.getTimeline().setEnabled(false);
         }

         PlayerTracklistViewHolder.this.getTrackMenuButton().setEnabled(false);
      }

      @Override
      protected void markShowingUser() {
         super.markShowingUser();
         PlayerTracklistViewHolder.this.getCoversHolder().start();
         // Rebinding with a non-empty queue replaces the ad cover animator, since it matches none
         // of the pager types bindCoversHolder reuses.
         PlayerTracklistViewHolder.bindPlayerState(PlayerTracklistViewHolder.this, App2.getPlayer());
         ImageView cover1 = PlayerTracklistViewHolder.this.getCover1();
         if (cover1 != null) {
            cover1.setElevation(0.0F);
         }

         // The name is set again after onUserMode because onUserMode skips it when the track is
         // unchanged. In that case the ad title would otherwise stay on screen.
         PlayerTracklistViewHolder.this.onUserMode();
         boolean explicit = false;
         PlayerTrackView current = PlayerTracklistViewHolder.this.getCurrentTrack();
         if (current != null) {
            AbsTrackImpl track = current.getTrack();
            if (track != null) {
               EnumFlags<MusicTrack.Flags> flags = track.getFlags();
               if (flags != null) {
                  explicit = flags.contains(MusicTrack.Flags.EXPLICIT);
               }
            }
         }

         TextView trackName = PlayerTracklistViewHolder.this.getTrackNameView();
         if (trackName != null) {
            current = PlayerTracklistViewHolder.this.getCurrentTrack();
            String name = current != null ? current.displayName() : null;
            trackName.setText(PlayerTracklistViewHolder.this.formatTitle(name, explicit));
         }

      }

      /**
       * Re-enables the queue and radio buttons and restores the covers shadow. It disables the
       * subscription view, which is only active in ad mode.
       */
      @Override
      protected void markHidingAd() {
         super.markHidingAd();
         PlayerTracklistViewHolder.this.getCoversHolder().start();
         View view = PlayerTracklistViewHolder.this.getCoversShadow();
         if (view != null) {
            view.setVisibility(View.VISIBLE);
         }

         view = PlayerTracklistViewHolder.this.getQueueButton();
         if (view != null) {
            view.setEnabled(true);
         }

         view = PlayerTracklistViewHolder.this.getQueueButton();
         if (view != null) {
            view.setClickable(true);
         }

         view = PlayerTracklistViewHolder.this.getQueueButton();
         if (view != null) {
            view.setFocusable(true);
         }

         view = PlayerTracklistViewHolder.this.getRadioButton();
         if (view != null) {
            view.setEnabled(true);
         }

         view = PlayerTracklistViewHolder.this.getRadioButton();
         if (view != null) {
            view.setClickable(true);
         }

         view = PlayerTracklistViewHolder.this.getRadioButton();
         if (view != null) {
            view.setFocusable(true);
         }

         TextView subscription = PlayerTracklistViewHolder.this.getSubscriptionView();
         if (subscription != null) {
            subscription.setEnabled(false);
         }

         subscription = PlayerTracklistViewHolder.this.getSubscriptionView();
         if (subscription != null) {
            subscription.setClickable(false);
         }

         subscription = PlayerTracklistViewHolder.this.getSubscriptionView();
         if (subscription != null) {
            subscription.setFocusable(false);
         }

      }

      @Override
      protected void setHideAdProgress(float alpha) {
         View pager = PlayerTracklistViewHolder.this.getTrackPager();
         if (pager != null) {
            pager.setAlpha(1 - alpha);
         }

         TextView trackName = PlayerTracklistViewHolder.this.getTrackNameView();
         if (trackName != null) {
            trackName.setAlpha(1 - alpha);
         }

      }

      @Override
      public void startAnimation(Animation anim) {
         PlayerTracklistViewHolder.this.getRootView().startAnimation(anim);
      }

      /**
       * Re-enables the user controls before the base class runs. Shuffle is enabled only when the
       * player reports ready.
       */
      @Override
      protected void markUser() {
         PlayerTracklistViewHolder.this.getNextButton().setEnabled(true);
         PlayerTracklistViewHolder.this.getPreviousButton().setEnabled(true);
         PlayerTracklistViewHolder.this.getShuffleButton().setEnabled(App2.getPlayer().isReady());
         PlayerTracklistViewHolder.this.getRepeatButton().setEnabled(true);
         ImageView button = PlayerTracklistViewHolder.this.getLikeButton();
         if (button != null) {
            button.setEnabled(true);
         }

         button = PlayerTracklistViewHolder.this.getActionButton();
         if (button != null) {
            button.setEnabled(true);
         }

         if (PlayerTracklistViewHolder.this.getTimeline() != null) {
            Drawable thumb = BitmapUtils.getDrawableById(PlayerTracklistViewHolder.this.getTimeline().getContext(), R.drawable.ic_timeline_thumb);
            int thumbSize = PlayerTracklistViewHolder.this.getTimeline().getResources().getDimensionPixelOffset(R.dimen.timeline_thumb_size);
            int centerY = PlayerTracklistViewHolder.this.getTimeline().getResources().getDimensionPixelOffset(R.dimen.timeline_height) / 2;
            // The thumb is thumbSize wide and 2 × thumbSize tall, centred on half the timeline
            // height. For example, a 12 px thumb on a 32 px timeline gets bounds (0, 4, 12, 28).
            thumb.setBounds(0, centerY - thumbSize, thumbSize, centerY + thumbSize);
            PlayerTracklistViewHolder.this.getTimeline().setThumb(thumb);
            PlayerTracklistViewHolder.this.getTimeline().setEnabled(true);
            PlayerTracklistViewHolder.this.getTimeline().setProgressDrawable(BitmapUtils.getDrawableById(PlayerTracklistViewHolder.this.getTimeline().getContext(), R.drawable.progress_player_timeline));
         }

         PlayerTracklistViewHolder.this.getTrackMenuButton().setEnabled(true);
         super.markUser();
      }

      /**
       * Turns off the queue and radio buttons and turns on the subscription view, then defers to
       * the base class last.
       */
      @Override
      protected void markAd() {
         View view = PlayerTracklistViewHolder.this.getQueueButton();
         if (view != null) {
            view.setEnabled(false);
         }

         view = PlayerTracklistViewHolder.this.getQueueButton();
         if (view != null) {
            view.setClickable(false);
         }

         view = PlayerTracklistViewHolder.this.getQueueButton();
         if (view != null) {
            view.setFocusable(false);
         }

         view = PlayerTracklistViewHolder.this.getRadioButton();
         if (view != null) {
            view.setEnabled(false);
         }

         view = PlayerTracklistViewHolder.this.getRadioButton();
         if (view != null) {
            view.setClickable(false);
         }

         view = PlayerTracklistViewHolder.this.getRadioButton();
         if (view != null) {
            view.setFocusable(false);
         }

         TextView subscription = PlayerTracklistViewHolder.this.getSubscriptionView();
         if (subscription != null) {
            subscription.setEnabled(true);
         }

         subscription = PlayerTracklistViewHolder.this.getSubscriptionView();
         if (subscription != null) {
            subscription.setClickable(true);
         }

         subscription = PlayerTracklistViewHolder.this.getSubscriptionView();
         if (subscription != null) {
            subscription.setFocusable(true);
         }

         super.markAd();
      }
   }
}
