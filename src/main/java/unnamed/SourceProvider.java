/*
 * Interface that builds a Source from an Android context and a source configuration.
 */
package unnamed;

import android.content.Context;

public interface SourceProvider {
    Source provide(Context context, Source.SourceConfig config);
}
