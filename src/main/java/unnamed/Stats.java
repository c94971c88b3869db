package unnamed;

/** The SDK API's stats part, as ScreenSource2.getStats hands it out; no member of it is called through this type yet. */
public interface Stats {
}
