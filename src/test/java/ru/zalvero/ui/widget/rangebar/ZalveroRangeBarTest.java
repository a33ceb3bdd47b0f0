/*
 * Tests the range bar over hours 9 to 21. The bar is measured and laid out at 600 by 100 px, so
 * touch x values map to ticks. The test puts the pins on indices 0 and 4 and drags the left thumb
 * to the far right. The last report must show the left thumb stopped on the right one's index.
 */
package ru.zalvero.ui.widget.rangebar;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.zalvero.ng.engine.manager.PrefsManager;

/** The time filter's range bar: pins are tick indices from the range start, values are hours. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class ZalveroRangeBarTest {
    private ZalveroRangeBar bar;
    private final List<String> reports = new ArrayList<>();

    @Before
    public void setUp() {
        Context context = RuntimeEnvironment.getApplication();
        PrefsManager.setPreferences(context.getSharedPreferences("test", 0));
        bar = new ZalveroRangeBar(context);
        bar.setBarRange(9, 21);
        bar.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 600, 100);
        bar.setOnRangeBarChangeListener((b, left, right, leftValue, rightValue) ->
                reports.add(left + "," + right + "," + leftValue + "," + rightValue));
    }

    /**
     * y 60 lies within the 100 px tall bar; only x changes between events.
     */
    private void touch(int action, float x) {
        long t = SystemClock.uptimeMillis();
        bar.onTouchEvent(MotionEvent.obtain(t, t, action, x, 60, 0));
    }

    @Test
    public void leftThumbStopsAtTheRightThumb() {
        bar.setRangePinsByIndices(0, 4);
        // A TimeLine2 for the same 600 px width gives the x of tick 0, so the down event lands on
        // the left thumb.
        float start = new TimeLine2(bar.getContext(), 600, 60, 2, 0, 0, 3).getStartX();
        touch(MotionEvent.ACTION_DOWN, start);
        touch(MotionEvent.ACTION_MOVE, 590);
        touch(MotionEvent.ACTION_UP, 590);
        // The report reads left index, right index, left hour, right hour. Index 4 counted from
        // the start at 9 is hour 13, and the left thumb, dragged past the right one, stops on
        // index 4.
        assertEquals("4,4,13,13", reports.get(reports.size() - 1));
    }
}
