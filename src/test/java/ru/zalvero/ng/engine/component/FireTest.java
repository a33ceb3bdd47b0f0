package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import com.google.gson.JsonElement;
import java.io.File;
import java.util.ArrayList;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.zalvero.optimization.R;

/** Fire: a session tapped in the "right now" list gets the fires, counted on its screen, and the first fire's achievement offers the e-mail news;
 * the next session is offered after it. */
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

            // the first fire's achievement offers the e-mail news; closing them while the subscription is on its way is safe
            ArrayList<View> email = new ArrayList<>();
            ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewsWithText(email, "Email", View.FIND_VIEWS_WITH_CONTENT_DESCRIPTION);
            app.tap(email.get(0));
            app.type(0, "kim@example.com");
            List<Throwable> crashes = new ArrayList<>(); // what would end the app on a device
            Thread.UncaughtExceptionHandler before = Thread.getDefaultUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashes.add(e));
            try {
                app.find("Subscribe").performClick();
                // the request reaches the server; its answer waits for the main thread, which is not run meanwhile
                for (int i = 0; i < 2000 && !app.server.requests.containsKey("subscriptions"); i++) {
                    Thread.sleep(10L);
                }
                FragmentManager fragments = ((FragmentActivity) app.current()).getSupportFragmentManager();
                ((DialogFragment) fragments.findFragmentByTag("testTag")).dismiss();
                fragments.executePendingTransactions();
                app.settle();
            } finally {
                Thread.setDefaultUncaughtExceptionHandler(before);
            }
            assertEquals("[]", crashes.toString());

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
