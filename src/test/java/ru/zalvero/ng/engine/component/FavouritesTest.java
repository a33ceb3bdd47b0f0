package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonParser;
import io.realm.Realm;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.zalvero.ng.engine.manager.NoteDataManager;
import ru.zalvero.ng.functions.EntityParser;
import ru.zalvero.util.RealmUtils;

/** Favourites: a starred event stays a favourite in the store, and a later star clashes only with an overlapping time. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class FavouritesTest {

    @After
    public void clearStore() {
        // other test classes count the stored events and users
        RealmUtils.runInTransaction(() -> Realm.getDefaultInstance().deleteAll());
    }

    @Test
    public void starredEventIsKeptAndOnlyOverlapsClash() {
        long t = 1700000000L;
        new EntityParser().parseEntities(new JsonParser().parse("{\"content\":[{\"type\":\"event\",\"data\":["
                + event(1341, t, t + 3600) + "," + event(1342, t + 1800, t + 7200) + "," + event(1343, t + 3600, t + 7200)
                + "]}]}").getAsJsonObject(), null);
        NoteDataManager.findNote("event", 1341).setFavorite(true);

        assertTrue(NoteDataManager.findNote("event", 1341).isFavorite());
        assertTrue(NoteDataManager.isNoteValid(NoteDataManager.findNote("event", 1342)));
        assertFalse(NoteDataManager.isNoteValid(NoteDataManager.findNote("event", 1343)));
    }

    private static String event(int id, long start, long end) {
        return "{\"id\":" + id + ",\"name\":\"E" + id + "\",\"dateStart\":" + start + ",\"dateEnd\":" + end + "}";
    }
}
