package unnamed;

/** The SDK API's store part, as ScreenSource2.getStore hands it out; no member of it is called through this type yet. */
public interface Store {
}
