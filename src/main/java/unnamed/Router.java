package unnamed;

/** The SDK API's router part, as ScreenSource2.getRouter hands it out; no member of it is called through this type yet. */
public interface Router {
}
