package unnamed;

/** What ProfileApi.getCurrentProfile loads; no member of it is called. */
public interface CurrentProfileResponse {
}
