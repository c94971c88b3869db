package unnamed;

/** The item AppNavigator.requestSubscription subscribes to; no member of it is called through this type yet. */
public interface TrackItem {
}
