package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import com.google.gson.JsonParser;
import io.realm.Realm;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ng.navigation.ScreenActions;
import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.ui.widget.rangebar.ZalveroRangeBar;

/** Schedule screen: the date pager shows one day's events at a time; the time range bar narrows them to its hours; closest events open on the event's day. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class ScheduleToolsTest {

    private static final long DAY1 = 1700006400L; // 15 Nov 2023, 00:00 UTC

    @Test
    public void datePagerAndTimeRangeNarrowTheSchedule() {
        store();
        View root = open(NoteDataManager.findItemById(1402));
        assertEquals("[Alpha, Gamma]", names(root));

        ((ViewPager) find(root, ViewPager.class)).setCurrentItem(1);
        shadowOf(Looper.getMainLooper()).idle();
        // Delta starts at 22 o'clock, outside the bar's 9 to 21 hours
        assertEquals("[Beta]", names(root));

        ((ViewPager) find(root, ViewPager.class)).setCurrentItem(0);
        // pins 3 and 5 of a 9 to 21 bar in steps of one hour: 12 to 14 o'clock
        ((ZalveroRangeBar) find(root, ZalveroRangeBar.class)).setRangePinsByIndices(3, 5);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[Alpha]", names(root));
    }

    @Test
    public void closestEventsShowTheDayOfTheEventWithinDayHours() {
        store();
        View root = open(ScreenActions.closestEventsScreen(NoteDataManager.findEntity("event", 1408)).getComponent2());
        assertEquals("[Beta]", names(root));
    }

    private static void store() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        realm.deleteAll();
        realm.commitTransaction();
        new EntityParser().parseEntities(new JsonParser().parse("{"
                + "\"template\":[{\"id\":1401,\"name\":\"content_date\",\"regions\":[{\"name\":\"topbar\"},{\"name\":\"date\"},{\"name\":\"content\"}]}],"
                + "\"component\":[{\"id\":1402,\"type\":\"screen\",\"name\":\"Schedule\",\"template\":{\"id\":1401},"
                + "\"regions\":[{\"name\":\"date\",\"components\":[{\"id\":1403}]},{\"name\":\"content\",\"components\":[{\"id\":1404},{\"id\":1405}]}]},"
                + "{\"id\":1403,\"type\":\"date_changer\",\"filters\":[{\"type\":\"content\",\"entityType\":\"event\"}]},"
                + "{\"id\":1404,\"type\":\"timeline\",\"startTime\":9,\"endTime\":21,\"timeStep\":1},"
                + "{\"id\":1405,\"type\":\"list\",\"sort\":{\"type\":\"key\",\"key\":\"name\"},\"filters\":[{\"type\":\"content\",\"entityType\":\"event\"}]}],"
                + "\"content\":[{\"type\":\"event\",\"data\":["
                + event(1406, "Gamma", DAY1 + 10 * 3600) + "," + event(1407, "Alpha", DAY1 + 12 * 3600) + ","
                + event(1408, "Beta", DAY1 + 34 * 3600) + "," + event(1409, "Delta", DAY1 + 46 * 3600) + "]}]}")
                .getAsJsonObject(), null);
    }

    private static View open(DCScreenComponentObject screen) {
        Activity activity = Robolectric.buildActivity(ScreenActivity.class,
                ScreenActivity.createIntent(RuntimeEnvironment.application, screen)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity.getWindow().getDecorView();
    }

    private static String event(int id, String name, long start) {
        return "{\"id\":" + id + ",\"name\":\"" + name + "\",\"dateStart\":" + start + ",\"dateEnd\":" + (start + 3600) + "}";
    }

    private static View find(View view, Class<?> type) {
        for (int i = 0; !type.isInstance(view) && view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), type);
            if (found != null) {
                return found;
            }
        }
        return type.isInstance(view) ? view : null;
    }

    private static String names(View root) {
        List<String> names = new ArrayList<>();
        collect(root, names);
        return names.toString();
    }

    private static void collect(View view, List<String> names) {
        String text = view instanceof TextView && view.isShown() ? ((TextView) view).getText().toString() : "";
        if (text.matches("Alpha|Beta|Gamma|Delta") && !names.contains(text)) {
            names.add(text);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            collect(((ViewGroup) view).getChildAt(i), names);
        }
    }
}
