package unnamed;

/** A query that ScreenSource2.query sends; no member of it is called. */
public interface Query {
}
