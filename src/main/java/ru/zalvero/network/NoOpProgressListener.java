/*
 * Singleton progress listener that discards every report, used by NetworkInterceptor for requests
 * whose progress nobody displays.
 */
package ru.zalvero.network;

import ru.zalvero.util.ProgressTracking;

final class NoOpProgressListener implements ProgressTracking.ProgressListener {

    private static final NoOpProgressListener instance = new NoOpProgressListener();

    public static ProgressTracking.ProgressListener getInstance() {
        return instance;
    }

    private NoOpProgressListener() {

    }

    @Override
    public void onProgress(long b, long total, boolean done) {
        // pass
    }
}
