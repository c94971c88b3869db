/*
 * Contract for a component that is configured with a SurfaceFactory and a start and end time, fed
 * data through load, queried for tracks and state, and released. Nested factories create players
 * and per-id sample writers.
 */
package unnamed;

import java.io.IOException;
import java.util.List;

public interface Player {
   void configureSource(Player.SurfaceFactory factory, long startTime, long endTime);

   ChunkIndex getState();

   Format[] getTracks();

   boolean load(ExtractorInput input) throws IOException;

   void release();

   public interface PlayerFactory {
      Player create(int trackType, Format format, boolean enableEventTrack, List<Format> extraFormats, SampleWriter output, MediaDrmCallback callback);
   }

   public interface SurfaceFactory {
      SampleWriter create(int id, int type);
   }
}
