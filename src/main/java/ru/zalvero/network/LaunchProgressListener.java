/*
 * Singleton progress listener for the project info download. It scales byte counts into the first
 * third of launch progress and posts a LaunchScreenActivity.ProgressEvent on the default EventBus
 * for each report.
 */
package ru.zalvero.network;

import org.greenrobot.eventbus.EventBus;

import ru.zalvero.ui.activity.LaunchScreenActivity;
import ru.zalvero.util.ProgressTracking;

final class LaunchProgressListener implements ProgressTracking.ProgressListener {

    private static final LaunchProgressListener instance = new LaunchProgressListener();

    public static ProgressTracking.ProgressListener getInstance() {
        return instance;
    }

    private LaunchProgressListener() {

    }

    @Override
    public void onProgress(long b, long total, boolean done) {
        // The download covers at most 0.33 of launch progress: 500 of 1000 bytes gives 0.5*0.33 =
        // 0.165. With a total of 0, float division gives NaN or infinity.
        float progress = b*0.33f / (float)total;
        EventBus.getDefault().post(new LaunchScreenActivity.ProgressEvent(progress));
    }
}
