package ru.zalvero.ng.model.view;

import static org.junit.Assert.assertEquals;

import android.graphics.PointF;
import android.graphics.RectF;
import java.util.Arrays;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The floor plan scrolls to its start place centred on the room's polygon: bounds and centre of the points. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class PolygonTest {

    @Test
    public void centreIsTheMiddleOfTheBounds() {
        Polygon polygon = new Polygon(Arrays.asList(
                new Polygon.Point(2, 4), new Polygon.Point(10, 4), new Polygon.Point(10, 8), new Polygon.Point(2, 8)),
                true, true);
        RectF bounds = polygon.computeBounds();
        assertEquals(new RectF(2, 4, 10, 8), bounds);
        PointF center = polygon.getCenter();
        assertEquals(6f, center.x, 0f);
        assertEquals(6f, center.y, 0f);
    }
}
