package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;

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

            app.tap(app.topBar().get(0)); // the menu button
            View drawer = start.findViewById(R.id.activity_base_drawer_frame);
            Screens.idleUntil(() -> {
                app.frame();
                return drawer.getVisibility() == View.VISIBLE;
            });
            app.tap(Screens.find(drawer, "Speakers"));
            assertSame(start, app.current());
            assertNotNull("the speakers", app.find("Researcher"));
        } finally {
            app.stop();
        }
    }
}
