/*
 * Supplies the app's current time in milliseconds and in whole seconds. Seconds are truncated, so
 * 1500 ms gives 1.
 */
package ru.zalvero.ng.engine.manager;

import java.util.concurrent.TimeUnit;

public class TimeUtils {

    // Prefers the synchronized network time once it is available.
    public static long currentTimeMillis() {
        return com.instacart.library.truetime.TrueTime.isInitialized() ?
                com.instacart.library.truetime.TrueTime.now().getTime() : System.currentTimeMillis();
    }

    public static long currentTimeSeconds() {
        return TimeUnit.MILLISECONDS.toSeconds(currentTimeMillis());
    }

}
