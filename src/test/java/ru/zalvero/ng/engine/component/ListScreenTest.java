package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.List;
import java.util.TimeZone;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.manager.ComponentFactory;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.ng.navigation.EventFactory;

/** Content lists and the date pager and time range: a list shows the stored entities of its filter, sorted; a picked day and hours narrow it. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class ListScreenTest {

    private static final long DAY1 = 1700006400L; // 15 Nov 2023, 00:00 UTC

    @Test
    public void listShowsSortedStoreEntitiesNarrowedByDayAndHours() {
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        new EntityParser().parseEntities(new JsonParser().parse("{"
                + "\"template\":[{\"id\":1301,\"name\":\"content\",\"regions\":[{\"name\":\"content\"}]}],"
                + "\"component\":[{\"id\":1310,\"type\":\"screen\",\"template\":{\"id\":1301},"
                + "\"regions\":[{\"name\":\"content\",\"components\":[{\"id\":1311}]}]},"
                + "{\"id\":1311,\"type\":\"list\",\"sort\":{\"type\":\"key\",\"key\":\"title\"},"
                + "\"filters\":[{\"type\":\"content\",\"entityType\":\"workshop\"}]}],"
                + "\"content\":[{\"type\":\"workshop\",\"data\":["
                + workshop(1, "Gamma", DAY1 + 10 * 3600) + "," + workshop(2, "Alpha", DAY1 + 12 * 3600) + ","
                + workshop(3, "Beta", DAY1 + 34 * 3600) + "]}]}")
                .getAsJsonObject(), null);
        DCScreenComponentObject screen = NoteDataManager.findItemById(1310);
        DCCollectionComponent list = (DCCollectionComponent) ComponentFactory.createWithParent(
                screen.findRegion("content").getViewComponents2().get(0), null);
        assertEquals("[Alpha, Beta, Gamma]", titles(list));

        list.onEvent(EventFactory.filterByDate(DAY1 * 1000));
        assertEquals("[Alpha, Gamma]", titles(list));
        // the time range bar: events of 11 to 13 o'clock
        list.onEvent(EventFactory.filterByTime(11, 13));
        assertEquals("[Alpha]", titles(list));
    }

    private static String workshop(int id, String title, long start) {
        return "{\"id\":" + id + ",\"title\":\"" + title + "\",\"dateStart\":" + start + ",\"dateEnd\":" + (start + 3600) + "}";
    }

    private static String titles(DCCollectionComponent list) {
        List<String> titles = new ArrayList<>();
        for (EntityObject entity : list.getEntities()) {
            titles.add(entity.getString("title"));
        }
        return titles.toString();
    }
}
