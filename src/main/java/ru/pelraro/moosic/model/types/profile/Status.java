/*
 * Two independent account flags, resident and serviceAccount, each with a plain getter and setter.
 * Both read false until a setter is called.
 */
package ru.pelraro.moosic.model.types.profile;

/** The account's status flags, as the server's profile gives them. */
public final class Status {
    private boolean resident;
    private boolean serviceAccount;

    public final boolean getResident() {
        return this.resident;
    }

    public final void setResident(boolean resident) {
        this.resident = resident;
    }

    public final boolean getServiceAccount() {
        return this.serviceAccount;
    }

    public final void setServiceAccount(boolean serviceAccount) {
        this.serviceAccount = serviceAccount;
    }
}
