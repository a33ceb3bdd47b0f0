// Stand-in for Digits' DigitsSession (not served; phone sign-in is a host service that is not
// rebuilt): a signed-in user's OAuth token, id and phone number.
package com.digits.sdk.android;

import com.twitter.sdk.android.core.AuthToken;

public class DigitsSession {
    private final AuthToken authToken;
    private final long id;
    private final String phoneNumber;

    public DigitsSession(AuthToken authToken, long id, String phoneNumber) {
        this.authToken = authToken;
        this.id = id;
        this.phoneNumber = phoneNumber;
    }

    public AuthToken getAuthToken() {
        return authToken;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }
}
