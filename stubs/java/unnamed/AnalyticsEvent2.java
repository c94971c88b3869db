package unnamed;

/** Stand-in for a VK SDK type that the tree lacks: the sign-in router AuthView only names it; no member of it is called. */
public final class AnalyticsEvent2 {
}
