package unnamed;

/** An item of the list that AppNavigator.showItemList shows; no member of it is called. */
public interface Container {
}
