/*
 * Contract for a track's stored-file record: local and server ids, remote URLs, local path, size,
 * timestamps, download and permission state, and the encryption IV and key alias of the file. The
 * info helper turns these into one diagnostic line. That line reports a checksum and hash codes
 * for the IV and keys rather than their raw values, and it checks the file on disk at the moment
 * of the call.
 */
package ru.pelraro.moosic.model.entities;

import unnamed.App2;
import java.io.File;

import unnamed.CrashReporter;
import unnamed.DownloadState;
import unnamed.EnumFlags;
import kotlin.jvm.internal.Intrinsics;

public interface TrackFileInfo extends TrackId {
    long getAddedAt();

    String getEncryptionKeyAlias();

    @Override
    String getEntityType();

    String getPath();

    @Override
    String getServerId();

    long getSize();

    String getUrl();

    String getUrlHls();

    @Override
    long get_id();

    void setAddedAt(long addedAt);

    void setEncryptionKeyAlias(String encryptionKeyAlias);

    void setPath(String path);

    @Override
    void setServerId(String serverId);

    void setSize(long size);

    void setUrl(String url);

    void setUrlHls(String urlHls);

    @Override
    void set_id(long id);

    String info();

    EnumFlags<MusicTrack.Flags> getFlags();

    MusicTrack.TrackPermission getTrackPermission();

    void setTrackPermission(MusicTrack.TrackPermission trackPermission);

    DownloadState getDownloadState();

    void setDownloadState(DownloadState downloadState);

    byte[] getEncryptionIV();

    void setEncryptionIV(byte[] encryptionIV);

    long getUpdatedAt();

    void setUpdatedAt(long updatedAt);

    public static final class DefaultImpls {
        /**
         * Delegates to TrackId, so file records carry the same "Tracks" entity type as tracks.
         */
        public static String getEntityType(TrackFileInfo $this) {
            return TrackId.DefaultImpls.getEntityType($this);
        }

        // Builds a diagnostic summary of the stored file and its encryption keys
        public static String info(TrackFileInfo $this) {
            StringBuilder builder = new StringBuilder();
            String idPart = "_id=" + $this.get_id() + "; ";
            builder.append(idPart);

            String serverIdPart = "serverId=" + $this.getServerId() + "; ";
            builder.append(serverIdPart);

            String sizePart = "trackSize=" + $this.getSize() + "; ";
            builder.append(sizePart);

            String path = $this.getPath();
            // With no path, the size slot reads "path = null". Otherwise the file is checked now,
            // so a deleted file yields "fileSize=not exists" even though trackSize still shows the
            // recorded size.
            if (path != null) {
                File file = new File(path);
                String fileSizeLabel = "fileSize=";
                builder.append(fileSizeLabel);

                boolean exists = file.exists();
                String text = (exists) ? ("" + file.length()) : "not exists";
                builder.append(text);
            } else {
                String noPath = "path = null";
                builder.append(noPath);
            }

            String separator = "; ";
            builder.append(separator);

            byte[] iv = $this.getEncryptionIV();
            // Only a checksum of the IV, computed by CrashReporter, goes into the text; the bytes
            // themselves are never appended.
            String ivChecksum = String.valueOf(CrashReporter.INSTANCE.checksum(iv));

            String ivPart = "iv=" + ivChecksum + "; ";
            builder.append(ivPart);

            // The current profile's key alias is hashed the same way as the track's own alias, so
            // the two numbers in the output can be compared. A null alias on either side is
            // printed as 0.
            String profileKey = App2.getProfileVersion().getKeyAlias();
            int profileHash = 0;
            if (profileKey != null) {
                profileHash = profileKey.hashCode();
            }

            String profileKeyPart = "profileKey=" + profileHash;
            builder.append(profileKeyPart);

            String keyAliasValue = $this.getEncryptionKeyAlias();
            int keyHash = 0;
            if (keyAliasValue != null) {
                keyHash = keyAliasValue.hashCode();
            }

            String controlKeyPart = "controlKey=" + keyHash;
            builder.append(controlKeyPart);

            String result = builder.toString();
            Intrinsics.checkNotNullExpressionValue(result, "StringBuilder().apply(builderAction).toString()");
            return result;
        }
    }
}
