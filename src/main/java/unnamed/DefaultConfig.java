/*
 * Credentials options built from an unchanged builder and exposed as the shared DEFAULT instance.
 */
package unnamed;

import androidx.annotation.RecentlyNonNull;

public final class DefaultConfig extends Credentials2.CredentialsOptions {

    @RecentlyNonNull
    public static final DefaultConfig DEFAULT;

    static {
        Builder builder = new Builder();
        DEFAULT = builder.build();
    }
    /**
     * Private, so instances come only from Builder.build, which passes the builder's settings to
     * the superclass.
     */
    private DefaultConfig(Builder builder) {
        super(builder);
    }

    public static final class Builder extends Credentials2.CredentialsOptions.Builder {

        @RecentlyNonNull
        public DefaultConfig build() {
            return new DefaultConfig(this);
        }
    }
}
