/*
 * Defines an AutoValue value type: the annotation processor generates AutoValue_SessionConfig with
 * the twelve getters, equals, hashCode, toString and the Builder implementation. Callers get a
 * Builder, call the setters in any order and finish with build(). No property is marked nullable,
 * so each setter rejects null and build() throws if any of the twelve was left unset.
 */
package unnamed;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class SessionConfig {
  public static Builder builder() {
    return new AutoValue_SessionConfig.Builder();
  }
  public abstract String getName();
  public abstract String getDescription();
  public abstract String getIcon();
  public abstract String getCategory();
  public abstract String getLocale();
  public abstract String getMimeType();
  public abstract String getSource();

  public abstract Integer getCount();
  public abstract String getPath();
  public abstract String getOwner();
  public abstract String getToken();
  public abstract String getUrl();
  @AutoValue.Builder
  public abstract static class Builder {
    public abstract Builder setName(String name);
    public abstract Builder setDescription(String description);
    public abstract Builder setIcon(String icon);
    public abstract Builder setCategory(String category);
    public abstract Builder setLocale(String locale);
    public abstract Builder setMimeType(String mimeType);
    public abstract Builder setSource(String packageName);
    public abstract Builder setCount(Integer count);
    public abstract Builder setPath(String path);
    public abstract SessionConfig build();
    public abstract Builder setOwner(String owner);
    public abstract Builder setToken(String token);
    public abstract Builder setUrl(String url);
  }
}
