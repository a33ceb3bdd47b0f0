/*
 * Runs the app against the server replacement and reads the network inspector's records of
 * project/info answers to check when the instance is downloaded (200) or reported unchanged (304),
 * and that it is stored once. leaveAndReturn and startAgain drive the app between checks and wait
 * until it has reacted; instanceAnswers and assertEachEntityStoredOnce read the content provider
 * and the Realm store afterwards.
 */
package ru.zalvero.ng.engine.manager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.database.Cursor;
import android.os.Looper;

import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;

import io.realm.Realm;

import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.model.TreeNode;
import ru.zalvero.ng.engine.component.Screens;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.RealmUtils;

/**
 * The app's start downloads the instance once, stores it once and opens the start screen; a
 * return asks the server again, a later start without news or without a server opens what is stored.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchFlowTest {

    /** The status of each answer to project/info, in order, as the app's network inspector lists them. */
    static List<Integer> instanceAnswers() {
        // Rows are read in _id order, so codes follow the order of requests; rows whose
        // responseCode is null are left out, so only answered requests count.
        List<Integer> codes = new ArrayList<>();
        try (Cursor c = RuntimeEnvironment.getApplication().getContentResolver()
                .query(ChuckContentProvider.TRANSACTION_URI, null, null, null, "_id")) {
            while (c.moveToNext()) {
                if (c.getString(c.getColumnIndex("path")).equals("/project/info") && !c.isNull(c.getColumnIndex("responseCode"))) {
                    codes.add(c.getInt(c.getColumnIndex("responseCode")));
                }
            }
        }
        return codes;
    }

    /**
     * Every stored TreeNode becomes a type/id key; a second copy of any entity makes the set
     * smaller than the list, e.g. user/5 stored twice gives 3 keys but 2 distinct.
     */
    static void assertEachEntityStoredOnce() {
        List<String> entities = new ArrayList<>();
        for (TreeNode entity : Realm.getDefaultInstance().where(TreeNode.class).findAll()) {
            entities.add(entity.getType() + "/" + entity.getId());
        }
        assertEquals(entities.size(), new HashSet<>(entities).size());
    }

    /** The user leaves the app and comes back to the screen on top, once the app has answered the return. */
    static void leaveAndReturn(Screens app) throws InterruptedException {
        // The count before leaving is the baseline: the wait below ends only once a new answer to
        // project/info has been recorded.
        int answers = instanceAnswers().size();
        ActivityController<? extends Activity> top = app.stack.get(app.stack.size() - 1);
        // Only the top screen is paused and stopped, then after a second of main-looper time
        // restarted and resumed, as on a return from another app.
        top.pause().stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        top.restart().resume();
        app.settleUntil(() -> instanceAnswers().size() > answers);
    }

    /** A start through the launcher while the store and the settings stay, as after the process ended. */
    static void startAgain(Screens app) throws InterruptedException {
        Activity before = app.current();
        app.current().startActivity(app.current().getPackageManager().getLaunchIntentForPackage(app.current().getPackageName()));
        // The wait ends on a new ScreenActivity on top or on any alert dialog, which is what a
        // launch with nothing stored and no server shows.
        app.settleUntil(() -> app.current() != before && app.current() instanceof ScreenActivity
                || ShadowAlertDialog.getLatestAlertDialog() != null);
    }

    @Test
    public void coldStartStoresTheInstanceOnceAndAReturnIsNotModified() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            assertEquals(1, Collections.frequency(app.texts(), "Schedule"));
            assertEquals(Arrays.asList(200), instanceAnswers());
            assertEachEntityStoredOnce();

            // The server's instance is unchanged, so the return gets 304 and the store and tiles
            // stay as they were.
            leaveAndReturn(app);
            assertEquals(Arrays.asList(200, 304), instanceAnswers());
            assertEquals(1, Collections.frequency(app.texts(), "Schedule"));
            assertEachEntityStoredOnce();
        } finally {
            app.stop();
        }
    }

    /** A whole instance ("default" update type) replaces what is stored; an update it announces asks on the next return. */
    @Test
    public void newDataOnReturnIsStoredAfreshAndItsUpdateIsAskedForOnTheNextReturn() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            // From now on the replacement serves a copy with a higher android targetProjectVersion
            // and the fourth menu entry renamed People.
            app.server.instanceFile = Screens.changedInstance(instance -> {
                instance.getAsJsonObject("data").getAsJsonObject("settings").getAsJsonObject("update")
                        .getAsJsonObject("android").addProperty("targetProjectVersion", 3);
                instance.getAsJsonObject("data").getAsJsonArray("menu").get(3).getAsJsonObject().addProperty("name", "People");
            }).getPath();

            Activity before = app.current();
            leaveAndReturn(app);
            // the new data relaunches the app on its start screen, shown for the first time: no dialog yet
            app.settleUntil(() -> app.current() != before && app.find("People") != null);
            // The second 200 means the changed instance was downloaded whole; People replaces
            // Speakers rather than being added beside it.
            assertEquals(Arrays.asList(200, 200), instanceAnswers());
            assertEquals(1, Collections.frequency(app.texts(), "People"));
            assertFalse(app.texts().contains("Speakers"));
            assertEachEntityStoredOnce();
            assertNull(app.find("A new version is available"));

            leaveAndReturn(app);
            // The next return gets 304 again, and only now does the dialog announcing the new
            // version show.
            assertEquals(Arrays.asList(200, 200, 304), instanceAnswers());
            assertNotNull(app.find("A new version is available"));
        } finally {
            app.stop();
        }
    }

    @Test
    public void laterStartWithoutNewsOrServerOpensTheStoreAndWithNothingStoredAsksToRetry() throws Exception {
        Screens app = Screens.start();
        try {
            app.skipGuide();
            // A second launch with the store kept asks the server again, gets 304 and opens the
            // stored start screen.
            startAgain(app);
            assertEquals(Arrays.asList(200, 304), instanceAnswers());
            assertEquals(1, Collections.frequency(app.texts(), "Schedule"));

            app.server.stop();
            // With the server stopped, the launch still opens the stored start screen and creates
            // no alert dialog.
            startAgain(app);
            assertEquals(1, Collections.frequency(app.texts(), "Schedule"));
            assertNull(ShadowAlertDialog.getLatestAlertDialog());

            RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
            // With the store emptied too, nothing can be opened: a dialog that can't be cancelled
            // offers Retry.
            startAgain(app);
            AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
            assertTrue(dialog.isShowing());
            assertFalse(shadowOf(dialog).isCancelable());
            assertNotNull(app.find("Retry"));
        } finally {
            app.stop();
        }
    }
}
