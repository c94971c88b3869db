/*
 * Holds an immutable pair of a Platform and a SessionConfig as a PlatformInfo, created through the
 * nested Builder. Equality is defined against any PlatformInfo through its getters, so another
 * implementation holding equal values compares equal. hashCode mixes the same two values that
 * equals compares.
 */
package unnamed;

final class ClientInfo extends PlatformInfo {

  private final Platform clientType;
  private final SessionConfig androidClientInfo;

  private ClientInfo(Platform clientType, SessionConfig androidClientInfo) {
    this.clientType = clientType;
    this.androidClientInfo = androidClientInfo;
  }

  @Override
  public Platform getPlatform() {
    return clientType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any PlatformInfo, not just ClientInfo, and reads the other side through getPlatform
    // and getSource.
    if (o instanceof PlatformInfo) {
      PlatformInfo that = (PlatformInfo) o;
      // A null field matches only a null value on the other side; otherwise the field's equals
      // decides.
      return ((this.clientType == null) ? (that.getPlatform() == null) : this.clientType.equals(that.getPlatform()))
        && ((this.androidClientInfo == null) ? (that.getSource() == null) : this.androidClientInfo.equals(that.getSource()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 and XORs in that field's hash, with
    // null counting as 0. Overflow simply wraps.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (clientType == null) ? 0 : clientType.hashCode();
    h$ *= 1000003;
    h$ ^= (androidClientInfo == null) ? 0 : androidClientInfo.hashCode();
    return h$;
  }

  @Override
  public SessionConfig getSource() {
    return androidClientInfo;
  }

  @Override
  public String toString() {
    return "ClientInfo{" + "clientType=" + clientType + ", androidClientInfo=" + androidClientInfo
        + "}";
  }

  /**
   * Setters store the value and return the builder for chaining. No field is required, so unset
   * fields stay null in the built object.
   */
  static final class Builder extends PlatformInfo.Builder {
    private Platform clientType;
    private SessionConfig androidClientInfo;

    @Override
    public PlatformInfo.Builder setPlatform(Platform clientType) {
      this.clientType = clientType;
      return this;
    }

    @Override
    public PlatformInfo.Builder setSource(SessionConfig androidClientInfo) {
      this.androidClientInfo = androidClientInfo;
      return this;
    }

    @Override
    public PlatformInfo build() {
      // Each call creates a new instance from the current setter values, so the builder can be
      // reused.
      return new ClientInfo(
          this.clientType,
          this.androidClientInfo);
    }
  }
}
