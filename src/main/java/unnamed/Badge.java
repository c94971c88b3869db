package unnamed;

/** The SDK API's badge part, as ScreenSource2.getBadge hands it out; no member of it is called through this type yet. */
public interface Badge {
}
