/*
 * Abstract immutable holder of a login, token, remember-me flag and method value, each set once in
 * the constructor and read back through final getters.
 */
package unnamed;

public abstract class LoginRequest extends ParcelableBase {

  private final String login;
  private final String token;
  private final boolean rememberMe;
  private final ParcelableStrings method;

  public LoginRequest(String login, String token, boolean rememberMe, ParcelableStrings method) {
    super(null);
    this.login = login;
    this.token = token;
    this.rememberMe = rememberMe;
    this.method = method;
  }

  public final boolean isRememberMe() {
    return rememberMe;
  }

  public final ParcelableStrings getMethod() {
    return method;
  }

  public final String getToken() {
    return token;
  }

  public final String getLogin() {
    return login;
  }
}
