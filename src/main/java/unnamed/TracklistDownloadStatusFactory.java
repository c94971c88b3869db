package unnamed;

import ru.pelraro.moosic.model.types.TracklistDownloadStatus;

/**
 * Supplies blank TracklistDownloadStatus objects for CursorObjectMapper to fill from the aggregate
 * row.
 */
public final class TracklistDownloadStatusFactory implements ObjectFactory<TracklistDownloadStatus> {
   TracklistDownloadStatusFactory() {
   }

   @Override
   public TracklistDownloadStatus create() {
      return new TracklistDownloadStatus();
   }

   @Override
   public Class<? extends TracklistDownloadStatus> getObjectClass() {
      return TracklistDownloadStatus.class;
   }
}
