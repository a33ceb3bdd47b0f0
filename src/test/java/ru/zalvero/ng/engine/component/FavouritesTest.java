/*
 * Drives the running app through Screens. It stars a session in the schedule, checks that "My
 * schedule" lists it, then un-stars it there and checks that it is gone. The star helper waits for
 * the session's name, then climbs its ancestors until one holds a CompoundButton, and returns the
 * first one found.
 */
package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.CompoundButton;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Favourites: a session starred in the schedule is in "My schedule", and un-starring it there takes its row away. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FavouritesTest {

    @Test
    public void starredSessionIsInMyScheduleUntilUnstarred() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Schedule");
            app.tap(star(app, "Opening keynote"));
            // Back leaves the schedule so that the "My schedule" tile can be tapped.
            app.back();
            app.tap("My schedule");
            assertTrue(app.texts().contains("Opening keynote"));

            // The same helper finds the star in the row of "My schedule", where tapping it again
            // un-stars the session.
            app.tap(star(app, "Opening keynote"));
            assertFalse(app.texts().contains("Opening keynote"));
        } finally {
            app.stop();
        }
    }

    /** The star of the row that shows the name. */
    private static View star(Screens app, String name) throws InterruptedException {
        Screens.idleUntil(() -> app.find(name) != null);
        List<CompoundButton> stars = new ArrayList<>();
        // Each pass climbs one parent up from the name's view. The loop stops at the first
        // ancestor whose subtree holds a CompoundButton, taken as the row.
        for (View row = app.find(name); stars.isEmpty(); row = (View) row.getParent()) {
            Screens.collect(row, CompoundButton.class, stars);
        }
        return stars.get(0);
    }
}
