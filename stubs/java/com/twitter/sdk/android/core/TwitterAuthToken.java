// Stand-in for Twitter Kit's TwitterAuthToken (not served; Twitter sign-in is a host service that is
// not rebuilt): an OAuth 1.0a access token and its secret.
package com.twitter.sdk.android.core;

public class TwitterAuthToken extends AuthToken {
    public final String token;
    public final String secret;

    public TwitterAuthToken(String token, String secret) {
        this.token = token;
        this.secret = secret;
    }
}
