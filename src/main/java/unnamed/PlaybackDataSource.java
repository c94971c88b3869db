package unnamed;

/** The SDK API's session part, as ScreenSource2.getSession hands it out; no member of it is called through this type yet. */
public interface PlaybackDataSource {
}
