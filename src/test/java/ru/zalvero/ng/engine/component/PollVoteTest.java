package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import com.github.mikephil.charting.charts.PieChart;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;

/** Polls: a choice voted in a poll of the polls list is counted by the server, the results show it as a chart, and the poll moves to the results group;
 * a vote on a poll closed meanwhile shows the empty message, and a refresh brings the choices back in its place; the list reloads itself until it is closed. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PollVoteTest {

    @Test
    public void votedPollShowsItsResults() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Polls");
            app.tap("How did you like the opening keynote?");
            app.tap("Fine");
            app.tap(app.current().findViewById(R.id.component_vote_vote_button));

            Screens.idleUntil(() -> app.find("Fine (100%)") != null);
            List<PieChart> charts = new ArrayList<>();
            Screens.collect(app.current().getWindow().getDecorView(), PieChart.class, charts);
            assertEquals(1, charts.size());

            app.back();
            assertEquals(Arrays.asList("Polls", "Active polls", "Which topics should the next day cover?",
                    "Poll results", "How did you like the opening keynote?"), app.texts());

            // the other poll closes on the server while its form is open
            app.tap("Which topics should the next day cover?");
            app.server.polls.get(2).addProperty("active", false);
            app.tap("AI");
            app.tap(app.current().findViewById(R.id.component_vote_vote_button));
            Screens.idleUntil(() -> app.find("There are no active polls in this section") != null);
            app.tap(app.current().findViewById(R.id.component_vote_refresh_button));
            Screens.idleUntil(() -> app.find("AI") != null);
            assertNull(app.find("There are no active polls in this section"));

            // the polls list reloads itself every 30 seconds
            app.back();
            app.server.polls.get(1).addProperty("question", "How was the keynote?");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            Screens.idleUntil(() -> app.find("How was the keynote?") != null);

            // closed, the polls list stops reloading
            app.back();
            int asked = app.server.requests.get("polls");
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(30));
            app.settle();
            assertEquals(asked, (int) app.server.requests.get("polls"));
        } finally {
            app.stop();
        }
    }
}
