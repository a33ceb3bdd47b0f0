package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * A tile of the start screen's grid opens its screen over the start screen, and back shows the start screen
 * again; the start screen's drawer rows switch the screen in place, whose menu button opens the drawer again.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {

    @Test
    public void tileOpensOverTheStartScreenAndDrawerRowsSwitchIt() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            Activity start = app.current();
            app.tap("Schedule");
            assertNotSame(start, app.current());
            assertNotNull("the schedule", app.find("Opening keynote"));
            app.back();
            assertSame(start, app.current());
            assertNotNull("the start screen's grid", app.find("Schedule"));

            app.menu("Speakers"); // a swipe from the left edge
            assertSame(start, app.current());
            assertNotNull("the speakers", app.find("Researcher"));

            app.menu("Exhibitors"); // the menu button
            assertSame(start, app.current());
            assertNotNull("the exhibitors", app.find("Nimbus Cloud"));
        } finally {
            app.stop();
        }
    }
}
