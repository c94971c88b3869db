/*
 * Declares a readable source that opens with a DataSpec, reports its URI and response headers,
 * takes transfer listeners and is closed; Factory creates sources.
 */
package unnamed;

import android.net.Uri;

import java.io.IOException;
import java.util.List;
import java.util.Map;

public interface DataSource2 extends DataReader {

    public interface Factory {
        DataSource2 createDataSource();
    }

    void addTransferListener(TrackEventListener listener);

    void close() throws IOException;

    Map<String, List<String>> getResponseHeaders();

    Uri getUri();

    long open(DataSpec dataSpec) throws IOException;
}
