/*
 * Extends GsonResponse with two token strings and a long expires_in.
 */
package ru.pelraro.moosic.api.model;

public class LoginResponse extends GsonResponse {
    public String access_token;
    public String refresh_token;
    public long expires_in;
}
