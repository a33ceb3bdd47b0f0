// Stand-in for TrueTime (served only from JitPack, and its NTP query would leave this machine).
// No NTP: initialisation takes the device clock as the true time and then reports initialised.
package com.instacart.library.truetime;

import java.util.Date;

public class TrueTime {
    private static volatile boolean initialized;

    TrueTime() {
    }

    public static boolean isInitialized() {
        return initialized;
    }

    public static Date now() {
        if (!initialized) {
            throw new IllegalStateException("You need to call init() on TrueTime at least once.");
        }
        return new Date(System.currentTimeMillis());
    }

    /** Stands for one successful NTP exchange: the device clock is taken as the true time. */
    static Date sync() {
        initialized = true;
        return now();
    }
}
