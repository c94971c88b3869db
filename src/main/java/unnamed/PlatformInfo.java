/*
 * AutoValue type pairing a SessionConfig source with a Platform. builder() returns a
 * ClientInfo.Builder, which serves as a PlatformInfo.Builder.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class PlatformInfo {

    public enum Platform {
        UNKNOWN(0),
        ANDROID_FIREBASE(23);

        /**
         * Integer code fixed per constant; it is stored but not read in this class.
         */
        private final int value;

        Platform(int value) {
            this.value = value;
        }
    }

    public abstract SessionConfig getSource();

    public abstract Platform getPlatform();

    public static Builder builder() {
        return new ClientInfo.Builder();
    }

    @AutoValue.Builder
    public abstract static class Builder {

        public abstract PlatformInfo.Builder setPlatform(Platform platform);

        public abstract PlatformInfo.Builder setSource(SessionConfig source);

        public abstract PlatformInfo build();
    }
}
