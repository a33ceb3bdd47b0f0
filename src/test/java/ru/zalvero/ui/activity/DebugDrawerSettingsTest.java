package ru.zalvero.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;


import java.time.Duration;
import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.ng.engine.component.Screens;

/** Job 23: the secret code turns debug on; a screen opened then has the debug drawer, whose "Local json" switch starts the app on the bundled instance. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class DebugDrawerSettingsTest {

    /** A finger dragged from the right edge of the window, along the top bar, to its left side. */
    private static void swipeFromRightEdge(Activity activity) {
        View window = activity.getWindow().getDecorView();
        int x = window.getWidth() - 2;
        long down = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, 40, 0));
        for (int i = 1; i <= 12; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, x - i * x / 12f, 40, 0));
        }
        window.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 0, 40, 0));
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void secretCodeGivesTheNextScreenADrawerWhoseLocalJsonSwitchStartsOnTheBundledInstance() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Schedule"); // the tile replaces the start screen; an event opens over it
            app.tap("Opening keynote");
            // the server now has other data than the bundled instance
            app.server.instanceFile = Screens.changedInstance(instance -> instance.getAsJsonObject("data").getAsJsonArray("menu")
                    .get(3).getAsJsonObject().addProperty("name", "People")).getPath();

            // dialled *#*#7253#*#*: the top screen closes, the one below (built without a drawer) comes back
            app.current().sendBroadcast(new Intent("android.provider.Telephony.SECRET_CODE"));
            app.settle();
            assertEquals(1, app.stack.size());
            app.tap("Opening keynote");
            assertEquals(null, app.find("Local json"));

            swipeFromRightEdge(app.current());
            Activity before = app.current();
            app.tap(((ViewGroup) app.find("Local json").getParent()).getChildAt(1));
            app.settleUntil(() -> app.current() != before && app.find("Speakers") != null);
            assertEquals(1, Collections.frequency(app.texts(), "Speakers"));
            assertFalse(app.texts().contains("People"));
        } finally {
            app.stop();
        }
    }
}
