package unnamed;

/** What RequestFactory2's requests answer; no member of it is called. */
public interface ConvertedResult {
}
