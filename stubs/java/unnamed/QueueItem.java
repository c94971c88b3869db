package unnamed;

/** Stand-in of the VK SDK's sign-in flow item, which the tree lacks: a value the flow's router hands its queue. */
public final class QueueItem {
    public enum Type {
        SELECT_COUNTRY_NAME
    }

    private final Type type;
    private final String id;
    private final String value;
    private final String name;

    public QueueItem(Type type, String id, String value, String name) {
        this.type = type;
        this.id = id;
        this.value = value;
        this.name = name;
    }
}
