package ru.zalvero.ng.engine.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.ng.engine.component.Screens;
import ru.zalvero.ui.GuideActivity;
import ru.zalvero.ui.activity.ScreenActivity;

/** Job 21: a push message becomes a notification, and its tap starts the app on the screen it names. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PushProcessorTest {

    /** What GCM does with a message for the app: the c2dm broadcast, then the service that it resolves to. */
    @SuppressWarnings("unchecked")
    private static Notification receive(String message, String params) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        shadowOf(app).clearStartedServices();
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").addCategory(app.getPackageName())
                .putExtra("from", "100000000001").putExtra("message", message).putExtra("params", params));
        shadowOf(Looper.getMainLooper()).idle();
        Intent delivered = shadowOf(app).getNextStartedService();
        ResolveInfo service = app.getPackageManager().resolveService(delivered, 0);
        Robolectric.buildService((Class<? extends Service>) Class.forName(service.serviceInfo.name), delivered)
                .create().startCommand(0, 1);
        Screens.idleUntil(() -> shadowOf(manager).size() == 1);
        return shadowOf(manager).getAllNotifications().get(0);
    }

    /** The user taps the notification: the app starts through its launch and opens the pushed screen over the start screen. */
    private static void tap(Screens app, Notification notification) throws Exception {
        Activity before = app.current();
        notification.contentIntent.send();
        app.settleUntil(() -> app.current() != before && app.current() instanceof ScreenActivity
                && app.stack.size() == 2);
    }

    @Test
    public void pushedActionAndComponentOpenTheirScreensAfterTheTap() throws Exception {
        Screens app = Screens.start();
        try {
            if (app.current() instanceof GuideActivity) {
                app.back(); // the first-run guide, shown once a process
            }
            Notification push = receive("Keynote moved", "{\"type\":\"action\",\"data\":{\"type\":\"next\","
                    + "\"component\":{\"type\":\"event\",\"entity\":{\"type\":\"event\",\"id\":1,\"name\":\"Opening keynote\"}}}}");
            assertEquals("Keynote moved", shadowOf(push).getContentText());
            tap(app, push);
            assertTrue(app.texts().contains("Opening keynote"));

            tap(app, receive("Schedule changed", "{\"component\":{\"id\":1002}}"));
            assertEquals("Schedule", app.texts().get(0));
        } finally {
            app.stop();
        }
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
