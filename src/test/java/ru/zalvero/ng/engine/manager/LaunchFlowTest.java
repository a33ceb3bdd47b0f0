package ru.zalvero.ng.engine.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ui.activity.LaunchScreenActivity;
import ru.zalvero.ui.activity.ScreenActivity;
import server.ZalveroServer;

/** Job 2: the launch downloads the instance, stores it and opens the start screen; failures fall back to the cache. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchFlowTest {

    private ZalveroServer server;

    @Before
    public void startServer() throws Exception {
        server = startLocalServer();
    }

    /** The server replacement on a free port, made the preferred server. */
    public static ZalveroServer startLocalServer() throws Exception {
        // The platform creates the manifest's providers before the app starts; Robolectric doesn't.
        Robolectric.setupContentProvider(ChuckContentProvider.class, "org.zalvero.optimization.chuck.provider");
        ZalveroServer server = new ZalveroServer(0);
        server.start();
        ServerConfig.setPreferredServer(new ServerConfig.ServerEntry("Local", "http://127.0.0.1:" + server.getPort() + "/"));
        ZalveroApiManager.reinitialize();
        return server;
    }

    @After
    public void stopServer() {
        if (server != null) server.stop();
    }

    static void waitFor(BooleanSupplier condition) throws InterruptedException {
        boolean met = false;
        // Counted, not timed: the sandbox's clock is Robolectric's. The condition may consume what it sees.
        for (int i = 0; i < 2000 && !(met = condition.getAsBoolean()); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        assertTrue("timed out", met);
    }

    /** Launches and returns the next activity started (the start screen), or null when none. */
    static Intent launch() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        Robolectric.buildActivity(LaunchScreenActivity.class).setup();
        waitFor(() -> !DCLifecycleManager.getInstance().getProgressTracker().requesting);
        Intent[] started = new Intent[1];
        waitFor(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null
                || ShadowAlertDialog.getLatestAlertDialog() != null);
        return started[0];
    }

    @Test
    public void instanceIsStoredAndStartScreenOpened() throws Exception {
        Intent start = launch();
        assertNotNull(start);
        assertEquals(ScreenActivity.class.getName(), start.getComponent().getClassName());
        int generatedId = start.getIntExtra("EXTRA_SCREEN_COMPONENT_OBJECT_GENERATED_ID", 0);
        assertEquals(1000, NoteDataManager.findItemByGeneratedId(generatedId).getId());
        // The ETag of the answer is kept for the next request's If-None-Match.
        assertFalse(ZalveroApiManager.getInstance()
                .getETag("http://127.0.0.1:" + server.getPort() + "/project/info").isEmpty());
    }

    @Test
    public void notModifiedOrOfflineOpensTheCache() throws Exception {
        assertNotNull(launch());
        // Same ETag: the server answers 304, which takes the failure path; the cache is not empty.
        assertNotNull(launch());
        server.stop();
        server = null;
        assertNotNull(launch());
        assertEquals(null, ShadowAlertDialog.getLatestAlertDialog());
    }

    @Test
    public void noCacheAndNoServerAsksToRetry() throws Exception {
        DefaultSettings.reset();
        server.stop();
        server = null;
        assertEquals(null, launch());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertFalse(shadowOf(dialog).isCancelable());
    }

    @Test
    public void updateInfoIsKeptOnlyWhileTheInstanceAnnouncesOne() {
        UpdateInfoManager tracker = DCLifecycleManager.getInstance().getProgressTracker();
        tracker.applySettingsJson(new com.google.gson.JsonParser().parse(
                "{\"settings\":{\"update\":{\"android\":{\"targetProjectVersion\":3,\"link\":\"http://127.0.0.1/app.apk\"}}}}")
                .getAsJsonObject());
        assertEquals(3, tracker.getAndroidUpdate().targetProjectVersion);
        tracker.applySettingsJson(new com.google.gson.JsonParser().parse("{\"settings\":{}}").getAsJsonObject());
        assertEquals(null, tracker.getAndroidUpdate());
    }
}
