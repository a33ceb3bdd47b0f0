package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static ru.zalvero.ng.engine.component.Screens.idleUntil;

import android.support.v7.widget.RecyclerView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;
import ru.zalvero.ui.widget.rangebar.ZalveroRangeBar;

/**
 * The schedule's date pager shows one day at a time and its range bar narrows the day to the hours picked;
 * an event's time opens the closest events of its day; a track opens its events.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ScheduleToolsTest {

    @Test
    public void pagerRangeBarClosestEventsAndTracks() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Schedule");
            assertNotNull(app.find("Cloud panel"));
            assertNull(app.find("Day 2 workshop"));
            app.tap(app.current().findViewById(R.id.button_next));
            idleUntil(() -> app.find("Day 2 workshop") != null);
            assertNull(app.find("Opening keynote"));
            app.tap(app.current().findViewById(R.id.button_previous));

            // the keynote's time opens the events of its day
            app.tap("Opening keynote");
            app.tap("09:00 - 10:00");
            assertNotNull(app.find("Upcoming events"));
            assertNotNull(app.find("Cloud panel"));
            assertNull(app.find("Day 2 workshop"));
            app.back();
            app.back();

            // a tap near the second tick of the 9 to 21 o'clock bar moves the nearer pin there: 11 to 21 o'clock
            List<ZalveroRangeBar> bars = new ArrayList<>();
            Screens.collect(app.current().getWindow().getDecorView(), ZalveroRangeBar.class, bars);
            Screens.touch(bars.get(0), bars.get(0).getWidth() / 4f, bars.get(0).getHeight() / 2f);
            idleUntil(() -> app.find("Opening keynote") == null);
            assertNotNull(app.find("Cloud panel"));
            app.back();

            // the tracks are among the last tiles of the start screen: from its end, swipe up to them
            List<RecyclerView> lists = new ArrayList<>();
            Screens.collect(app.current().getWindow().getDecorView(), RecyclerView.class, lists);
            lists.get(0).scrollToPosition(lists.get(0).getAdapter().getItemCount() - 1);
            idleUntil(() -> {
                lists.get(0).scrollBy(0, -lists.get(0).getHeight() / 4);
                return app.find("Tracks") != null;
            });
            app.tap("Tracks");
            app.tap("Main track");
            assertNotNull(app.find("Opening keynote"));
        } finally {
            app.stop();
        }
    }
}
