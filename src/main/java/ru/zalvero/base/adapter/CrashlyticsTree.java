/*
 * Timber tree that copies every log line to Crashlytics and, when a throwable is attached, also
 * records it as a non-fatal exception.
 */
package ru.zalvero.base.adapter;

import com.crashlytics.android.Crashlytics;

public class CrashlyticsTree extends timber.log.Timber.Tree {
    @Override protected void log(int priority, String tag, String message, Throwable t) {
        Crashlytics.log(priority, tag, message);

        if (t != null) {
            Crashlytics.logException(t);
        }
    }
}
