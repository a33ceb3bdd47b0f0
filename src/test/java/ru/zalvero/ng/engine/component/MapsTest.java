package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.davemorrissey.labs.subscaleview.ImageSource;
import com.google.android.gms.maps.MapView;
import com.google.gson.JsonParser;
import io.realm.Realm;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.zalvero.optimization.R;
import ru.zalvero.ng.engine.manager.ComponentFactory;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.ui.widget.PolygonalSubsamplingScaleImageView;

/** Maps: the map centres its one location's marker, whose tap shows the location card that runs the map's action; a tapped room of a floor plan shows its event. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class MapsTest {

    @Test
    public void centredMarkerTapShowsTheLocationCard() {
        store("\"component\":[{\"id\":1402,\"type\":\"screen\",\"template\":{\"id\":1401},"
                + "\"regions\":[{\"name\":\"content\",\"components\":[{\"id\":1403}]}]},"
                + "{\"id\":1403,\"type\":\"map\",\"zoomFactorAndroid\":15,\"action\":{\"type\":\"next\",\"component\":{\"id\":1402}},\"filters\":[{\"type\":\"content\",\"entityType\":\"location\"}]}],"
                + "\"content\":[{\"type\":\"location\",\"data\":[{\"id\":1404,\"name\":\"Expo centre\",\"address\":\"1 Example St\","
                + "\"latitude\":55.7558,\"longitude\":37.6173}]}]");
        Activity screen = Robolectric.buildActivity(ScreenActivity.class,
                ScreenActivity.createIntent(RuntimeEnvironment.application, NoteDataManager.findItemById(1402))).setup().get();
        idle(0);
        View map = find(screen.getWindow().getDecorView(), MapView.class, null);
        assertNull(find(screen.getWindow().getDecorView(), TextView.class, "1 Example St"));
        tap(map, map.getWidth() / 2f, map.getHeight() / 2f);
        idle(0);
        View card = find(screen.getWindow().getDecorView(), TextView.class, "1 Example St");
        assertTrue("card shown", card.isShown());
        while (!card.hasOnClickListeners()) {
            card = (View) card.getParent();
        }
        // the location has no action of its own: its one marker's card runs the map's action
        card.performClick();
        assertNotNull(shadowOf(screen).getNextStartedActivity());
    }

    @Test
    public void tappedRoomShowsItsEvent() {
        store("\"image\":[{\"id\":1411,\"image\":\"file:///floor.png\"}],"
                + "\"component\":[{\"id\":1409,\"type\":\"screen\",\"template\":{\"id\":1401},"
                + "\"regions\":[{\"name\":\"content\",\"components\":[{\"id\":1410}]}]},{\"id\":1410,\"type\":\"indoor\",\"filters\":[{\"type\":\"content\",\"entityType\":\"place\",\"identifiers\":[1412]}]}],"
                + "\"content\":[{\"type\":\"place\",\"data\":[{\"id\":1412,\"name\":\"Level 1\",\"image\":1411},"
                + "{\"id\":1413,\"name\":\"Hall A\",\"parent\":1412,\"coordinates\":\"10:10;40:10;40:40;10:40\"},"
                + "{\"id\":1414,\"name\":\"Booth\",\"parent\":1412,\"coordinates\":\"60:10;90:10;90:40;60:40\"}]},"
                + "{\"type\":\"event\",\"data\":[{\"id\":1415,\"name\":\"Keynote\",\"relationships\":[{\"type\":\"place\",\"identifiers\":[1413]}]}]}]");
        IndoorComponent indoor = (IndoorComponent) ComponentFactory.createWithParent(
                NoteDataManager.findItemById(1409).findRegion("content").getViewComponents2().get(0), null);
        Activity activity = Robolectric.buildActivity(ScreenActivity.class,
                ScreenActivity.createIntent(RuntimeEnvironment.application, NoteDataManager.findItemById(1409))).setup().get();
        // the floor plan screen is the current screen; its content is a plan component the test holds
        activity.setContentView(indoor.createView(activity, (ViewGroup) activity.findViewById(android.R.id.content)));
        idle(0);
        PolygonalSubsamplingScaleImageView plan = (PolygonalSubsamplingScaleImageView) activity.findViewById(R.id.image);
        // what the floor image's load hands the view (Glide has no server here)
        plan.setOnImageReadyListener(SizeChangeListener.create(indoor));
        plan.setImage(ImageSource.bitmap(Bitmap.createBitmap(1000, 1000, Bitmap.Config.ARGB_8888)));
        idle(0);
        PointF hall = plan.sourceToViewCoord(250f, 250f);
        tap(plan, hall.x, hall.y);
        idle(1000);
        assertTrue(activity.findViewById(R.id.entity_info).isShown());
        assertEquals("Hall A", ((TextView) activity.findViewById(R.id.name)).getText().toString());
        assertEquals("Keynote", ((TextView) activity.findViewById(R.id.info)).getText().toString());
    }

    private static void store(String json) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        new EntityParser().parseEntities(new JsonParser().parse("{\"template\":[{\"id\":1401,\"name\":\"content_fullscreen\","
                + "\"regions\":[{\"name\":\"topbar\"},{\"name\":\"content\"}]}]," + json + "}").getAsJsonObject(), null);
    }

    private static void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    private static void tap(View view, float x, float y) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, x, y, 0));
    }

    static View find(View view, Class<?> type, String text) {
        if (type.isInstance(view) && (text == null || text.contentEquals(((TextView) view).getText()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type, text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
