/*
 * Builds one JSON instance with a screen whose list holds ten talk filters, parses it once into
 * the static store, and checks the ids each filter matches. Each filter wraps one sub filter in a
 * content filter for talks, so filter index n tests subs[n]. The talks have weights 3, 1 and 2 and
 * start at 10:00 and 14:00 on the chosen day and at 09:30 the next day. Only talk 1 links to host
 * 9.
 */
package ru.zalvero.database.object.filter;

import static org.junit.Assert.assertEquals;

import com.google.gson.JsonParser;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.functions.EntityParser;

/** A list's filters, parsed with the instance, evaluated against the entities in the store. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class FilterRulesTest {

    private static boolean parsed;

    private static List<FilterObject> filters;

    private static ViewComponentObject view;

    /**
     * Runs before each test but parses only on the first call; the results live in static fields
     * that every test shares.
     */
    @Before
    public void parseOnce() {
        // the store is static: parse once per class
        if (parsed) return;
        parsed = true;
        Calendar day = Calendar.getInstance();
        day.clear();
        day.set(2023, Calendar.NOVEMBER, 14);
        // d is midnight of the day in seconds, in the default time zone, and h is one hour in
        // seconds.
        long d = day.getTimeInMillis() / 1000, h = 3600;
        String talks = String.format("{\"type\":\"talk\",\"data\":["
                + "{\"id\":1,\"title\":\"Beta\",\"weight\":3,\"live\":true,\"dateStart\":%d,\"dateEnd\":%d,"
                + "\"relationships\":[{\"type\":\"host\",\"identifiers\":[9]}]},"
                + "{\"id\":2,\"title\":\"alpha\",\"weight\":1,\"live\":false,\"dateStart\":%d,\"dateEnd\":%d},"
                + "{\"id\":3,\"title\":\"Gamma\",\"weight\":2,\"isPrivate\":true,\"dateStart\":%d,\"dateEnd\":%d}]}",
                d + 10 * h, d + 11 * h, d + 14 * h, d + 15 * h, d + 33 * h + 1800, d + 34 * h + 1800);
        String sub = "{\"type\":\"content\",\"entityType\":\"talk\",\"filters\":[%s]}";
        String[] subs = {
                "{\"type\":\"key\",\"key\":\"weight\",\"valueType\":\"number\",\"operator\":\">=\",\"value\":2}",
                "{\"type\":\"content\",\"entityType\":\"talk\"}",
                "{\"type\":\"key\",\"key\":\"weight\",\"valueType\":\"number\",\"operator\":\"<\",\"value\":2}",
                "{\"type\":\"key\",\"key\":\"title\",\"valueType\":\"string\",\"operator\":\">\",\"value\":\"Beta\"}",
                "{\"type\":\"key\",\"key\":\"live\",\"valueType\":\"boolean\",\"operator\":\"!=\",\"value\":true}",
                "{\"type\":\"key\",\"key\":\"live\",\"operator\":\"null\"}",
                "{\"type\":\"field\",\"field\":\"title\",\"value\":\"Gamma\"}",
                "{\"type\":\"field\",\"field\":\"dateStart\",\"value\":" + (d - 1) + "}",
                "{\"type\":\"current_time\",\"startTime\":9,\"endTime\":12}",
                "{\"type\":\"relationship\",\"entityType\":\"host\",\"identifiers\":[9]}"};
        StringBuilder list = new StringBuilder();
        // Each sub filter string becomes one wrapped content filter, and the filters are joined by
        // commas.
        for (String s : subs) list.append(list.length() == 0 ? "" : ",").append(String.format(sub, s));
        // the first filter also names ids, in the order the list shows them
        String first = String.format(sub, subs[0]).replace("\"filters\"", "\"identifiers\":[3,1,2],\"filters\"");
        // Swaps the first wrapped filter, which starts the list, for the copy that carries
        // identifiers.
        list.replace(0, String.format(sub, subs[0]).length(), first);
        // Screen 7500 uses template 50 and puts list 7501 in its content region; the list sorts by
        // isPrivate descending, then by title.
        String instance = "{\"template\":[{\"id\":50,\"name\":\"content\",\"regions\":[{\"name\":\"content\"}]}],"
                + "\"component\":[{\"id\":7500,\"type\":\"screen\",\"template\":{\"id\":50},"
                + "\"regions\":[{\"name\":\"content\",\"components\":[{\"id\":7501}]}]},"
                + "{\"id\":7501,\"type\":\"list\",\"filters\":[" + list + "],\"sort\":{\"type\":\"key\",\"key\":\"isPrivate\","
                + "\"descending\":true,\"sort\":{\"type\":\"key\",\"key\":\"title\"}}}],"
                + "\"content\":[" + talks + ",{\"type\":\"host\",\"data\":[{\"id\":9,\"name\":\"Kim\"}]}]}";
        new EntityParser().parseEntities(new JsonParser().parse(instance).getAsJsonObject(), null);
        // The list is reached as the first view component of screen 7500's content region.
        view = NoteDataManager.findItemById(7500).findRegion("content").getViewComponents().get(0);
        filters = view.getFilters();
    }

    /**
     * Ids of the entities matched by the filter at the given index, in the order getEntities
     * returns them.
     */
    private static List<Integer> ids(int filter) {
        List<Integer> ids = new ArrayList<>();
        for (EntityObject e : filters.get(filter).getEntities()) ids.add(e.getId());
        return ids;
    }

    @Test
    public void identifiersOrderTheResultAfterSubFilters() {
        // Weight at least 2 keeps talks 1 and 3, and the identifier order 3, 1, 2 puts 3 first;
        // weight drops talk 2.
        assertEquals("[3, 1]", ids(0).toString());
        // a content sub filter without ids keeps every entity of its type
        assertEquals("[1, 2, 3]", ids(1).toString());
    }

    @Test
    public void keyFilterOperators() {
        // Only talk 2 has a weight below 2.
        assertEquals("[2]", ids(2).toString());
        // strings compare case-sensitively: "alpha" > "Beta"
        assertEquals("[2, 3]", ids(3).toString());
        // Talk 3 has no live key, yet it passes != true along with talk 2.
        assertEquals("[2, 3]", ids(4).toString());
        // The null operator keeps only the talk with no live key.
        assertEquals("[3]", ids(5).toString());
    }

    @Test
    public void fieldTimeAndRelationshipFilters() {
        assertEquals("[3]", ids(6).toString());
        // dateStart on the day of the value
        assertEquals("[1, 2]", ids(7).toString());
        // hours of the day, whatever the date
        assertEquals("[1, 3]", ids(8).toString());
        // Only talk 1 has a host relationship, with identifier 9.
        assertEquals("[1]", ids(9).toString());
    }

    @Test
    public void descendingSortKeepsTheTieBreakersOwnOrder() {
        List<Integer> ids = new ArrayList<>();
        // The nested title sort keeps its own ascending order although the outer isPrivate key is
        // descending.
        for (EntityObject e : view.getSort().sortedCopy(filters.get(1).getEntities())) ids.add(e.getId());
        // private last; ties by title ascending, ignoring case
        assertEquals("[2, 1, 3]", ids.toString());
    }

    @Test
    public void favouritesListKeepsOnlyMineAndHidesPrivateWhenLoggedOut() {
        NoteDataManager.findNote("talk", 2).addToFavorites();
        NoteDataManager.findNote("talk", 3).addToFavorites();
        // A content filter for talks with a single MINE sub filter, built in code rather than
        // parsed.
        FilterObject mine = new FilterObject.Builder().setType(FilterType.CONTENT).setEntityType("talk")
                .addSubFilter(new FilterObject.Builder().setType(FilterType.MINE).build()).build();
        List<EntityObject> result = mine.getEntities();
        // Talks 2 and 3 are both favourites, but private talk 3 is left out.
        assertEquals(1, result.size());
        assertEquals(2, result.get(0).getId());
    }
}
