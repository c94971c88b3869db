package ru.pelraro.auth.sdk;

/** Stand-in of the Mail.ru sign-in SDK's refusal (an outside sign-in service, not rebuilt). */
public final class AuthError {
    private final String message;

    public AuthError(String message) {
        this.message = message;
    }

    public String getMessage() {
        return message;
    }
}
