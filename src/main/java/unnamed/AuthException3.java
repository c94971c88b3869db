/*
 * Exception that carries a failed authentication's details (access token, domain list, chosen
 * domain, username) plus two flags, retryable and interactive, that callers read through getters.
 * It is built with the no-argument Throwable constructor, so it has no detail message; all the
 * information is in the fields.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class AuthException3 extends Exception {
    private final String accessToken;
    private final List<String> domains;
    private final String domain;
    private final String username;
    private final boolean retryable;
    private final boolean interactive;

    /**
     * The four reference arguments are checked for null before any field is set, so a null
     * argument fails the constructor. The domains list is stored as given, not copied.
     */
    public AuthException3(String accessToken, List<String> domains, String domain, String username, boolean retryable, boolean interactive) {
        super();
        Intrinsics.checkNotNullParameter(accessToken, "accessToken"); 
        Intrinsics.checkNotNullParameter(domains, "domains"); 
        Intrinsics.checkNotNullParameter(domain, "domain"); 
        Intrinsics.checkNotNullParameter(username, "username"); 
        this.accessToken = accessToken;
        this.domains = domains;
        this.domain = domain;
        this.username = username;
        this.retryable = retryable;
        this.interactive = interactive;
    }

    public final String getDomain() {
        return this.domain;
    }

    public final List<String> getDomains() {
        return this.domains;
    }

    public final boolean isRetryable() {
        return this.retryable;
    }

    public final boolean isInteractive() {
        return this.interactive;
    }

    public final String getAccessToken() {
        return this.accessToken;
    }

    public final String getUsername() {
        return this.username;
    }

}
