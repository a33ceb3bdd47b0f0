package ru.zalvero.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.ImageView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;
import ru.zalvero.ng.engine.component.Screens;
import ru.zalvero.ui.activity.ScreenActivity;

/** The first start opens the first-run guide over the start screen, its pages show their images, after a turn too; it shows once only. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GuideActivityTest {

    @Test
    public void guideShowsOnTheFirstStartOnly() throws Exception {
        Screens app = Screens.start();
        try {
            GuideActivity guide = (GuideActivity) app.current();
            // one page for each bundled guide image (guide0..guide2)
            assertEquals(3, ((ViewPager) guide.findViewById(R.id.pager)).getAdapter().getCount());
            View page = guide.findViewById(R.id.pager);
            Screens.idleUntil(() -> page.findViewById(R.id.progress).getVisibility() == View.GONE);
            assertTrue("page image shown", ((ImageView) page.findViewById(R.id.image)).getDrawable() != null);

            // turned, the guide is built again from its saved state, and its pages still show their images
            app.stack.get(app.stack.size() - 1).recreate();
            View turned = app.current().findViewById(R.id.pager);
            Screens.idleUntil(() -> turned.findViewById(R.id.progress).getVisibility() == View.GONE);
            assertTrue("page image shown again", ((ImageView) turned.findViewById(R.id.image)).getDrawable() != null);

            app.back();
            // a screen opened after the guide was shown doesn't open it again: its tile's screen is what shows
            Activity start = app.current();
            app.tap("Home");
            assertNotSame(start, app.current());
            assertTrue(app.current() instanceof ScreenActivity);
        } finally {
            app.stop();
        }
    }
}
