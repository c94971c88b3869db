package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: an event a task hands to a web page (TimestampedRetryTask.createJob); ClipBoxHandler sends it under its full name. */
public final class AppMessage {
    private final String fullName;

    public AppMessage(String fullName) {
        this.fullName = fullName;
    }

    public String getFullName() {
        return fullName;
    }
}
