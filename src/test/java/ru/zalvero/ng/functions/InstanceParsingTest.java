/*
 * Parses one instance JSON with its template, component and content sections into the store, then
 * checks it only through NoteDataManager's static lookups. Entities are looked up by type and id.
 * Relationships given as bare identifiers must come back as entity objects. Components that a
 * screen's region names by id must come back with their full type, title and filters.
 */
package ru.zalvero.ng.functions;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.zalvero.database.object.DCRegion;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.manager.NoteDataManager;

/** The instance JSON goes through EntityParser into the store and is read back as objects. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class InstanceParsingTest {

    /**
     * Screen 7010 uses template 70 and names list 7011 in its content region by id only. The
     * sessions are listed out of id order, and the keynote points to panelist 5 through a
     * relationship instead of embedding it.
     */
    private static final String INSTANCE = "{"
            + "\"template\":[{\"id\":70,\"name\":\"content\",\"regions\":[{\"name\":\"content\"}]}],"
            + "\"component\":[{\"id\":7010,\"type\":\"screen\",\"template\":{\"id\":70},"
            + "\"regions\":[{\"name\":\"content\",\"components\":[{\"id\":7011}]}]},"
            + "{\"id\":7011,\"type\":\"list\",\"title\":\"Talks\",\"sort\":{\"type\":\"key\",\"key\":\"dateStart\"},"
            + "\"filters\":[{\"type\":\"content\",\"entityType\":\"session\"}]}],"
            + "\"content\":[{\"type\":\"session\",\"data\":[{\"id\":2,\"title\":\"Panel\",\"dateStart\":1700003600},"
            + "{\"id\":1,\"title\":\"Keynote\",\"dateStart\":1700000000,\"data\":{\"room\":\"A\"},"
            + "\"relationships\":[{\"type\":\"panelist\",\"identifiers\":[5],\"relType\":\"Speakers\"}]}]},"
            + "{\"type\":\"panelist\",\"data\":[{\"id\":5,\"name\":\"Ada\"}]}]}";

    @Test
    public void instanceIsStoredAndReadBack() {
        JsonObject data = new JsonParser().parse(INSTANCE).getAsJsonObject();
        // The return value is not used, so the checks below pass only if parsing wrote everything
        // into the store.
        new EntityParser().parseEntities(data, null);

        List<EntityObject> events = NoteDataManager.findNotesOfType("session");
        // Only the two sessions count here; the panelist, stored under its own type, is not among
        // them.
        assertEquals(2, events.size());
        EntityObject keynote = NoteDataManager.findNote("session", 1);
        assertEquals("Keynote", keynote.getString("title"));
        // the nested "data" object was merged into the entity
        assertEquals("A", keynote.getString("room"));
        // The relationship held only identifier 5, so this list shows that the id was resolved to
        // the stored panelist.
        List<EntityObject> speakers = keynote.getOtherEntitiesOfType("panelist");
        assertEquals(1, speakers.size());
        assertEquals("Ada", speakers.get(0).getString("name"));

        DCScreenComponentObject screen = NoteDataManager.findItemById(7010);
        assertNotNull(screen);
        assertEquals("content", screen.getTemplate().getName());
        DCRegion region = screen.findRegion("content");
        // The region in the JSON held only the id 7011, yet the object read back has the list's
        // type, title and filters.
        ViewComponentObject list = region.getViewComponents().get(0);
        assertEquals("list", list.getType());
        assertEquals("Talks", list.getString("title"));
        assertEquals(1, list.getFilters().size());
    }
}
