/*
 * Permission result with a nullable Boolean permit and a reason string; a null permit is distinct
 * from false, so callers have three states to handle.
 */
package ru.pelraro.moosic.api.model;

public final class GsonPermission {
    private Boolean permit;
    private String reason;

    public final Boolean getPermit() {
        return this.permit;
    }

    public final String getReason() {
        return this.reason;
    }

    public final void setPermit(Boolean permit) {
        this.permit = permit;
    }

    public final void setReason(String reason) {
        this.reason = reason;
    }
}
