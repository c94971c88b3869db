package unnamed;

/** What ProfileApi.sendRequest answers; no member of it is called. */
public interface ProfileResponse {
}
