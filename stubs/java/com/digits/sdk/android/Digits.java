// Stand-in for the Digits kit (not served; phone sign-in is a host service, closed since 2017, that
// is not rebuilt): the Fabric kit with the session manager that holds the active Digits session.
package com.digits.sdk.android;

import com.twitter.sdk.android.core.SessionManager;

import io.fabric.sdk.android.Kit;

public class Digits extends Kit<Void> {
    private static final SessionManager<DigitsSession> sessionManager = new SessionManager<DigitsSession>() {
        private DigitsSession active;

        @Override
        public synchronized DigitsSession getActiveSession() {
            return active;
        }

        @Override
        public synchronized void setActiveSession(DigitsSession session) {
            active = session;
        }

        @Override
        public synchronized void clearActiveSession() {
            active = null;
        }
    };

    public static SessionManager<DigitsSession> getSessionManager() {
        return sessionManager;
    }

    @Override
    public String getIdentifier() {
        return "com.digits.sdk.android:digits";
    }

    @Override
    public String getVersion() {
        return "local";
    }

    @Override
    protected Void doInBackground() {
        return null;
    }
}
