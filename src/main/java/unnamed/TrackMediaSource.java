/*
 * Media source that serves one side-loaded subtitle file as a single period of fixed duration. The
 * constructor turns the subtitle configuration into a media item, a track format, a data spec and
 * a single-period timeline. prepareSourceInternal stores the transfer listener and publishes that
 * timeline. createPeriod passes the data spec, factory, stored listener, format, duration and
 * error policy to a new TrackMediaPeriod, which releasePeriod later releases. Until
 * prepareSourceInternal has run, playerSource is null and createPeriod passes null.
 */
package unnamed;

import android.net.Uri;

import com.google.common.collect.ImmutableList;

public final class TrackMediaSource extends BaseMediaSource {
   private final DataSource2.Factory callbackFactory;
   private final long durationUs;
   private final StreamStore loadErrorPolicy;
   private final boolean enableHeaders;
   private final MediaItem mediaItem;
   private final Format mediaSourceInfo;
   private final DataSpec playerInfo;
   private final Timeline mediaSourceWrapper;
   private TrackEventListener playerSource;

   private TrackMediaSource(String defaultId, MediaItem.SubtitleConfig subtitle, DataSource2.Factory factory, long durationUs, StreamStore loadErrorPolicy, boolean enableHeaders, Object tag) {
      this.callbackFactory = factory;
      this.durationUs = durationUs;
      this.loadErrorPolicy = loadErrorPolicy;
      this.enableHeaders = enableHeaders;
      // The media item itself has an empty URI; the subtitle's URI is used only as the media id
      // and in the data spec.
      MediaItem.Builder itemBuilder = (new MediaItem.Builder()).setUri(Uri.EMPTY);
      String id = subtitle.uri.toString();
      this.mediaItem = itemBuilder.setMediaId(id).setSubtitleConfigurations(ImmutableList.of(subtitle)).setTag(tag).build();
      // When the subtitle has no mime type, "text/x-unknown" is the fallback passed to
      // firstNonNull.
      String mimeType = NullableUtils.firstNonNull(subtitle.mimeType, "text/x-unknown");
      Format.Builder formatBuilder = (new Format.Builder()).setSampleMimeType(mimeType).setLanguage(subtitle.language).setSelectionFlags(subtitle.selectionFlags).setRoleFlags(subtitle.roleFlags).setLabel(subtitle.label);
      id = subtitle.id;
      // The subtitle's own id wins; only when it is null does the builder's defaultId become the
      // format id.
      if (id == null) {
         id = defaultId;
      }

      this.mediaSourceInfo = formatBuilder.setId(id).build();
      this.playerInfo = (new DataSpec.Builder()).setUri(subtitle.uri).setFlags(1).build();
      this.mediaSourceWrapper = new SinglePeriodTimeline(durationUs, true, false, false, (Object)null, this.mediaItem);
   }

   @Override
   public void releasePeriod(MediaPeriod mediaPeriod) {
      ((TrackMediaPeriod)mediaPeriod).release();
   }

   @Override
   public MediaItem getMediaItem() {
      return this.mediaItem;
   }

   @Override
   public MediaPeriod createPeriod(MediaSource.MediaPeriodId periodId, NodeStack allocator, long startPositionUs) {
      // Each period gets its own event dispatcher created for its periodId, while all periods
      // share the same data spec and format objects.
      return new TrackMediaPeriod(this.playerInfo, this.callbackFactory, this.playerSource, this.mediaSourceInfo, this.durationUs, this.loadErrorPolicy, this.createEventDispatcher(periodId), this.enableHeaders);
   }

   @Override
   protected void onReleased() {
   }

   @Override
   protected void prepareSourceInternal(TrackEventListener mediaTransferListener) {
      this.playerSource = mediaTransferListener;
      // The timeline is fixed at construction, so publishing it once during preparation is enough.
      this.refreshSourceInfo(this.mediaSourceWrapper);
   }

   @Override
   public void maybeThrowSourceInfoRefreshError() {
   }


   public static final class Builder {
      private final DataSource2.Factory callbackFactory;
      private StreamStore loadErrorPolicy;
      private boolean enableHeaders;
      private Object tag;
      private String defaultId;

      public Builder(DataSource2.Factory factory) {
         // The factory goes through Preconditions.checkNotNull when the builder is created, not
         // when build is called.
         this.callbackFactory = Preconditions.checkNotNull(factory);
         this.loadErrorPolicy = new DefaultLoadErrorPolicy();
         this.enableHeaders = true;
      }

      public TrackMediaSource.Builder setLoadErrorPolicy(StreamStore policy) {
         if (policy == null) {
            // A null policy resets to a new DefaultLoadErrorPolicy rather than storing null.
            policy = new DefaultLoadErrorPolicy();
         }

         this.loadErrorPolicy = policy;
         return this;
      }

      public TrackMediaSource build(MediaItem.SubtitleConfig subtitle, long durationUs) {
         // One builder can build several sources; they all share the same factory and policy
         // instances.
         return new TrackMediaSource(this.defaultId, subtitle, this.callbackFactory, durationUs, this.loadErrorPolicy, this.enableHeaders, this.tag);
      }
   }
}
