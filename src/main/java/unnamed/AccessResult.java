package unnamed;

/** What ProfileApi.checkAccess answers; no member of it is called. */
public interface AccessResult {
}
