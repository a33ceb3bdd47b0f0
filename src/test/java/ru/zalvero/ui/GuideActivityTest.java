package ru.zalvero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ui.activity.LaunchScreenActivity;
import ru.zalvero.ui.activity.ScreenActivity;

/** Job 22: the start screen opens the first-run guide until it has been shown once, then never again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the progress views size their text by measuring it
public class GuideActivityTest {

    private static Intent nextStarted() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Intent next = null;
        for (long end = System.currentTimeMillis() + 20000L; next == null && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
            next = shadowOf(app).getNextStartedActivity();
        }
        return next;
    }

    @Test
    public void guideShowsOnTheFirstStartOnly() throws Exception {
        SettingsManager.getInstance().setLocalJson(true);
        Robolectric.buildActivity(LaunchScreenActivity.class).setup();
        Intent start = nextStarted();
        assertEquals(ScreenActivity.class.getName(), start.getComponent().getClassName());

        Robolectric.buildActivity(ScreenActivity.class, start).setup();
        Intent guide = nextStarted();
        assertNotNull(guide);
        GuideActivity activity = Robolectric.buildActivity(GuideActivity.class, guide).setup().get();
        // One page for each bundled guide image (guide0..guide2).
        assertEquals(3, ((ViewPager) activity.findViewById(R.id.pager)).getAdapter().getCount());

        Robolectric.buildActivity(ScreenActivity.class, start).setup();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }
}
