/*
 * Immutable value holding an ESIA request's timestamp, scope, state and secret, none of which may
 * be null. Equality compares all four fields. The hash folds them in declaration order with a
 * multiplier of 31.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

/**
 * Signature of ESIA request
 */
public final class VkEsiaSignature {

    private final String timestamp;
    private final String scope;
    private final String state;
    private final String secret;

    /**
     * Init signature param
     *
     * @param timestamp - request timestamp
     * @param scope     - request scope
     * @param state     - request state
     * @param secret    secret
     */
    public VkEsiaSignature(String timestamp, String scope, String state, String secret) {
        // Each check throws on a null argument and names the parameter; this is what lets hashCode
        // call hashCode on timestamp and secret directly.
        Intrinsics.checkNotNullParameter(timestamp, "timestamp");
        Intrinsics.checkNotNullParameter(scope, "scope");
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(secret, "secret");
        this.timestamp = timestamp;
        this.scope = scope;
        this.state = state;
        this.secret = secret;
    }

    public final String getState() {
        return this.state;
    }

    public final String getTimestamp() {
        return this.timestamp;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (other == null || getClass() != other.getClass()) return false;

        VkEsiaSignature that = (VkEsiaSignature) other;

        // Fields are compared in declaration order, and the first mismatch returns false.
        if (!Intrinsics.areEqual(this.timestamp, that.timestamp)) return false;
        if (!Intrinsics.areEqual(this.scope, that.scope)) return false;
        if (!Intrinsics.areEqual(this.state, that.state)) return false;
        return Intrinsics.areEqual(this.secret, that.secret);
    }

    @Override
    public int hashCode() {
        // The timestamp's hash times 31 seeds the result. HashUtils.combine is then given scope,
        // and after that state, together with the running result and 31, and its return replaces
        // the result each time. The secret's hash is added last without a multiplier.
        int result = this.timestamp.hashCode() * 31;
        result = HashUtils.combine(this.scope, result, 31);
        result = HashUtils.combine(this.state, result, 31);
        result = this.secret.hashCode() + result;
        return result;
    }
    public final String getSecret() {
        return this.secret;
    }

    public final String getScope() {
        return this.scope;
    }

    public String toString() {
        return "VkEsiaSignature(timestamp=" + this.timestamp + ", scope=" + this.scope + ", state=" + this.state + ", secret=" + this.secret + ")";
    }
}
