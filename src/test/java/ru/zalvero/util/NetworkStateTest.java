package ru.zalvero.util;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

/**
 * Job 2's background refresh runs when the app comes to the foreground: NetworkState reports that
 * once per return, and the background only after the last activity paused, not between activities.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class NetworkStateTest {

    @Test
    public void foregroundOncePerReturnAndBackgroundAfterTheLastPause() {
        final List<String> events = new ArrayList<>();
        NetworkState.register(RuntimeEnvironment.getApplication());
        NetworkState.getInstance().addListener(new NetworkState.Listener() {
            @Override
            public void onForeground() {
                events.add("foreground");
            }

            @Override
            public void onBackground() {
                events.add("background");
            }
        });

        ActivityController<Activity> first = Robolectric.buildActivity(Activity.class).setup();
        ActivityController<Activity> second = Robolectric.buildActivity(Activity.class).create().start();
        first.pause();
        second.resume();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertEquals(Arrays.asList("foreground"), events);

        second.pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        second.resume();
        assertEquals(Arrays.asList("foreground", "background", "foreground"), events);
    }
}
