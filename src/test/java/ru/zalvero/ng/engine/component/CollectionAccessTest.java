/*
 * Builds a gallery collection over three news entities and checks which of them a user with id 0
 * is shown. One entity has no limit, one is flagged isAuthorizedOnly and one is flagged
 * isAnonymousOnly.
 */
package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.collection.CollectionComponent;
import ru.zalvero.ng.engine.manager.PrefsManager;
import ru.zalvero.ng.engine.manager.SessionManager;

/** Content lists (sign-in gating): an entity limited to signed-in users is hidden from an anonymous one. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CollectionAccessTest {

    private final EntityObject open = entity(1, null);
    private final EntityObject members = entity(2, "isAuthorizedOnly");
    private final EntityObject guests = entity(3, "isAnonymousOnly");

    @Before
    public void setUp() {
        // Gives PrefsManager a Robolectric SharedPreferences file before each test, ahead of the
        // SessionManager call the test makes.
        PrefsManager.setPreferences(RuntimeEnvironment.application.getSharedPreferences("session", 0));
    }

    @Test
    public void anonymousUserSeesNoMembersOnlyEntity() {
        SessionManager.setUserId(0);
        // The members-only entity is removed, and the other two keep their input order.
        assertEquals(Arrays.asList(open, guests), collection().getEntities());
    }

    private DCCollectionComponent collection() {
        ViewComponentObject data = new ViewComponentObject();
        data.setType("gallery");
        data.setEntities(Arrays.asList(open, members, guests));
        // The collection reads its entities from the ViewComponentObject; the second argument is
        // null here.
        return new CollectionComponent(data, null);
    }

    private static EntityObject entity(int id, String limit) {
        EntityObject entity = new EntityObject();
        entity.setType("news");
        entity.setId(id);
        if (limit != null) {
            // The limit is stored as a boolean param named after the flag and set to true.
            entity.putParam(limit, true);
        }
        return entity;
    }
}
