package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;

/** A tapped topic tile leaves the exhibitors of that topic; a checked leaf of the topic tree lists its exhibitors. */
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

            app.touch(app.find("Cloud")); // the second tile of its row
            assertNotNull(app.find("Nimbus Cloud"));
            assertNull(app.find("Acme Robotics"));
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
