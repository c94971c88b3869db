/*
 * Limits a wrapped child period to the span from startUs to endUs, where an endUs of
 * Long.MIN_VALUE means there is no end. In prepare it registers itself as the child's callback,
 * and around selectTracks it unwraps and rewraps sample streams. The inner ClippingSampleStream
 * turns samples at or past endUs into an end of stream. While an initial discontinuity is pending,
 * reads and skips are held back until readDiscontinuity consumes it, and seekToUs drops it. A
 * clipping error passed to setPendingError suppresses onPrepared and is thrown by
 * maybeThrowPrepareError.
 */
package unnamed;

import java.io.IOException;

public final class ClippingMediaPeriod implements MediaPeriod, MediaPeriod.Callback {
   public final MediaPeriod mediaPeriod;
   long startUs;
   long endUs;
   private ClippingSampleStream[] sampleStreams;
   private MediaPeriod.Callback callback;
   // -9223372036854775807L marks that no initial discontinuity is pending.
   private long pendingInitialDiscontinuityPositionUs;
   private ClippingMediaSource.IllegalClippingException pendingError;

   public ClippingMediaPeriod(MediaPeriod mediaPeriod, boolean enableInitialDiscontinuity, long startUs, long endUs) {
      this.mediaPeriod = mediaPeriod;
      this.sampleStreams = new ClippingSampleStream[0];
      // With the initial discontinuity enabled, the streams stay blocked until readDiscontinuity
      // reports startUs.
      this.pendingInitialDiscontinuityPositionUs = enableInitialDiscontinuity ? startUs : -9223372036854775807L;
      this.startUs = startUs;
      this.endUs = endUs;
   }

   @Override
   public void maybeThrowPrepareError() throws IOException {
      if (this.pendingError != null) {
         throw this.pendingError;
      } else {
         this.mediaPeriod.maybeThrowPrepareError();
      }
   }

   @Override
   public TrackGroupArray getTrackGroups() {
      return this.mediaPeriod.getTrackGroups();
   }

   @Override
   public long getBufferedPositionUs() {
      long bufferedPositionUs = this.mediaPeriod.getBufferedPositionUs();
      // Buffering at or past the clip end is reported as Long.MIN_VALUE, the same value passed
      // through when the child itself reports it. For example, endUs 5_000_000 with the child
      // buffered to 5_200_000 gives Long.MIN_VALUE.
      return bufferedPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : (this.endUs != Long.MIN_VALUE && bufferedPositionUs >= this.endUs ? Long.MIN_VALUE : bufferedPositionUs);
   }

   @Override
   public long getNextLoadPositionUs() {
      long nextLoadPositionUs = this.mediaPeriod.getNextLoadPositionUs();
      // Applies the same clipping as getBufferedPositionUs, here to the child's next load
      // position.
      return nextLoadPositionUs == Long.MIN_VALUE ? Long.MIN_VALUE : (this.endUs != Long.MIN_VALUE && nextLoadPositionUs >= this.endUs ? Long.MIN_VALUE : nextLoadPositionUs);
   }

   @Override
   public boolean isLoading() {
      return this.mediaPeriod.isLoading();
   }

   @Override
   public long readDiscontinuity() {
      if (this.hasPendingDiscontinuity()) {
         long initialDiscontinuityUs = this.pendingInitialDiscontinuityPositionUs;
         this.pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
         // The pending value is cleared first, so this recursive call takes the other branch and
         // reads the child's own discontinuity. A position reported by the child takes precedence
         // over the initial one.
         long childNewPositionUs = this.readDiscontinuity();
         return childNewPositionUs != -9223372036854775807L ? childNewPositionUs : initialDiscontinuityUs;
      } else {
         long positionUs = this.mediaPeriod.readDiscontinuity();
         if (positionUs == -9223372036854775807L) {
            return -9223372036854775807L;
         } else {
            // A discontinuity reported by the child must fall inside the clip, otherwise
            // checkState throws.
            Assertions.checkState(positionUs >= this.startUs);
            Assertions.checkState(this.endUs == Long.MIN_VALUE || positionUs <= this.endUs);
            return positionUs;
         }
      }
   }

   @Override
   public void reevaluateBuffer(long positionUs) {
      this.mediaPeriod.reevaluateBuffer(positionUs);
   }

   @Override
   public void discardBuffer(long positionUs, boolean toKeyframe) {
      this.mediaPeriod.discardBuffer(positionUs, toKeyframe);
   }

   @Override
   public boolean continueLoading(long positionUs) {
      return this.mediaPeriod.continueLoading(positionUs);
   }

   @Override
   public void prepare(MediaPeriod.Callback callback, long positionUs) {
      this.callback = callback;
      // The child reports back to this period, which relays to the stored callback.
      this.mediaPeriod.prepare(this, positionUs);
   }

