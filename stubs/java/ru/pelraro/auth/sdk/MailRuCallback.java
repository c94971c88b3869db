package ru.pelraro.auth.sdk;

/** Stand-in of the Mail.ru sign-in SDK's answer callback (an outside sign-in service, not rebuilt). */
public interface MailRuCallback<R, E> {
    void success(R result);

    void failure(E error);
}
