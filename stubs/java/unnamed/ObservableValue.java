package unnamed;

/** Stand-in for the VK SDK's observable value, which the tree lacks: a feature's state as its registry knows it. */
public final class ObservableValue<T> {
    private final T value;

    public ObservableValue(T value) {
        this.value = value;
    }

    public T getValue() {
        return value;
    }
}
