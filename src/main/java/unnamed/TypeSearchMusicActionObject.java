/*
 * Gson-mapped action object with an id, an owner id and a track code. The plain trackCode string
 * is transient, so Gson skips it, and the code is written under "track_code" through a Tokens
 * buffer filled from that string at construction. Equality and hash use the three plain fields and
 * ignore the buffer.
 */
package unnamed;
import com.google.gson.annotations.SerializedName;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class TypeSearchMusicActionObject {
    @SerializedName("id")
    private final Long objectId;
    @SerializedName("owner_id")
    private final Long ownerId;
    private final transient String trackCode;
    @SerializedName("track_code")
    private final Tokens trackCodeBuffer;

    public TypeSearchMusicActionObject() {
        // Mask 7 sets bits 1, 2 and 4, so all three fields start as null.
        this(null, null, null, 7, null);
    }

    public TypeSearchMusicActionObject(Long objectId, Long ownerId, String trackCode) {
        super();
        this.objectId = objectId;
        this.ownerId = ownerId;
        this.trackCode = trackCode;
        // A new buffer is made for every instance, even when trackCode is null.
        this.trackCodeBuffer = new Tokens(ListUtils2.createList(256));
        this.trackCodeBuffer.trySetValue(trackCode);
    }

    public TypeSearchMusicActionObject(Long objectId, Long ownerId, String trackCode, int i, DefaultConstructorMarker defaultConstructorMarker) {
        this(
                (i & 1) != 0 ? null : objectId,
                (i & 2) != 0 ? null : ownerId,
                (i & 4) != 0 ? null : trackCode
        );
    }

    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof TypeSearchMusicActionObject)) {
            return false;
        }
        TypeSearchMusicActionObject other = (TypeSearchMusicActionObject) obj;
        return Intrinsics.areEqual(this.objectId, other.objectId)
                && Intrinsics.areEqual(this.ownerId, other.ownerId)
                && Intrinsics.areEqual(this.trackCode, other.trackCode);
    }

    public int hashCode() {
        int objHash = this.objectId == null ? 0 : this.objectId.hashCode();
        int ownerHash = this.ownerId == null ? 0 : this.ownerId.hashCode();
        int codeHash = this.trackCode == null ? 0 : this.trackCode.hashCode();
        // A null field hashes as 0, so an object whose three fields are all null hashes to 0. With
        // only objectId set to 5, the result is 5 * 31 * 31 = 4805.
        return (objHash * 31 + ownerHash) * 31 + codeHash;
    }

    public String toString() {
        return "TypeSearchMusicActionObject(id=" + this.objectId + ", ownerId=" + this.ownerId + ", trackCode=" + this.trackCode + ")";
    }
}
