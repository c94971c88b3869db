/*
 * An AutoValue record that bundles a request, its Encoding, a name, a Policy and a Mapper that
 * turns the request's metadata into bytes. builder() returns the generated builder. Its
 * package-private setters allow only this package to set the request, metadata and transformer.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
abstract class EncodedPayload {
    abstract Request<?> request();

    public abstract Encoding metadata();

    abstract Mapper<?, byte[]> transformer();

    public abstract String name();

    public abstract Policy policy();

    public static Builder builder() {
        return new AutoValue_EncodedPayload.Builder();
    }

    public byte[] encode() {
        @SuppressWarnings("unchecked")
        Mapper<Object, byte[]> typedCompressor =
                (Mapper<Object, byte[]>) transformer();
        // The transformer's input type is a wildcard, so it is cast to accept Object. Nothing at
        // this point checks that it fits the type of request().metadata().
        return typedCompressor.apply(request().metadata());
    }

    @AutoValue.Builder
    public abstract static class Builder {
        abstract Builder setRequest(Request<?> event);

        public abstract Builder setName(String transportName);

        public abstract Builder setPolicy(Policy policy);

        abstract Builder setMetadata(Encoding encoding);

        abstract Builder setTransformer(Mapper<?, byte[]> compressor);

        public abstract EncodedPayload build();
    }
}
