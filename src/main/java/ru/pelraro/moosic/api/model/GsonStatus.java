/*
 * Mutable holder for two boolean flags, resident and serviceAccount, each false until its setter
 * is called; the setters store values without checks.
 */
package ru.pelraro.moosic.api.model;

public final class GsonStatus {
    private boolean resident;
    private boolean serviceAccount;

    public final boolean getResident() {
        return this.resident;
    }

    public final boolean getServiceAccount() {
        return this.serviceAccount;
    }

    public final void setResident(boolean resident) {
        this.resident = resident;
    }

    public final void setServiceAccount(boolean serviceAccount) {
        this.serviceAccount = serviceAccount;
    }
}
