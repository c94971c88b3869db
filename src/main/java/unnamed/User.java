package unnamed;

/** A user as ApiRequests loads it; no member of it is called through the files built so far. */
public final class User {
}
