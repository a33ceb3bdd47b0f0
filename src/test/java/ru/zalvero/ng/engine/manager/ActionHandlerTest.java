/*
 * Drives the started app through Screens: a start-screen tile opens the participants list, then
 * tapping the CTOs entry in it leaves only matching job titles shown.
 */
package ru.zalvero.ng.engine.manager;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v7.widget.RecyclerView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;
import ru.zalvero.ng.engine.component.Screens;

/** A tile's action opens its screen; a top-bar icon whose action is "filter" narrows the screen's list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ActionHandlerTest {

    @Test
    public void filterIconNarrowsTheList() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            ((RecyclerView) app.current().findViewById(R.id.list)).scrollToPosition(27); // the grid's last rows
            // Screens.find matches only views inside the window's visible area, so the tile must
            // be scrolled into view before this tap can find it.
            app.tap("Participants");
            assertNotNull(app.find("Researcher"));
            app.tap("CTOs");
            // After the filter, Researcher is gone while CTO is still shown, so the list was
            // narrowed rather than emptied.
            assertNull(app.find("Researcher"));
            assertNotNull(app.find("CTO"));
        } finally {
            app.stop();
        }
    }
}
