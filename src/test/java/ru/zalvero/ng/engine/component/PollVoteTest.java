package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.github.mikephil.charting.charts.PieChart;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;

/** Polls: a choice voted in a poll of the polls list is counted by the server, the results show it as a chart, and the poll moves to the results group. */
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
        } finally {
            app.stop();
        }
    }
}
