/*
 * Decrypts a track file on the fly with a cipher built from the player's cache and the file's IV,
 * and can start partway in. remainingBytes starts at the file size and drops with each skip and
 * read; read reports end of input once it reaches zero. open must run before read, which otherwise
 * throws. A successful open sets the track's weight to 1.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import android.net.Uri;

import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.crypto.Cipher;
import javax.crypto.CipherInputStream;

import com.google.android.exoplayer2.upstream.FileDataSource.FileDataSourceException;

import ru.pelraro.moosic.model.entities.TrackFileInfo;

/**
 * Serves a decrypted track file. open opens the decrypting stream, and close closes it and
 * releases the given data source.
 */
public final class EncryptedFileDataConnection implements DataSource {

    private final TrackFileInfo trackFile;
    private final long startOffset;
    /**
     * Starts at the track size; read returns -1 once this reaches zero or below.
     */
    private long remainingBytes;
    private final MusicPlayer player;
    private InputStream stream;
    private Uri uri;

    public EncryptedFileDataConnection(MusicPlayer player, TrackFileInfo track, long startOffset) {
        Intrinsics.checkNotNullParameter(player, "player");
        Intrinsics.checkNotNullParameter(track, "track");
        this.player = player;
        this.trackFile = track;
        this.startOffset = startOffset;
        this.remainingBytes = track.getSize();
    }

    /**
     * Advances by reading and discarding decrypted bytes, stopping early if the stream ends.
     */
    private final void skipBytes(long byteCount) throws IOException {
        long bytesToStart = byteCount;
        byte[] buffer = new byte[16384];

        while(bytesToStart > 0L) {
            InputStream input = this.stream;
            Intrinsics.checkNotNull(input);
            // Each read asks for at most 16384 bytes; for a 40000-byte offset the full reads are
            // 16384, 16384, then 7232.
            int bytesReaded = input.read(buffer, 0, (int)Math.min(bytesToStart, 16384));
            if (bytesReaded < 0) {
                break;
            }
            bytesToStart -= (long)bytesReaded;
        }

       // The requested count is subtracted even if the stream ended early; for example, skipping
       // 1500 bytes of a 1000-byte file leaves -500, so later reads return -1.
       this.setBytesRemaining(this.getLength() - byteCount);
    }

    @Override
    public long getLength() {
        return this.remainingBytes;
    }

    @Override
    public void close(TrackDataSource trackDataSource) throws IOException {
        Intrinsics.checkNotNullParameter(trackDataSource, "dataSource");
        InputStream input = this.stream;
        if (input != null) {
            input.close();
        }

        // With the stream cleared, later reads throw until open runs again.
        this.stream = null;
        this.uri = null;
        trackDataSource.release();
    }

    public void setBytesRemaining(long value) {
        this.remainingBytes = value;
    }

    @Override
    public void open() throws IOException {
        String path = this.trackFile.getPath();
        Intrinsics.checkNotNull(path);

        // The file stream is wrapped by the cipher stream, so closing the cipher stream in close
        // also closes the file.
        FileInputStream is = new FileInputStream(path);
        TrackEncryptor cache = this.player.getCache();
        byte[] encryptionIV = this.trackFile.getEncryptionIV();
        Intrinsics.checkNotNull(encryptionIV);

        Cipher cipher = cache.createDecryptCipher(encryptionIV);
        this.stream = new CipherInputStream(is, cipher);
        if (this.startOffset > 0L) {
            this.skipBytes(this.startOffset);
        }

        // The track's weight is set to 1 only after decryption setup and skipping succeed;
        // EmptyDataConnection sets it to 0 on failure.
        App2.getPlayer().getTrackWeights().put(this.trackFile, 1.0F);
    }

    @Override
    public int read(byte[] buffer, int offset, int readLength) throws IOException {
        Intrinsics.checkNotNullParameter(buffer, "buffer");
        // A zero-length request returns 0 before the stream is checked, even when nothing is open.
        if (readLength == 0) {
            return 0;
        } else {
            InputStream stream = this.stream;
            if (stream == null) {
                throw new IOException("No open file");
            } else if (this.getLength() <= 0L) {
                return -1;
            } else {
                try {
                    readLength = stream.read(buffer, offset, readLength);
                } catch (IOException ex) {
                    // Underlying read failures are rethrown as FileDataSourceException with code
                    // 2000.
                    throw new FileDataSourceException(ex, 2000);
                }

                // Only positive counts reduce remainingBytes, so the -1 end-of-stream result
                // passes through without changing it.
                if (readLength > 0) {
                    setBytesRemaining(getLength() - (long)readLength);
                }

                return readLength;
            }
        }
    }

    @Override
    public String toString() {
        return "EncryptedFileDataConnection " + this.trackFile.info();
    }
}
