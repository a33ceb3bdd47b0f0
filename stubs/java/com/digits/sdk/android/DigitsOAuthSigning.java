// Stand-in for Digits' DigitsOAuthSigning (not served; phone sign-in is a host service that is not
// rebuilt). It computes the OAuth echo headers locally: an OAuth 1.0a HMAC-SHA1 header for
// verify-credentials, signed with the app's consumer secret and the session's token secret. It
// makes no request itself.
package com.digits.sdk.android;

import android.util.Base64;

import com.twitter.sdk.android.core.TwitterAuthConfig;
import com.twitter.sdk.android.core.TwitterAuthToken;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.TreeMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Builds the two OAuth echo headers for the account check: the six oauth_ parameters, kept sorted
 * by the TreeMap, are percent-encoded into a GET signature base string and signed with HMAC-SHA1
 * under the consumer secret and the token secret joined by '&'. The signature is then added, and
 * the sorted parameters are written out as the Authorization header.
 */
public class DigitsOAuthSigning {
    private static final String VERIFY_CREDENTIALS_URL = "https://api.digits.com/1.1/sdk/account.json";
    private final TwitterAuthConfig authConfig;
    private final TwitterAuthToken authToken;

    public DigitsOAuthSigning(TwitterAuthConfig authConfig, TwitterAuthToken authToken) {
        if (authConfig == null || authToken == null) {
            throw new IllegalArgumentException("authConfig and authToken must not be null");
        }
        this.authConfig = authConfig;
        this.authToken = authToken;
    }

    public Map<String, String> getOAuthEchoHeadersForVerifyCredentials() {
        TreeMap<String, String> params = new TreeMap<>();
        params.put("oauth_consumer_key", authConfig.getConsumerKey());
        params.put("oauth_nonce", Long.toString(new SecureRandom().nextLong() & Long.MAX_VALUE));
        params.put("oauth_signature_method", "HMAC-SHA1");
        params.put("oauth_timestamp", Long.toString(System.currentTimeMillis() / 1000L));
        params.put("oauth_token", authToken.token);
        params.put("oauth_version", "1.0");

        StringBuilder query = new StringBuilder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (query.length() > 0) {
                query.append('&');
            }
            query.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        String base = "GET&" + encode(VERIFY_CREDENTIALS_URL) + '&' + encode(query.toString());
        String key = encode(authConfig.getConsumerSecret()) + '&' + encode(authToken.secret);
        params.put("oauth_signature", sign(key, base));

        StringBuilder header = new StringBuilder("OAuth ");
        for (Map.Entry<String, String> entry : params.entrySet()) {
            if (header.length() > 6) {
                header.append(", ");
            }
            header.append(encode(entry.getKey())).append("=\"").append(encode(entry.getValue())).append('"');
        }
        Map<String, String> headers = new LinkedHashMap<>();
        headers.put("X-Auth-Service-Provider", VERIFY_CREDENTIALS_URL);
        headers.put("X-Verify-Credentials-Authorization", header.toString());
        return headers;
    }

    private static String sign(String key, String base) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(key.getBytes("UTF-8"), "HmacSHA1"));
            return Base64.encodeToString(mac.doFinal(base.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (GeneralSecurityException | UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value == null ? "" : value, "UTF-8")
                    .replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
