/*
 * Checks, through the Screens helper, how push payloads become notifications and what tapping them
 * opens. The first test skips the guide and then uses one app session for two pushes. One is an
 * action push whose event component carries a whole entity; the other names only a component id.
 * The second test starts no app: it reads the built notification's buttons and the intent saved in
 * its content PendingIntent.
 */
package ru.zalvero.ng.engine.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.ng.engine.component.Screens;

/** A push message becomes a notification, and its tap starts the app on the screen it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushProcessorTest {

    @Test
    public void pushedActionAndComponentOpenTheirScreensAfterTheTap() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            // The payload wraps an event component, with its entity given inline, in an action of
            // type next, so the screen opened by the tap is expected to show that entity's name.
            Notification push = Screens.receivePush("Keynote moved", "{\"type\":\"action\",\"data\":{\"type\":\"next\","
                    + "\"component\":{\"type\":\"event\",\"entity\":{\"type\":\"event\",\"id\":1,\"name\":\"Opening keynote\"}}}}");
            assertEquals("Keynote moved", shadowOf(push).getContentText());
            app.tap(push);
            assertTrue(app.texts().contains("Opening keynote"));

            // This payload gives only a component id; the tap is expected to open the screen with
            // that id, whose first text is Schedule.
            app.tap(Screens.receivePush("Schedule changed", "{\"component\":{\"id\":1002}}"));
            assertEquals("Schedule", app.texts().get(0));
        } finally {
            // Stopped in finally, so the session ends even when an assertion above fails.
            app.stop();
        }
    }

    @Test
    public void actionsPushGetsOneButtonPerAction() throws Exception {
        Notification notification = Screens.receivePush("Keynote soon", "{\"type\":\"actions\",\"data\":{"
                + "\"main_action\":{\"type\":\"action\",\"data\":{\"type\":\"web\",\"link\":\"example.org\"}},"
                + "\"actions\":[{\"text\":\"Open\",\"data\":{\"type\":\"action\",\"data\":{\"type\":\"openMenu\"}}},"
                + "{\"text\":\"Later\",\"data\":{\"type\":\"none\"}}]}}");
        // Both entries of actions become buttons, including the one whose data type is none, and
        // the array order is kept, so Later is the second button.
        assertEquals(2, notification.actions.length);
        assertEquals("Later", notification.actions[1].title.toString());
        // The main action is not a button: the tap intent carries it as a string in the
        // PUSH_ACTION extra, so the link must appear in that string.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(tap.getStringExtra("PUSH_ACTION").contains("example.org"));
    }
}
