package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * The top bar shows the button the screen's flags ask for (close on a modal screen, back on one opened
 * over another), its note icon reaches the screen, and a full-screen detail starts below it.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ItemPresenterTest {

    @Test
    public void topBarClosesGoesBackAndReachesItsScreen() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            Activity start = app.current();
            app.tap("Live"); // a modal screen
            assertNotSame(start, app.current());
            app.tap(app.topBar().get(0));
            assertSame(start, app.current());

            app.tap("Schedule");
            Activity schedule = app.current();
            app.tap("Opening keynote");
            Activity detail = app.current();
            View bar = detail.getWindow().getDecorView().findViewWithTag("topbar");
            int[] barAt = new int[2];
            int[] nameAt = new int[2];
            bar.getLocationInWindow(barAt);
            app.find("Opening keynote").getLocationInWindow(nameAt);
            assertTrue("the event's name below the top bar", nameAt[1] >= barAt[1] + bar.getHeight());

            List<View> buttons = app.topBar();
            app.tap(buttons.get(buttons.size() - 1)); // the note icon
            assertNotNull("the note editor", app.find("Done"));
            app.back();
            assertSame(detail, app.current());
            app.tap(app.topBar().get(0)); // the back arrow
            assertSame(schedule, app.current());
            app.tap(app.topBar().get(0));
            assertSame(start, app.current());
        } finally {
            app.stop();
        }
    }
}
