package unnamed;

/** The outcome of a phone validation: its session id, the masked phone, and whether it was instant. */
public final class ValidationInfo {
    private final String sid;
    private final String phoneMask;
    private final boolean instant;

    public ValidationInfo(String sid, String phoneMask, boolean instant) {
        this.sid = sid;
        this.phoneMask = phoneMask;
        this.instant = instant;
    }

    public String getSid() {
        return sid;
    }

    public String getPhoneMask() {
        return phoneMask;
    }

    public boolean isInstant() {
        return instant;
    }
}