   @Override
   public long selectTracks(ExoTrackSelection[] selections, boolean[] mayRetainStreamFlags, SampleStream[] streams, boolean[] streamResetFlags, long positionUs) {
      // The caller's array holds this period's wrappers (cast below). They are replaced by the
      // child streams they wrap before the child sees the array.
      this.sampleStreams = new ClippingSampleStream[streams.length];
      SampleStream[] mediaPeriodStreams = new SampleStream[streams.length];

      SampleStream childStream;
      for(int oldPositionUs = 0; oldPositionUs < streams.length; ++oldPositionUs) {
         this.sampleStreams[oldPositionUs] = (ClippingSampleStream)streams[oldPositionUs];
         if (this.sampleStreams[oldPositionUs] != null) {
            childStream = this.sampleStreams[oldPositionUs].sampleStream;
         } else {
            childStream = null;
         }

         mediaPeriodStreams[oldPositionUs] = childStream;
      }

      long oldPositionUs = this.mediaPeriod.selectTracks(selections, mayRetainStreamFlags, mediaPeriodStreams, streamResetFlags, positionUs);
      // The initial discontinuity survives only if it was still pending, the selection starts
      // exactly at startUs and shouldKeepInitialDiscontinuity agrees. It then moves to the
      // position the child returned.
      this.pendingInitialDiscontinuityPositionUs = this.hasPendingDiscontinuity() && positionUs == this.startUs && shouldKeepInitialDiscontinuity(this.startUs, selections) ? oldPositionUs : -9223372036854775807L;
      boolean positionValid;
      // If the child returns a position other than the one requested, that position must lie
      // within the clip. An unchanged position is accepted as it is.
      if (oldPositionUs != positionUs) {
         positionValid = oldPositionUs >= this.startUs && (this.endUs == Long.MIN_VALUE || oldPositionUs <= this.endUs);
      } else {
         positionValid = true;
      }

      Assertions.checkState(positionValid);

      for(int i = 0; i < streams.length; ++i) {
         if (mediaPeriodStreams[i] == null) {
            this.sampleStreams[i] = null;
         } else if (this.sampleStreams[i] == null || this.sampleStreams[i].sampleStream != mediaPeriodStreams[i]) {
            this.sampleStreams[i] = new ClippingSampleStream(mediaPeriodStreams[i]);
         }

         streams[i] = this.sampleStreams[i];
      }

      return oldPositionUs;
   }

   @Override
   public long seekToUs(long positionUs) {
      // Seeking drops any pending initial discontinuity and lets every wrapper that already ended
      // its stream read again.
      this.pendingInitialDiscontinuityPositionUs = -9223372036854775807L;
      ClippingSampleStream[] sampleStreams = this.sampleStreams;
      int length = sampleStreams.length;

      for(int i = 0; i < length; ++i) {
         ClippingSampleStream sampleStream = sampleStreams[i];
         if (sampleStream != null) {
            sampleStream.clearSentEos();
         }
      }

      long seekUs = this.mediaPeriod.seekToUs(positionUs);
      boolean positionValid;
      if (seekUs != positionUs) {
         positionValid = seekUs >= this.startUs && (this.endUs == Long.MIN_VALUE || seekUs <= this.endUs);
      } else {
         positionValid = true;
      }

      Assertions.checkState(positionValid);
      return seekUs;
   }

   @Override
   public long getAdjustedSeekPositionUs(long positionUs, SeekParameters seekParameters) {
      // A seek exactly to the clip start is answered without asking the child.
      if (positionUs == this.startUs) {
         return this.startUs;
      } else {
         seekParameters = this.clipPositions(positionUs, seekParameters);
         return this.mediaPeriod.getAdjustedSeekPositionUs(positionUs, seekParameters);
      }
   }

   private SeekParameters clipPositions(long positionUs, SeekParameters seekParameters) {
      // Both tolerances are cut so the adjusted position cannot leave the clip. With startUs
      // 2_000_000, endUs 3_000_000 and position 2_500_000, a before-tolerance of 1_000_000 and an
      // after-tolerance of Long.MAX_VALUE both become 500_000.
      long toleranceBeforeUs = Util.constrainValue(seekParameters.toleranceBeforeUs, 0L, positionUs - this.startUs);
      long toleranceAfterUs = seekParameters.toleranceAfterUs;
      long maxEndUs = this.endUs == Long.MIN_VALUE ? Long.MAX_VALUE : this.endUs - positionUs;
      toleranceAfterUs = Util.constrainValue(toleranceAfterUs, 0L, maxEndUs);
      // The original object is returned when neither tolerance changed.
      return toleranceBeforeUs == seekParameters.toleranceBeforeUs && toleranceAfterUs == seekParameters.toleranceAfterUs ? seekParameters : new SeekParameters(toleranceBeforeUs, toleranceAfterUs);
   }

