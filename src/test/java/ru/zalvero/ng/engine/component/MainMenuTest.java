package ru.zalvero.ng.engine.component;

import static ru.zalvero.ng.engine.component.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import io.realm.Realm;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.support.v7.widget.RecyclerView;
import java.util.function.BooleanSupplier;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.zalvero.optimization.R;
import ru.zalvero.ng.engine.manager.LaunchFlowTest;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ui.activity.LaunchScreenActivity;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.RealmUtils;
import server.ZalveroServer;

/** Job 6: the start screen's grid of menu tiles opens a screen; a screen from the menu has the drawer, whose rows switch it in place. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MainMenuTest {

    @Test
    public void gridAndDrawerOpenMenuScreens() throws Exception {
        // screens take the first stored template of a name: start from an empty store
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
        ZalveroServer server = LaunchFlowTest.startLocalServer();
        try {
            Activity start = open(launch());
            shadowOf(start).clearNextStartedActivities(); // the first-run guide
            click(find(start.getWindow().getDecorView(), "Schedule"));
            Intent schedule = shadowOf(start).getNextStartedActivity();
            int generatedId = schedule.getIntExtra("EXTRA_SCREEN_COMPONENT_OBJECT_GENERATED_ID", 0);
            assertEquals(1002, NoteDataManager.findItemByGeneratedId(generatedId).getId());

            // as the navigator marks a screen chosen from the menu
            ru.zalvero.database.object.DCScreenComponentObject chosen = NoteDataManager.findItemByGeneratedId(generatedId);
            chosen.putParam("addMenuButton", true);
            ScreenActivity screen = (ScreenActivity) open(ScreenActivity.createIntent(start, chosen));
            View drawer = screen.findViewById(R.id.activity_base_drawer_frame);
            ((RecyclerView) drawer.findViewById(R.id.list)).scrollToPosition(13);
            idleUntil(() -> find(drawer, "Messages") != null);
            click(find(drawer, "Messages"));
            // Messages is for signed-in users only: the sign-in screen (authScreenId) takes its place
            assertEquals(1018, screen.getScreenComponent().getData().getId());
        } finally {
            server.stop();
        }
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        for (int i = 0; i < 2000 && !done.getAsBoolean(); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        assertTrue("timed out", done.getAsBoolean());
    }

    private static Intent launch() throws InterruptedException {
        Robolectric.buildActivity(LaunchScreenActivity.class).setup();
        Intent started = null;
        for (int i = 0; i < 2000 && (started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) == null; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        }
        return started;
    }

    private static Activity open(Intent intent) {
        Activity activity = Robolectric.buildActivity(ScreenActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    private static void click(View view) {
        assertNotNull(view);
        while (!view.hasOnClickListeners()) {
            view = (View) view.getParent();
        }
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

}
