package unnamed;

/** Gives the User-Agent that UserAgentInterceptor sets on each request; asked again for every request. */
public interface UserAgentProvider {

    String getUserAgent();
}
