/*
 * Data source for a track that failed to load: constructing it sets that track's weight to 0, open
 * and close do nothing, and every read throws the stored IOException.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

import ru.pelraro.moosic.model.entities.TrackId;

public final class EmptyDataConnection implements DataSource {

    private final IOException exception;
    private long position;

    public EmptyDataConnection(TrackId track, IOException exception) {
        Intrinsics.checkNotNullParameter(track, "track");
        Intrinsics.checkNotNullParameter(exception, "exception");
        this.exception = exception;
        App2.getPlayer().getTrackWeights().put(track, 0.0F);
    }

    @Override
    public long getLength() {
        // position is never assigned in this class, so the reported length stays 0.
        return this.position;
    }

    @Override
    public void close(TrackDataSource trackDataSource) {
        Intrinsics.checkNotNullParameter(trackDataSource, "dataSource");
    }

    @Override
    public int read(byte[] array, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(array, "buffer");
        // The same exception instance is thrown on every call, so callers always see the original
        // failure.
        throw this.exception;
    }

    @Override
    public void open() {
    }


    @Override
    public String toString() {
        return "EmptyDataConnection";
    }
}
