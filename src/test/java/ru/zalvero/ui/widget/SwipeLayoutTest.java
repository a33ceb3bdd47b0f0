/*
 * Tests a SwipeLayout row 300 px wide. Its first child is a 100 px button row and its second is
 * the cover that slides over it. The layout is attached to an activity so the settle animations
 * run. Each swipe is a down, move and up at fixed x values, and the looper then runs on until the
 * row settles. The listener writes each callback's name to calls, so the tests can check both
 * where the cover ends and the order of the callbacks.
 */
package ru.zalvero.ui.widget;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** A list row's swipe: past half the action buttons' width it opens, a shorter swipe springs back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SwipeLayoutTest {
    private SwipeLayout layout;
    private View cover;
    private final List<String> calls = new ArrayList<>();

    @Before
    public void setUp() {
        layout = new SwipeLayout(RuntimeEnvironment.getApplication());
        // The button row is 100 px wide at full height; the cover added next lies over it.
        layout.addView(new LinearLayout(layout.getContext()), new SwipeLayout.LayoutParams(100, -1));
        cover = new View(layout.getContext());
        layout.addView(cover);
        // Attached, so that the settle animations run.
        Robolectric.buildActivity(Activity.class).setup().get()
                .setContentView(layout, new ViewGroup.LayoutParams(300, 50));
        // Runs the pending layout pass, so the children have their positions before the tests read
        // them.
        shadowOf(Looper.getMainLooper()).idle();
        layout.setSwipeListener(new SwipeLayout.SwipeListener() {
            public void onStartOpen(SwipeLayout l) { calls.add("startOpen"); }
            public void onOpen(SwipeLayout l) { calls.add("open"); }
            public void onStartClose(SwipeLayout l) { calls.add("startClose"); }
            public void onClose(SwipeLayout l) { calls.add("close"); }
            public void onUpdate(SwipeLayout l, int left, int top) { }
            public void onHandRelease(SwipeLayout l, float xv, float yv) { calls.add("release"); }
        });
    }

    /**
     * Starts at x 250 inside the row and ends at toX with a single move. A second of looper time
     * then lets the settle animation finish before any assertion.
     */
    private void swipe(float toX) {
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 250, 25, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_MOVE, toX, 25, 0));
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 20, MotionEvent.ACTION_UP, toX, 25, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }

    @Test
    public void longSwipeOpensAndCloseShutsTheRow() {
        // The button row sits at the right edge: 300 − 100 = 200.
        assertEquals(200, layout.getChildAt(0).getLeft());
        // A drag of 250 − 150 = 100 px, more than half of the 100 px button row, so the cover
        // settles fully open at −100.
        swipe(150);
        assertEquals(-100f, cover.getTranslationX(), 0f);
        layout.close();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(0f, cover.getTranslationX(), 0f);
        // startOpen comes with the drag, release at finger up and open after settling. close()
        // reports startClose and close but no release, since no finger is involved.
        assertEquals(java.util.Arrays.asList("startOpen", "release", "open", "startClose", "close"), calls);
    }

    @Test
    public void shortSwipeSpringsBack() {
        // A drag of 250 − 210 = 40 px is under half of 100 px, so the cover settles back to 0.
        // Only close follows, with no startClose.
        swipe(210);
        assertEquals(0f, cover.getTranslationX(), 0f);
        assertEquals(java.util.Arrays.asList("startOpen", "release", "close"), calls);
    }
}
