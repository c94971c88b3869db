/*
 * Holds a sid string and an optional ParcelableStrings value and moves them through the Serializer
 * stream. serializeTo writes the sid and then authState, and CREATOR.create reads them back in
 * that same order to rebuild the object, so the write order and the read order must stay in step.
 */
package unnamed;
import com.vk.core.serialize.Serializer;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.io.IOException;

public final class AuthStateParcelable extends ParcelableBase {
    private final String sid;

    private final ParcelableBase.ParcelableStrings authState;

    public static final AuthStateParcelable.Companion FACTORY = new AuthStateParcelable.Companion(
            (DefaultConstructorMarker) null);

    /**
     * Rebuilds instances from a stream and makes typed arrays of them.
     */
    public static final Serializer.Creator<AuthStateParcelable> CREATOR = new Serializer.Creator() {
        @Override
        public Serializer.StreamParcelable[] newArray(int size) {
            return new AuthStateParcelable[size];
        }

        @Override
        public Serializer.StreamParcelable create(Serializer s) {
            Intrinsics.checkNotNullParameter(s, "s");
            String sid = s.readString();
            // A null sid read from the stream throws here, matching the constructor's non-null
            // rule; authState is not checked and may come back null.
            Intrinsics.checkNotNull(sid);
            ParcelableBase.ParcelableStrings authState = (ParcelableBase.ParcelableStrings) s.readParcelable(
                    ParcelableBase.ParcelableStrings.class.getClassLoader());
            return new AuthStateParcelable(sid, authState);
        }
    };

    @Override
    public void serializeTo(Serializer s) throws IOException {
        Intrinsics.checkNotNullParameter(s, "s");
        s.writeString(this.sid);
        s.writeParcelable(this.authState);
    }

    public final String getSid() {
        return this.sid;
    }

    public final ParcelableBase.ParcelableStrings getAuthState() {
        return this.authState;
    }

    /**
     * sid must be non-null, while authState may be null.
     */
    public AuthStateParcelable(String sid, ParcelableBase.ParcelableStrings authState) {
        super(null);
        Intrinsics.checkNotNullParameter(sid, "sid");
        this.sid = sid;

        this.authState = authState;
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker constructorMarker) {
            this();
        }
    }
}
