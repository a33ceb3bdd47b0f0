// Stand-in for Twitter Kit's AuthToken (not served; Twitter sign-in is a host service that is not
// rebuilt).
package com.twitter.sdk.android.core;

public abstract class AuthToken {
}
