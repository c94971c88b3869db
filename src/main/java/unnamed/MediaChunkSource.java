/*
 * Declares the calls a chunk loader makes on its source: sizing the queue, adjusting seek
 * positions, producing the next chunk into a ChunkHolder, deciding what to do after load errors,
 * reporting failures and releasing resources.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface MediaChunkSource {

  int getPreferredQueueSize(long playbackPositionUs, List<? extends MediaChunk> queue);

  long getAdjustedSeekPosition(long positionUs, SeekParameters seekParameters);

  boolean canContinue(long positionUs, Chunk loadingChunk, List<? extends MediaChunk> queue);

  boolean onLoadError(
          Chunk chunk,
          boolean cancelable,
          StreamStore.FailedRequest errorInfo,
          StreamStore exclusionManager);

  void onChunkLoadCompleted(Chunk chunk);

  void getNextChunk(
      long playbackPositionUs,
      long loadPositionUs,
      List<? extends MediaChunk> queue,
      ChunkHolder out);

  void maybeThrowError() throws IOException;

  void release();
}
