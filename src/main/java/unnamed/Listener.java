package unnamed;

/** The SDK API's listener part, as ScreenSource2.getListener hands it out; no member of it is called through this type yet. */
public interface Listener {
}
