package unnamed;

/** The SDK API's monitor part, as ScreenSource2.getMonitor hands it out; no member of it is called through this type yet. */
public interface Monitor {
}
