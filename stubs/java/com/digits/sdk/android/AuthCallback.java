// Stand-in for Digits' AuthCallback (not served; phone sign-in is a host service that is not
// rebuilt).
package com.digits.sdk.android;

public interface AuthCallback {
    void success(DigitsSession session, String phoneNumber);

    void failure(DigitsException exception);
}
