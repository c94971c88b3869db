/*
 * An immutable value that pairs a backend response code with a wait time in milliseconds. Equality
 * and hashing use both values, and equals accepts any BackendResponse.
 */
package unnamed;

import java.util.Objects;

final class BackendResponseImpl extends BackendResponse {
    private final long nextRequestWaitMillis;

    private final BackendResponse.Code status;

    BackendResponseImpl(BackendResponse.Code status, long j) {
        // Rejecting a null status here lets equals and hashCode call status methods without
        // checks.
        Objects.requireNonNull(status, "Null status");
        this.status = status;
        this.nextRequestWaitMillis = j;
    }

    @Override
    public BackendResponse.Code getCode() {
        return this.status;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        // Any BackendResponse implementation is compared through its getters, not only this class.
        if (obj instanceof BackendResponse) {
            BackendResponse backendResponse = (BackendResponse) obj;
            return this.status.equals(backendResponse.getCode()) && this.nextRequestWaitMillis == backendResponse.getNextRequestWaitMillis();
        }
        return false;
    }

    @Override
    public int hashCode() {
        long j = this.nextRequestWaitMillis;
        // The long is folded the same way Long.hashCode does it. For example, 0x100000002 gives 1
        // ^ 2 = 3, which is then XORed with the mixed status hash.
        return ((this.status.hashCode() ^ 1000003) * 1000003) ^ ((int) (j ^ (j >>> 32)));
    }

    @Override
    public long getNextRequestWaitMillis() {
        return this.nextRequestWaitMillis;
    }

    @Override
    public String toString() {
        return "BackendResponse{status=" + this.status + ", nextRequestWaitMillis=" + this.nextRequestWaitMillis + "}";
    }
}
