package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.model.view.Polygon;

/** Floor plan (maps job): a room's "coordinates" become its polygon; malformed pairs are skipped. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class IndoorEntityTest {

    @Test
    public void malformedPairsAreSkipped() {
        EntityObject room = new EntityObject();
        room.setType("place");
        room.putParam("coordinates", "10:20;5;3.5:7");
        IndoorComponent.IndoorEntity indoor = new IndoorComponent.IndoorEntity(room);
        Polygon.Point[] points = indoor.getPolygon().points;
        assertTrue(indoor.hasPolygon());
        assertEquals(2, points.length);
        assertEquals(3.5f, points[1].x, 0f);
        assertEquals(7f, points[1].y, 0f);
        assertFalse(indoor.getPolygon().filled);
    }
}
