package unnamed;

/**
 * Stand-in of the VK API's answer about a sign-in waiting for the account owner's confirmation (the VK API server is
 * not rebuilt): its state, the device, place and time of the sign-in, and the account's name, city and photo.
 */
public final class RestoreInfo {
    private final Status status;
    private final String device;
    private final String place;
    private final Long time;
    private final String title;
    private final String subtitle;
    private final String icon;

    public RestoreInfo(Status status, String device, String place, Long time, String title, String subtitle, String icon) {
        this.status = status;
        this.device = device;
        this.place = place;
        this.time = time;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
    }

    public Status getStatus() {
        return status;
    }

    public String getDevice() {
        return device;
    }

    public String getPlace() {
        return place;
    }

    /** The time of the sign-in, in seconds since 1970. */
    public Long getTime() {
        return time;
    }

    public String getTitle() {
        return title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public String getIcon() {
        return icon;
    }

    public enum Status {
        WAIT_CONFIRMATION,
        ALREADY_ALLOWED,
        ALREADY_DENIED
    }
}
