package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonElement;
import java.io.File;
import java.util.ArrayList;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;

/** Fire: a session tapped in the "right now" list gets the fires, counted on its screen; the next session is offered after it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h2400dp") // a screen tall enough for every tile of the start screen
public class FireTest {

    @Test
    public void fireIsSentAndCounted() throws Exception {
        System.setProperty("zalvero.server.instance", sessionsOfToday().getPath());
        Screens app;
        try {
            app = Screens.start();
        } finally {
            System.clearProperty("zalvero.server.instance");
        }
        try {
            app.skipGuide();
            Activity start = app.current();
            app.tap("Right now");
            app.tap("Cloud panel");
            ArrayList<View> fire = new ArrayList<>();
            app.current().getWindow().getDecorView().findViewsWithText(fire, "Fire", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            app.tap(fire.get(0));
            TextView yourMarks = (TextView) ((ViewGroup) app.find("Your marks").getParent()).getChildAt(0);
            Screens.idleUntil(() -> !"0".contentEquals(yourMarks.getText())); // the server's counts arrived
            assertEquals("the user's fire counted once", "1", yourMarks.getText().toString());
            ImageView fireIcon = (ImageView) ((ViewGroup) yourMarks.getParent()).getChildAt(1);
            assertEquals("a session on air is not over: its marks show the inactive fire",
                    R.drawable.ic_fire_inactive, Shadows.shadowOf(fireIcon.getDrawable()).getCreatedFromResId());

            // the session took the list's place: its back arrow leads to the start screen, whose tile offers the next session
            app.tap(app.topBar().get(0));
            assertSame(start, app.current());
            app.tap("Next session");
            app.tap("Go to this session");
            assertNotNull("the next session's fire screen", app.find("Day 2 workshop"));
            assertNotNull(app.find("Your marks"));
            app.back(); // the user leaves the app: the fire screen closes and stops following the app's ticks
        } finally {
            app.stop();
        }
    }

    /** The sample instance with its sessions moved to today: the first is over, the second on air, the third next. */
    private static File sessionsOfToday() throws Exception {
        long now = System.currentTimeMillis() / 1000L;
        return Screens.changedInstance(instance -> {
            for (JsonElement group : instance.getAsJsonObject("data").getAsJsonArray("content")) {
                if ("event".equals(group.getAsJsonObject().get("type").getAsString())) {
                    for (JsonElement event : group.getAsJsonObject().getAsJsonArray("data")) {
                        long start = now - 600L + 3600L * (event.getAsJsonObject().get("id").getAsInt() - 2);
                        event.getAsJsonObject().addProperty("dateStart", start);
                        event.getAsJsonObject().addProperty("dateEnd", start + 3600L);
                    }
                }
            }
        });
    }
}
