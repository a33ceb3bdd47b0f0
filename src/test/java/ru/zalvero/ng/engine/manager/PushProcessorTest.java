package ru.zalvero.ng.engine.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.ui.activity.StartTransparentActivity;
import server.ZalveroServer;

/** Job 21: a push message becomes a notification, and its tap opens the screen it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushProcessorTest {

    private ZalveroServer server;
    private ScreenActivity screen;

    @Before
    public void openStartScreen() throws Exception {
        server = LaunchFlowTest.startLocalServer();
        screen = Robolectric.buildActivity(ScreenActivity.class, LaunchFlowTest.launch()).setup().get();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private Notification receive(String text, String params) throws InterruptedException {
        Context app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        DCLifecycleManager.getInstance().handlePush(app, text, params);
        LaunchFlowTest.waitFor(() -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    @Test
    public void componentPushOpensItsScreenAfterTheTap() throws Exception {
        Notification notification = receive("Schedule changed", "{\"component\":{\"id\":1002}}");
        assertEquals("Schedule changed", shadowOf(notification).getContentText());

        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        Robolectric.buildActivity(StartTransparentActivity.class, tap).create();
        DCLifecycleManager manager = DCLifecycleManager.getInstance();
        assertTrue(manager.getPushProcessor().getStorage().hasPendingPush());
        // The next start runs the stored push, then the screen flushes it: the pushed screen opens over it.
        DCLifecycleManager.getResult(manager);
        DCLifecycleManager.flushPendingEvents();
        Intent opened = shadowOf(screen).getNextStartedActivity();
        assertEquals(1002, NoteDataManager.findItemByGeneratedId(
                opened.getIntExtra("EXTRA_SCREEN_COMPONENT_OBJECT_GENERATED_ID", 0)).getId());
    }

    @Test
    public void actionsPushGetsOneButtonPerAction() throws Exception {
        Notification notification = receive("Keynote soon", "{\"type\":\"actions\",\"data\":{"
                + "\"main_action\":{\"type\":\"action\",\"data\":{\"type\":\"web\",\"link\":\"example.org\"}},"
                + "\"actions\":[{\"text\":\"Open\",\"data\":{\"type\":\"action\",\"data\":{\"type\":\"openMenu\"}}},"
                + "{\"text\":\"Later\",\"data\":{\"type\":\"none\"}}]}}");
        assertEquals(2, notification.actions.length);
        assertEquals("Later", notification.actions[1].title.toString());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertTrue(tap.getStringExtra("PUSH_ACTION").contains("example.org"));
    }
}
