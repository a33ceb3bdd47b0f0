// Stand-in for Digits' DigitsException (not served; phone sign-in is a host service that is not
// rebuilt).
package com.digits.sdk.android;

public class DigitsException extends RuntimeException {
    public DigitsException(String message) {
        super(message);
    }
}
