/*
 * Source of a TracklistId, exposed through getData.
 */
package unnamed;

import ru.pelraro.moosic.model.types.TracklistId;

public interface TracklistIdProvider {

    TracklistId getData();

}
