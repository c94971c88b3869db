package unnamed;

/** The SDK API's settings part, as ScreenSource2.getSettings hands it out; no member of it is called through this type yet. */
public interface AsyncChecker {
}
