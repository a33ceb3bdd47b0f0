/*
 * Fills an alphabetic adapter with three user components and checks its letter sections and its
 * name filter; the adapter gets only the test application's context, and no activity is started.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import static org.junit.Assert.assertEquals;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.entity.UserListComponent;

/** The alphabetic participants list: letter sections, and a search over the whole name. */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class SectionedListAdapterTest {

    /**
     * Wraps a user entity with a surname, a name and an empty patronymic in the list component the
     * adapter takes; the component gets null as its second argument.
     */
    private static BaseComponent user(String surName, String name) {
        EntityObject user = new EntityObject();
        user.setType("user");
        user.putParam("surName", surName);
        user.putParam("name", name);
        user.putParam("patronymic", "");
        return new UserListComponent(new ViewComponentObject(user), null);
    }

    @Test
    public void searchIgnoresCaseAndMatchesAnyPartOfTheName() {
        SectionedListAdapter adapter = new SectionedListAdapter(null, RuntimeEnvironment.application);
        adapter.setItems(Arrays.asList(user("Ivanov", "Ivan"), user("Petrov", "Sidor"), user("Sidorov", "Petr")));

        // Three surnames with three different initials give three data items, and indexes 0 to 2
        // return the initials I, P and S in alphabetical order.
        assertEquals(3, adapter.getDataCount());
        assertEquals("I", adapter.getIndexedString(0));
        assertEquals("P", adapter.getIndexedString(1));
        assertEquals("S", adapter.getIndexedString(2));
        // "SIDOR" in capitals still matches Petrov, whose name is Sidor, and Sidorov by surname,
        // so two remain; "anna" matches no one.
        assertEquals(2, adapter.filterSections("SIDOR").size());
        assertEquals(0, adapter.filterSections("anna").size());
    }
}
