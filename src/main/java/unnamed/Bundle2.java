/*
 * Immutable holder of one optional Payload. It is built through its Builder, serialised to bytes
 * by BinarySerializer, and exposes the payload as field tag 1.
 */
package unnamed;

final public class Bundle2 {

    private static final Bundle2 EMPTY = new Builder().build();

    private final Payload payload;

    Bundle2(Payload payload) {
        this.payload = payload;
    }

    public static Builder builder() {
        return new Builder();
    }

    public byte[] toBytes() {
        return BinarySerializer.serialize(this);
    }

    @FieldTag(tag = 1)
    public Payload getPayload() {
        return payload;
    }

    public final static class Builder {
        /**
         * Defaults to null, so build without setPayload yields a bundle with no payload, as EMPTY
         * does.
         */
        private Payload payload = null;

        Builder() {}

        public Builder setPayload(Payload payload) {
            this.payload = payload;
            return this;
        }

        public Bundle2 build() {
            return new Bundle2(payload);
        }
    }
}
