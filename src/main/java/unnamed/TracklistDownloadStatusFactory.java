/*
 * Gives CursorObjectMapper the row class and blank instances for TracklistDownloadStatus rows, as
 * getTracklistDownloadStatus uses it.
 */
package unnamed;

import ru.pelraro.moosic.model.types.TracklistDownloadStatus;

public final class TracklistDownloadStatusFactory implements RowFactory<TracklistDownloadStatus> {
   TracklistDownloadStatusFactory() {
   }

   @Override
   public TracklistDownloadStatus createEmpty() {
      return new TracklistDownloadStatus();
   }

   @Override
   public Class<TracklistDownloadStatus> getRowType() {
      return TracklistDownloadStatus.class;
   }
}
