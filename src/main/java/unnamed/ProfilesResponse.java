package unnamed;

/** What ProfileApi.getProfilesByIds loads; no member of it is called. */
public interface ProfilesResponse {
}
