package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import ru.zalvero.ui.widget.HyperRatingBar;

/** Ratings: a fourth star tapped on a session's detail and confirmed in the dialog is counted by the server, whose mark the detail then shows. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RatingTest {

    @Test
    public void confirmedStarsAreCounted() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Schedule");
            app.tap("Cloud panel");
            Screens.idleUntil(() -> app.find("Rate the event") != null);
            List<HyperRatingBar> bars = new ArrayList<>();
            Screens.collect(app.current().getWindow().getDecorView(), HyperRatingBar.class, bars);
            Screens.touch(((ViewGroup) bars.get(0).getChildAt(3)).getChildAt(0), 1, 1);
            app.tap("OK");

            // the server's mark and count of marks, in place of the invitation
            Screens.idleUntil(() -> app.find("Rate the event") == null);
            List<String> texts = app.texts();
            int place = texts.indexOf("Hall A");
            assertEquals(Arrays.asList("4", "1"), texts.subList(place + 1, place + 3));
        } finally {
            app.stop();
        }
    }
}
