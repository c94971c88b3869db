package unnamed;

/**
 * Plain stand-in for the sign-in service's connected client (a sign-in service, not rebuilt), which AuthListener's
 * onSignIn and its callers only pass on.
 */
public final class ServiceClient {
}
