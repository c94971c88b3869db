/*
 * Immutable name/value header pair held as Bytes, with constants for the colon-prefixed
 * pseudo-header names of requests and responses. String arguments are encoded through
 * Bytes.FACTORY before storage. Equality and hashing use only name and value, while size adds a
 * fixed 32 to the two byte lengths.
 */
package unnamed;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Header {
    public final Bytes name;
    public final Bytes value;
    public final int size;

    @Override
    public int hashCode() {
        // Standard 31-multiplier combination; size is left out because it is derived from the two
        // fields.
        int result = (this.name != null ? this.name.hashCode() : 0) * 31;
        return result + (this.value != null ? this.value.hashCode() : 0);
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }
    }

    @Override
    public boolean equals( Object other) {
        // The same instance is equal at once; otherwise only another Header with equal name and
        // equal value matches.
        if (this != other) {
            if (other instanceof Header) {
                Header header = (Header)other;
                if (Intrinsics.areEqual(this.name, header.name) && Intrinsics.areEqual(this.value, header.value)) {
                    return true;
                }
            }

            return false;
        }

        return true;
    }

    public final Bytes getValue() {
        return this.value;
    }

    public final Bytes getName() {
        return this.name;
    }

    @Override
    public String toString() {
        return this.name.asText() + ": " + this.value.asText();
    }

    public Header( Bytes  name,Bytes value) {
        super();
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(value, "value");
        this.name = name;
        this.value = value;
        // Derived once in the constructor: a 7-byte name and a 3-byte value give 7 + 32 + 3 = 42.
        this.size = this.name.size() + 32 + this.value.size();
    }

    public Header( Bytes  name,String value) {
        this(name, Bytes.FACTORY.encode(value));
    }

    public Header( String name,  String value)
         {
        this(Bytes.FACTORY.encode(name), Bytes.FACTORY.encode(value));
    }

    public static final Bytes PSEUDO_PREFIX;
    public static final Bytes RESPONSE_STATUS;
    public static final Bytes REQUEST_METHOD;
    public static final Bytes REQUEST_PATH;
    public static final Bytes REQUEST_SCHEME;
    public static final Bytes REQUEST_AUTHORITY;
    public static final Companion COMPANION;

    static {
        // The companion only exists as a holder; the pseudo-header constants below are encoded
        // once when the class loads.
        COMPANION = new Companion((DefaultConstructorMarker)null);
        Bytes.Factory factory = Bytes.FACTORY;
        PSEUDO_PREFIX = factory.encode(":");
        RESPONSE_STATUS = factory.encode(":status");
        REQUEST_METHOD = factory.encode(":method");
        REQUEST_PATH = factory.encode(":path");
        REQUEST_SCHEME = factory.encode(":scheme");
        REQUEST_AUTHORITY = factory.encode(":authority");
    }
}
