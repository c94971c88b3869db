/*
 * Immutable value for an installation reply: a URI, an fid, a refresh token, an AuthResult2 token
 * and a ConfigStatus. Callers fill the nested Builder through its setters in any order and call
 * build, which passes the five builder fields to the private constructor. The getters then return
 * those values unchanged. Equality and hashing both cover all five fields, so two instances built
 * from equal inputs behave as the same key in hash collections.
 */
package unnamed;

final class AutoValue_InstallationResponse extends InstallationResponse {
  private final String uri;
  private final String fid;
  private final String refreshToken;
  private final AuthResult2 authToken;
  private final InstallationResponse.ConfigStatus responseCode;

  /**
   * Private, so instances come only from Builder.build; no argument is checked, so any of the five
   * fields may be null.
   */
  private AutoValue_InstallationResponse(String uri, String fid,
      String refreshToken, AuthResult2 authToken,
      InstallationResponse.ConfigStatus responseCode) {
    this.uri = uri;
    this.fid = fid;
    this.refreshToken = refreshToken;
    this.authToken = authToken;
    this.responseCode = responseCode;
  }

  @Override
  public String getUri() {
    return uri;
  }

  @Override
  public String getFid() {
    return fid;
  }

  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public InstallationResponse.ConfigStatus getResponseCode() {
    return responseCode;
  }

  @Override
  public AuthResult2 getAuthToken() {
    return authToken;
  }

  @Override
  public String toString() {
    // Prints every field in declaration order; a null field appears as the text null.
    return "InstallationResponse{"
        + "uri=" + uri + ", "
        + "fid=" + fid + ", "
        + "refreshToken=" + refreshToken + ", "
        + "authToken=" + authToken + ", "
        + "responseCode=" + responseCode
        + "}";
  }

  /**
   * Equality is by value against any InstallationResponse, not only this class. It compares
   * all five fields through the getters, and two nulls count as equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof InstallationResponse) {
      InstallationResponse that = (InstallationResponse) o;
      return (this.uri == null ? that.getUri() == null : this.uri.equals(that.getUri()))
          && (this.fid == null ? that.getFid() == null : this.fid.equals(that.getFid()))
          && (this.refreshToken == null ? that.getRefreshToken() == null : this.refreshToken.equals(that.getRefreshToken()))
          && (this.authToken == null ? that.getAuthToken() == null : this.authToken.equals(that.getAuthToken()))
          && (this.responseCode == null ? that.getResponseCode() == null : this.responseCode.equals(that.getResponseCode()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, then for each field, in the same order equals uses, multiplies by 1000003 and
    // XORs in that field's hash, with null adding 0; int overflow simply wraps. Covering the same
    // fields as equals keeps equal objects on equal hashes.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (uri == null) ? 0 : uri.hashCode();
    h$ *= 1000003;
    h$ ^= (fid == null) ? 0 : fid.hashCode();
    h$ *= 1000003;
    h$ ^= (refreshToken == null) ? 0 : refreshToken.hashCode();
    h$ *= 1000003;
    h$ ^= (authToken == null) ? 0 : authToken.hashCode();
    h$ *= 1000003;
    h$ ^= (responseCode == null) ? 0 : responseCode.hashCode();
    return h$;
  }

  /**
   * Mutable and unvalidated: a field that is never set stays null in the built object, and build
   * can be called again to make another instance from the current values.
   */
  static final class Builder extends InstallationResponse.Builder {
    private String uri;
    private String fid;
    private String refreshToken;
    private AuthResult2 authToken;
    private InstallationResponse.ConfigStatus responseCode;

    @Override
    public InstallationResponse.Builder setUri(String uri) {
      this.uri = uri;
      return this;
    }

    @Override
    public InstallationResponse.Builder setFid(String fid) {
      this.fid = fid;
      return this;
    }

    @Override
    public InstallationResponse.Builder setRefreshToken(String refreshToken) {
      this.refreshToken = refreshToken;
      return this;
    }

    @Override
    public InstallationResponse.Builder setAuthToken(AuthResult2 authToken) {
      this.authToken = authToken;
      return this;
    }

    @Override
    public InstallationResponse.Builder setResponseCode(InstallationResponse.ConfigStatus responseCode) {
      this.responseCode = responseCode;
      return this;
    }

    @Override
    public InstallationResponse build() {
      return new AutoValue_InstallationResponse(
          this.uri,
          this.fid,
          this.refreshToken,
          this.authToken,
          this.responseCode);
    }
  }
}
