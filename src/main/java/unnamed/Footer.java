package unnamed;

/** The SDK API's app-request part, as ScreenSource2.getHeader hands it out; no member of it is called through this type yet. */
public interface Footer {
}
