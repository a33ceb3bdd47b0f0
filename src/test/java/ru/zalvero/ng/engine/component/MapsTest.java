package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.graphics.PointF;
import android.widget.TextView;
import com.google.android.gms.maps.MapView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.ui.widget.PolygonalSubsamplingScaleImageView;

/** The venue map's one marker shows its location card; the floor plan loads from the server and shows a tapped room's event. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MapsTest {

    @Test
    public void centredMarkerTapShowsTheLocationCard() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Venue");
            List<MapView> maps = new ArrayList<>();
            Screens.collect(app.current().getWindow().getDecorView(), MapView.class, maps);
            assertNull(app.find("1 Example St"));
            Screens.touch(maps.get(0), maps.get(0).getWidth() / 2f, maps.get(0).getHeight() / 2f);
            assertTrue("card shown", app.find("1 Example St").isShown());
            // the location and the map have no action: the one marker's card opens the start screen
            int screens = app.stack.size();
            app.tap("1 Example St");
            assertEquals(screens + 1, app.stack.size());
            assertEquals(1000, ((ScreenActivity) app.current()).getScreenComponent().getData().getId());
        } finally {
            app.stop();
        }
    }

    @Test
    public void floorPlanFromTheServerShowsTheTappedRoomsEvent() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Floor plan");
            PolygonalSubsamplingScaleImageView plan = (PolygonalSubsamplingScaleImageView) app.current().findViewById(R.id.image);
            // the plan's image comes from the server replacement; the start place is selected once it is shown
            Screens.idleUntil(() -> {
                app.frame(); // as a device draws each frame: the plan is ready once drawn with its image
                return plan.isReady();
            });
            Screens.idleUntil(() -> "Hall A".contentEquals(((TextView) app.current().findViewById(R.id.name)).getText()));
            assertEquals("2 sessions", ((TextView) app.current().findViewById(R.id.info)).getText().toString());

            // Booth 12 spans 50..60 % by 10..20 % of the plan
            PointF booth = plan.sourceToViewCoord(plan.getSWidth() * 0.55f, plan.getSHeight() * 0.15f);
            int[] at = new int[2];
            plan.getLocationInWindow(at);
            Screens.touch(plan.getRootView(), at[0] + booth.x, at[1] + booth.y); // through the window, as a finger taps
            assertTrue(app.current().findViewById(R.id.entity_info).isShown());
            assertEquals("Booth 12", ((TextView) app.current().findViewById(R.id.name)).getText().toString());
            assertEquals("Day 2 workshop", ((TextView) app.current().findViewById(R.id.info)).getText().toString());
        } finally {
            app.stop();
        }
    }
}
