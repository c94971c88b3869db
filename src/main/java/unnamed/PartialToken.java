/*
 * Carries a pair of non-null strings that can be written to and rebuilt from a Serializer stream.
 * serializeTo writes partialToken then extendHash, and CREATOR.create reads them back in that same
 * order, so the two must change together; reordering either side swaps the fields on reading.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class PartialToken extends ParcelableBase {

    private final String partialToken;

    private final String extendHash;

    public PartialToken(String partialToken, String extendHash) {
        super(null);
        // Null for either argument is rejected here before any field is set.
        Intrinsics.checkNotNullParameter(partialToken, "partialToken");
        Intrinsics.checkNotNullParameter(extendHash, "extendHash");
        this.partialToken = partialToken;
        this.extendHash = extendHash;
    }

    @Override
    public void serializeTo(Serializer parcel) {
        Intrinsics.checkNotNullParameter(parcel, "s");
        parcel.writeString(this.partialToken);
        parcel.writeString(this.extendHash);
    }

    public static final class Companion {
        private Companion() {
        }

        public /* synthetic */ Companion(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }

    public static final Companion COMPANION = new Companion(null);

    public static final Serializer.Creator<PartialToken> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int size) {
            return new PartialToken[size];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer s) {
            // Reads must follow the write order in serializeTo; a null string read from the stream
            // fails the check instead of producing a token.
            String partialToken = s.readString();
            Intrinsics.checkNotNull(partialToken);
            String extendHash = s.readString();
            Intrinsics.checkNotNull(extendHash);
            return new PartialToken(partialToken, extendHash);
        }
    };

    public final String getPartialToken() {
        return this.partialToken;
    }

    public final String getExtendHash() {
        return this.extendHash;
    }
}
