/*
 * open builds an authorized request for the track URL, adds a Range header when a start offset is
 * set, and stores the connection with the count of bytes still to come. Each read pulls from that
 * connection's stream, lowers the count and writes the track's progress fraction into the player's
 * track weights. close cancels the download, drops the connection and releases the TrackDataSource
 * it is given. open must come first, because read and close both require the connection it stores.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.StringCompanionObject;

import java.io.IOException;
import java.util.Arrays;
import java.util.Locale;

import ru.pelraro.moosic.model.entities.TrackFileInfo;

/**
 * Streams one track over HTTP, optionally from a byte offset. After open, getLength reports the
 * bytes still expected rather than the bytes consumed, because each read subtracts from it.
 */
public final class HttpDataConnection implements DataSource {
    /**
     * Set by open and cleared by close; read and close fail while it is null.
     */
    private Downloader connection;
    /**
     * Remaining byte count captured at the end of open; it stays fixed while reads lower
     * bytesRead, and read uses the difference as bytes consumed.
     */
    private long serverOffset;
    private final TrackFileInfo track;
    private final long rangeStart;
    private final long rangeEnd;
    private long bytesRead;

    /**
     * rangeStart is the first byte to request. rangeEnd is used as a byte count, not an end
     * offset; see open.
     */
    public HttpDataConnection(TrackFileInfo track, long rangeStart, long rangeEnd) {
        Intrinsics.checkNotNullParameter(track, "track");
        this.track = track;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    @Override
    public long getLength() {
        return this.bytesRead;
    }

    @Override
    public void close(TrackDataSource dataSource) {
        // Requires open to have built a connection; otherwise the null check throws before
        // dataSource is released. Afterwards the length reads 0.
        Intrinsics.checkNotNullParameter(dataSource, "dataSource");
        Downloader downloader = this.connection;
        Intrinsics.checkNotNull(downloader);
        downloader.cancel();
        this.connection = null;
        setBytesRead(0L);
        dataSource.release();
    }

    /**
     * Public, so callers can overwrite the count that read uses to compute progress.
     */
    public void setBytesRead(long j) {
        this.bytesRead = j;
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        Downloader downloader = this.connection;
        Intrinsics.checkNotNull(downloader);
        int read = downloader.openStream().read(buffer, offset, length);
        setBytesRead(getLength() - read);
        // Progress is (rangeStart + serverOffset - remaining) / size, the absolute position in the
        // file: with rangeStart 1000, serverOffset 9000, remaining 5000 after reads and size
        // 10000, the weight is 0.5.
        App2.getPlayer().getTrackWeights().put(this.track, (float) (((double) ((this.rangeStart + this.serverOffset) - getLength())) / this.track.getSize()));
        return read;
    }

    @Override
    public void open() throws IOException, DataSourceException2 {
        String rangeHeader;
        // Every request carries the access token as a bearer Authorization header, plus the device
        // id, the app id and a fixed client version.
        ResponseBuilder requestBuilder = Downloader.request(this.track.getUrl()).addHeader("Authorization", "Bearer " + App2.getProfileVersion().getCredentials().getAccessToken()).addHeader("X-From", App2.getAppVersion().getDeviceId()).addHeader("X-App-Id", App2.getAppVersion().getAppId()).addHeader("X-Client-Version", "10315").removeHeader(null);
        long j = this.rangeStart;
        // At rangeStart 0 no Range header is sent and the whole file is requested.
        if (j > 0) {
            // A non-negative rangeEnd counts bytes: start 1000 with rangeEnd 500 gives
            // bytes=1000-1499, while a negative one gives the open range bytes=1000-.
            if (this.rangeEnd >= 0) {
                StringCompanionObject stringFormatter = StringCompanionObject.INSTANCE;
                String format = "bytes=%d-%d";
                // Locale.US keeps the numbers in ASCII digits whatever the device locale.
                Locale locale = Locale.US;
                Object[] formatArgs = Arrays.copyOf(new Object[]{Long.valueOf(j), Long.valueOf((j + this.rangeEnd) - 1)}, 2);
                rangeHeader = String.format(locale, format, Arrays.copyOf(formatArgs, formatArgs.length));
            } else {
                StringCompanionObject stringFormatter2 = StringCompanionObject.INSTANCE;
                String format2 = "bytes=%d-";
                Locale locale2 = Locale.US;
                Object[] formatArgs = Arrays.copyOf(new Object[]{Long.valueOf(j)}, 1);
                rangeHeader = String.format(locale2, format2, Arrays.copyOf(formatArgs, formatArgs.length));
            }
            Intrinsics.checkNotNullExpressionValue(rangeHeader, "format(locale, format, *args)");
            requestBuilder.addHeader("Range", rangeHeader);
        }
        Downloader builtConnection = requestBuilder.build();
        this.connection = builtConnection;
        Intrinsics.checkNotNull(builtConnection);
        int responseCode = builtConnection.getResponseCode();
        long contentLength = 0;
        // Any status other than 200 or 206 leaves the length at 0 without throwing here.
        if (responseCode != 200) {
            Downloader downloader = this.connection;
            Intrinsics.checkNotNull(downloader);
            if (downloader.getResponseCode() == 206) {
                Downloader downloader2 = this.connection;
                Intrinsics.checkNotNull(downloader2);
                contentLength = downloader2.getContentLength();
            }
        } else {
            Downloader downloader3 = this.connection;
            Intrinsics.checkNotNull(downloader3);
            contentLength = downloader3.getContentLength();
            // A 200 carries the whole file, so the bytes before rangeStart are skipped.
            if (j > 0) {
                TrackDownloadTask.skipFully(downloader3.openStream(), j);
                // Example: rangeStart 1000 with a 10000-byte 200 body skips 1000 bytes and leaves
                // 9000 remaining.
                contentLength -= j;
            }
        }
        this.serverOffset = contentLength;
        setBytesRead(contentLength);
    }

    @Override
    public String toString() {
        return "HttpDataConnection " + this.track;
    }
}
