/*
 * Streams a file from the app's packaged assets under the ObserverList data-source contract. open
 * turns the URI path into an asset name, skips to the requested position and records how many
 * bytes may be read; read2 copies bytes while counting that budget down; close releases the
 * stream. Listener notices follow the same order: attached and prepared during open, one update
 * per successful read, and detached on close only if open finished.
 */
package unnamed;

import android.content.Context;
import android.content.res.AssetManager;
import android.net.Uri;

import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;

public final class AssetDataSource extends ObserverList  {

    public static final class AssetDataSourceException extends DataSourceException{
        public AssetDataSourceException(Throwable cause, int reason) {
            super(cause, reason);
        }

    }
    private Uri uri;
    private final AssetManager assets;
    private InputStream inputStream;
    private boolean opened;
    /**
     * Bytes still allowed to be read, or -1 when the length is unknown.
     */
    private long bytesRemaining;

    public AssetDataSource(Context context) {
        super(false);
        this.assets = context.getAssets();
    }

    @Override
    public Uri getUri() {
        return uri;
    }


    @Override
    public void close() throws AssetDataSourceException {
        uri = null;
        try {
            if (inputStream != null) {
                inputStream.close();
            }
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        } finally {
            // Runs even when closing fails, so the stream reference is dropped and the detach
            // notice is sent at most once per successful open.
            inputStream = null;
            if (opened) {
                opened = false;
                notifyDetached();
            }
        }
    }


    @Override
    public long open(DataSpec dataSpec) throws AssetDataSourceException {
        try {
            uri = dataSpec.uri;
            String path = Preconditions.checkNotNull(uri.getPath());
            // "/android_asset/" is 15 characters, so "/android_asset/music/a.mp3" becomes
            // "music/a.mp3"; any other leading slash is removed, so "/a.mp3" becomes "a.mp3".
            if (path.startsWith("/android_asset/")) {
                path = path.substring(15);
            } else if (path.startsWith("/")) {
                path = path.substring(1);
            }
            notifyAttached(dataSpec);

            inputStream = assets.open(path, AssetManager.ACCESS_RANDOM);
            long skipped = inputStream.skip(dataSpec.position);
            // A short skip means the asset ends before the requested position, which is reported
            // with reason 2008.
            if (skipped < dataSpec.position) {
                throw new AssetDataSourceException(null, 2008);
            }
            if (dataSpec.length != -1) {
                bytesRemaining = dataSpec.length;
            } else {
                bytesRemaining = inputStream.available();
                // Integer.MAX_VALUE is treated as an unknown length
                if (bytesRemaining == Integer.MAX_VALUE) {
                    bytesRemaining = -1;
                }
            }
        } catch (AssetDataSourceException e) {
            // Rethrown unchanged, so the skip failure keeps its own reason.
            throw e;
        } catch (IOException e) {
            throw new AssetDataSourceException(
                    e,
                    (e instanceof FileNotFoundException)
                            ? 2005
                            : 2000);
        }
        opened = true;
        notifyPrepared(dataSpec);
        return bytesRemaining;
    }


    @Override
    public int read2(byte[] buffer, int offset, int readLength) throws AssetDataSourceException {
        // A zero-length request returns 0 before the end-of-data check.
        if (readLength == 0) {
            return 0;
        }
        if (bytesRemaining == 0) {
            return -1;
        }
        int bytesToRead;
        try {
            // A known budget caps the read: with 100 bytes left and a readLength of 4096, at most
            // 100 bytes are read.
            bytesToRead = bytesRemaining == -1 ? readLength : (int) Math.min(bytesRemaining, readLength);
            bytesToRead = MathUtil.requireNonNull(inputStream).read(buffer, offset, bytesToRead);
        } catch (IOException e) {
            throw new AssetDataSourceException(e, 2000);
        }
        if (bytesToRead == -1) {
            return -1;
        }
        if (bytesRemaining != -1) {
            bytesRemaining -= bytesToRead;
        }
        notifyUpdate(bytesToRead);
        return bytesToRead;
    }
}
