package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static ru.zalvero.ng.engine.component.Screens.idleUntil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/** Job 7: the schedule's search bar narrows its rows by name; a query that matches nothing shows the list's empty message below the search bar, and clearing the query brings the rows back. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListScreenTest {

    @Test
    public void searchNarrowsTheListAndShowsItsEmptyMessage() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Schedule");
            app.type(0, "keyn");
            idleUntil(() -> app.find("Cloud panel") == null);
            assertNotNull(app.find("Opening keynote"));

            app.type(0, "zzz");
            idleUntil(() -> app.find("No sessions") != null);
            assertNull(app.find("Opening keynote"));

            // the search bar is still there to correct the query
            app.type(0, "");
            idleUntil(() -> app.find("Cloud panel") != null);
            assertNotNull(app.find("Opening keynote"));
            assertNull(app.find("No sessions"));
        } finally {
            app.stop();
        }
    }
}
