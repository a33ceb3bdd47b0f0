package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static ru.zalvero.ng.engine.component.Screens.idleUntil;

import com.google.gson.JsonParser;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The schedule's search bar narrows its rows by name; a query that matches nothing shows the list's empty message below
 * the search bar, and clearing the query brings the rows back. On the experts' alphabetic list a query shortened below the
 * bar's two letters brings every row back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ListScreenTest {

    @Test
    public void searchNarrowsTheListAndShowsItsEmptyMessage() throws Exception {
        // the experts' list gets the schedule's search bar below it, in place of the question block
        System.setProperty("zalvero.server.instance", Screens.changedInstance(instance -> instance.getAsJsonObject("data")
                .getAsJsonArray("component").get(32).getAsJsonObject().getAsJsonArray("regions").get(0).getAsJsonObject()
                .add("components", new JsonParser().parse("[{\"id\": 1210}, {\"id\": 1121}]"))).getPath());
        Screens app;
        try {
            app = Screens.start();
        } finally {
            System.clearProperty("zalvero.server.instance");
        }
        try {
            app.skipGuide();
            app.tap("Ask the experts");
            app.type(0, "vo");
            idleUntil(() -> app.find("Nothing found") != null);
            app.type(0, "v");
            idleUntil(() -> app.find("Petrov Boris ") != null);
            assertNotNull(app.find("Ivanova Anna "));

            app.back();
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
