/*
 * Immutable value pairing a network type with a mobile subtype, either of which may be null. The
 * constructor is private, so instances come from the nested Builder, whose setters fill its fields
 * and return the builder for chaining before build passes them in. Equality and hashing cover both
 * fields.
 */
package unnamed;

final class NetworkConnectionInfo extends ih3 {
  private final b networkType;
  private final new_ mobileSubtype;

  private NetworkConnectionInfo(
      b networkType,
      new_ mobileSubtype) {
    this.networkType = networkType;
    this.mobileSubtype = mobileSubtype;
  }

  @Override
  public b getNetworkType() {
    return networkType;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ih3 through its getters, so another implementation holding the same
    // values counts as equal.
    if (o instanceof ih3) {
      ih3 that = (ih3) o;
      return (this.networkType == null ? that.getNetworkType() == null : this.networkType.equals(that.getNetworkType()))
           && (this.mobileSubtype == null ? that.getMobileSubtype() == null : this.mobileSubtype.equals(that.getMobileSubtype()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiplies by 1000003 and then xors in each field's hash, with null counting as 0; with both
    // fields null the result is 1000003 squared, wrapped to int.
    h *= 1000003;
    h ^= (networkType == null) ? 0 : this.networkType.hashCode();
    h *= 1000003;
    h ^= (mobileSubtype == null) ? 0 : this.mobileSubtype.hashCode();
    return h;
  }

  @Override
  public new_ getMobileSubtype() {
    return mobileSubtype;
  }

  @Override
  public String toString() {
    return "NetworkConnectionInfo{"
         + "networkType=" + networkType + ", "
         + "mobileSubtype=" + mobileSubtype
         + "}";
  }

  static final class Builder extends ih3.s {
    private b networkType;
    private new_ mobileSubtype;
    @Override
    public s setNetworkType(b networkType) {
      this.networkType = networkType;
      return this;
    }
    @Override
    public s setMobileSubtype(new_ mobileSubtype) {
      this.mobileSubtype = mobileSubtype;
      return this;
    }
    @Override
    public ih3 build() {
      return new NetworkConnectionInfo(
          this.networkType,
          this.mobileSubtype);
    }
  }

}
