package ru.zalvero.model.server.instance;

/**
 * Phone (Digits) sign-in body: the verify-credentials header as the access token and the auth
 * service provider.
 */
public class DigitsAuthRequest extends AuthorizeRequest {

    public DigitsAuthRequest(String credentials, String provider) {
        super(credentials, provider);
    }
}