   @Override
   public void onPrepared(MediaPeriod mediaPeriod) {
      // While a clipping error is pending, the caller is not told the period is prepared, and
      // maybeThrowPrepareError throws that error instead.
      if (this.pendingError != null) {
         return;
      }

      Assertions.checkNotNull(this.callback).onPrepared(this);
   }

   @Override
   public void onContinueLoadingRequested(MediaPeriod source) {
      Assertions.checkNotNull(this.callback).onContinueLoadingRequested(this);
   }

   boolean hasPendingDiscontinuity() {
      return this.pendingInitialDiscontinuityPositionUs != -9223372036854775807L;
   }

   public void setPendingError(ClippingMediaSource.IllegalClippingException pendingError) {
      this.pendingError = pendingError;
   }

   public void updateClipping(long startUs, long endUs) {
      this.startUs = startUs;
      this.endUs = endUs;
   }

   private static boolean shouldKeepInitialDiscontinuity(long startPositionUs, ExoTrackSelection[] trackSelections) {
      // A clip starting at zero never keeps the discontinuity. Otherwise a single selected format
      // whose samples are not all sync samples is enough to keep it.
      if (startPositionUs != 0L) {
         ExoTrackSelection[] selections = trackSelections;
         int length = trackSelections.length;

         for(int i = 0; i < length; ++i) {
            ExoTrackSelection trackSelection = selections[i];
            if (trackSelection != null) {
               Format formatEvaluator = trackSelection.getSelectedFormat();
               if (!MimeTypes.allSamplesAreSyncSamples(formatEvaluator.sampleMimeType, formatEvaluator.codecs)) {
                  return true;
               }
            }
         }
      }

      return false;
   }

   private final class ClippingSampleStream implements SampleStream {
      public final SampleStream sampleStream;
      /**
       * Set once this wrapper has ended the stream at endUs. Every later read repeats that end
       * until clearSentEos is called.
       */
      private boolean sentEos;

      public ClippingSampleStream(SampleStream sampleStream) {
         this.sampleStream = sampleStream;
      }

      @Override
      public boolean isReady() {
         return !ClippingMediaPeriod.this.hasPendingDiscontinuity() && sampleStream.isReady();
      }

      @Override
      public void maybeThrowError() throws IOException {
         this.sampleStream.maybeThrowError();
      }

      @Override
      public int readData(FormatHolder formatHolder, DecoderInputBuffer buffer, int readFlags) {
         if (ClippingMediaPeriod.this.hasPendingDiscontinuity()) {
            return -3;
         } else if (this.sentEos) {
            // Adds flag 4 to the buffer and returns -4 without reading from the child.
            buffer.addFlag(4);
            return -4;
         } else {
            int result = sampleStream.readData(formatHolder, buffer, readFlags);
            if (result == -5) {
               Format format = Assertions.checkNotNull(formatHolder.format);
               int encoderDelay = format.encoderDelay;
               // Encoder delay is kept only when the clip starts at 0, and encoder padding only
               // when the clip has no end. For example, startUs 1_000_000 with a delay of 1105
               // gives a delay of 0.
               if (encoderDelay != 0 || format.encoderPadding != 0) {
                  ClippingMediaPeriod period = ClippingMediaPeriod.this;
                  long startUs = period.startUs;
                  encoderDelay = startUs != 0L ? 0 : encoderDelay;
                  int encoderPadding = period.endUs == Long.MIN_VALUE ? format.encoderPadding : 0;
                  formatHolder.format = format.buildUpon().setEncoderDelay(encoderDelay).setEncoderPadding(encoderPadding).build();
               }
               return -5;
            } else {
               ClippingMediaPeriod period = ClippingMediaPeriod.this;
               long endUs = period.endUs;
               // With an end set, the stream ends here in two cases. One is a read sample whose
               // time has reached endUs. The other is a read that returned nothing while the
               // period's buffered position already reports the end and the buffer is not waiting
               // for keys. The buffer is cleared before it is flagged.
               if (endUs != Long.MIN_VALUE && (result == -4 && buffer.timeUs >= endUs || result == -3 && period.getBufferedPositionUs() == Long.MIN_VALUE && !buffer.waitingForKeys)) {
                  buffer.clear();
                  buffer.addFlag(4);
                  this.sentEos = true;
                  return -4;
               }

               return result;
            }
         }
      }

      @Override
      public int skipData(long positionUs) {
         if (ClippingMediaPeriod.this.hasPendingDiscontinuity()) {
            return -3;
         } else {
            return this.sampleStream.skipData(positionUs);
         }
      }

      /**
       * Called from seekToUs so that reads go to the child again.
       */
      public void clearSentEos() {
         this.sentEos = false;
      }
   }
}
