/*
 * Tests a HyperRatingBar set to half steps, whose children each hold one star's RatingBar as their
 * first child. setUp records every value the ordinary rating listener reports. One test checks
 * that taps change nothing when a primary listener is set or the bar is an indicator. The other
 * shows how a fractional rating is spread over the stars.
 */
package ru.zalvero.ui.widget;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.RatingBar;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.zalvero.ng.engine.component.Screens;

/** The event rating stars: a tap leaves the rating to the primary listener or, on an indicator, as it is; a fraction fills one star in steps. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class HyperRatingBarTest {
    private HyperRatingBar bar;
    private final List<Float> reported = new ArrayList<>();

    @Before
    public void setUp() {
        bar = new HyperRatingBar(RuntimeEnvironment.getApplication());
        bar.setStepSize(0.5f);
        bar.buildStars();
        bar.setOnRatingChangedListener(reported::add);
    }

    /**
     * Index 0 is the first star, so star(4) is the fifth.
     */
    private RatingBar star(int index) {
        return (RatingBar) ((ViewGroup) bar.getChildAt(index)).getChildAt(0);
    }

    @Test
    public void indicatorAndPrimaryListenerLeaveTheRating() {
        List<Float> primary = new ArrayList<>();
        bar.setPrimaryOnRatingChangedListener(primary::add);
        // A tap on the fifth star while a primary listener is set: that listener is expected to
        // get 5, and neither the rating nor the ordinary listener should change.
        Screens.touch(star(4), 1, 1);
        bar.setIsIndicator(true);
        Screens.touch(star(3), 1, 1);
        // Neither tap moved the rating. The first went to the primary listener only, and the
        // second hit the bar after it became an indicator.
        assertEquals(1f, bar.getRating(), 0f);
        assertEquals(java.util.Arrays.asList(5f), primary);
        assertEquals(0, reported.size());
    }

    @Test
    public void fractionFillsOneStarToTheNearestStep() {
        bar.setRating(3.4f);
        // For 3.4, three stars are full; the rest, 0.4, rounds to the nearest 0.5 step, giving 0.5
        // on the fourth star, and the fifth stays empty.
        float[] expected = {1f, 1f, 1f, 0.5f, 0f};
        for (int i = 0; i < expected.length; i++) {
            assertEquals(expected[i], star(i).getRating(), 0f);
        }
    }
}
