// Stand-in for Twitter Kit's SessionManager (not served; sign-in is a host service that is not
// rebuilt): holds the active session.
package com.twitter.sdk.android.core;

public interface SessionManager<T> {
    T getActiveSession();

    void setActiveSession(T session);

    void clearActiveSession();
}
