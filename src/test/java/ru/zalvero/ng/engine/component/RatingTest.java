package ru.zalvero.ng.engine.component;

import static ru.zalvero.ng.engine.component.Screens.find;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonParser;
import com.readystatesoftware.chuck.internal.data.ChuckContentProvider;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.zalvero.network.ZalveroApiManager;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.engine.manager.PreferenceStore;
import ru.zalvero.ng.engine.manager.ServerConfig;
import ru.zalvero.ng.engine.manager.SettingsManager;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ng.model.server.RatingResponse;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.ui.widget.HyperRatingBar;
import ru.zalvero.util.RealmUtils;
import ru.zalvero.ng.engine.manager.LaunchFlowTest;
import server.ZalveroServer;

/** Ratings: a star tapped on an event's detail and confirmed in the dialog is counted by the server and locks the rating. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class RatingTest {

    private ZalveroServer server;

    @After
    public void stopServer() {
        server.stop();
        // other test classes count the stored events
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
    }

    @Test
    public void confirmedStarsAreCountedAndLock() throws Exception {
        server = LaunchFlowTest.startLocalServer();
        SettingsManager.getInstance().updateSettings(new JsonParser().parse(
                "{\"settings\":{\"isRatingEnabled\":true}}").getAsJsonObject());
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
        new EntityParser().parseEntities(new JsonParser().parse("{\"template\":[{\"id\":1391,\"name\":\"content_fullscreen\","
                + "\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]}],\"content\":[{\"type\":\"event\",\"data\":"
                + "[{\"id\":1,\"name\":\"Keynote\",\"dateStart\":1700000000,\"dateEnd\":1700003600}]}]}").getAsJsonObject(), null);

        FragmentActivity detail = Robolectric.buildActivity(ScreenActivity.class, ScreenActivity.createIntent(
                RuntimeEnvironment.application, ScreenActions.fullscreenForEntity(NoteDataManager.findNote("event", 1))
                        .getComponent2())).setup().get();
        idleUntil(() -> true);
        List<HyperRatingBar> bars = new ArrayList<>();
        collect(detail.getWindow().getDecorView(), bars);
        for (HyperRatingBar bar : bars) {
            // the fourth star
            View star = ((ViewGroup) bar.getChildAt(3)).getChildAt(0);
            long t = SystemClock.uptimeMillis();
            star.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1, 1, 0));
        }
        idleUntil(() -> true);
        DialogFragment dialog = null;
        for (Fragment fragment : detail.getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DialogFragment) {
                dialog = (DialogFragment) fragment;
            }
        }
        find(dialog.getDialog().getWindow().getDecorView(), "OK").performClick();
        idleUntil(() -> PreferenceStore.getInstance().getFlag("event", 1, "RATED"));

        AtomicReference<RatingResponse> rating = new AtomicReference<>();
        ZalveroApiManager.loadRating("event", 1).subscribe(response -> rating.set(response.body()));
        idleUntil(() -> rating.get() != null);
        assertEquals(1, rating.get().count);
        assertEquals(4f, rating.get().rating, 0f);
    }

    private static void collect(View view, List<HyperRatingBar> bars) {
        if (view instanceof HyperRatingBar) {
            bars.add((HyperRatingBar) view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), bars);
        }
    }

    private static void idleUntil(java.util.function.BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 20000L;
        do {
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10L);
        } while (!done.getAsBoolean());
    }

}
