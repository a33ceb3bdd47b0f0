package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;

/** Job 12: a tapped topic tile leaves the exhibitors of that topic; a checked leaf of the topic tree lists its exhibitors. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FilterBlockTest {

    @Test
    public void tappedTileFiltersTheList() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Exhibitors");
            Screens.idleUntil(() -> app.find("Nimbus Cloud") != null);
            assertNotNull(app.find("Acme Robotics"));

            View tile = app.find("AI");
            while (tile.findViewById(R.id.touch_overlay) == null) {
                tile = (View) tile.getParent();
            }
            app.tap(tile.findViewById(R.id.touch_overlay));
            assertNotNull(app.find("Acme Robotics"));
            assertNull(app.find("Nimbus Cloud"));
        } finally {
            app.stop();
        }
    }

    @Test
    public void checkedLeafListsItsExhibitors() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            app.tap("Find exhibitors");
            Screens.idleUntil(() -> app.find("Cloud") != null);
            // "Cloud" has no sub-topics: its row keeps the check box
            app.tap(((View) app.find("Cloud").getParent()).findViewById(R.id.filter_icon));
            app.tap("Apply");
            Screens.idleUntil(() -> app.find("Nimbus Cloud") != null);
            assertNull(app.find("Acme Robotics"));
        } finally {
            app.stop();
        }
    }
}
