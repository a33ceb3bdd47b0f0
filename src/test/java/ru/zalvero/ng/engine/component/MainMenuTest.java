package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Job 6: a tile of the start screen's grid switches the screen in place; its top bar's menu button opens the drawer, whose rows switch it again. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {

    @Test
    public void tileAndDrawerSwitchTheScreen() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            Activity start = app.current();
            app.tap("Schedule");
            assertSame(start, app.current());
            assertNotNull("the schedule", app.find("Opening keynote"));

            app.menu("Speakers"); // the menu button
            assertSame(start, app.current());
            assertNotNull("the speakers", app.find("Researcher"));
        } finally {
            app.stop();
        }
    }
}
