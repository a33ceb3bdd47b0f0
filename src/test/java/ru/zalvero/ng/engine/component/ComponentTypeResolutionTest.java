/*
 * Checks that ComponentFactory.create picks a component class from a ViewComponentObject's type
 * and params, and that createWithParent picks a row class from an entity's type when given a list
 * component as parent. The component helper builds data with a type and, optionally, one boolean
 * param set to true. The row helper wraps a typed entity with id 1.
 */
package ru.zalvero.ng.engine.component;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.ng.engine.component.list.FilterListComponent;
import ru.zalvero.ng.engine.component.list.entity.EventListItemComponent;
import ru.zalvero.ng.engine.component.list.entity.NewsComponent;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.engine.manager.ComponentFactory;

/** Screen engine: each component type, and each entity row of a list, resolves to its class. */
@RunWith(RobolectricTestRunner.class)
@Config(application = ru.zalvero.ZalveroApplication.class)
public class ComponentTypeResolutionTest {

    @Test
    public void typesResolveByParentAndType() {
        // Kept in a variable because the same list is passed as the parent of both rows below.
        BaseComponent list = ComponentFactory.create(component("list", null));
        assertEquals(ListComponent.class, list.getClass());
        // The same "list" type with the "isFilterList" param set to true resolves to
        // FilterListComponent instead of ListComponent.
        assertEquals(FilterListComponent.class, ComponentFactory.create(component("list", "isFilterList")).getClass());
        assertEquals(ItemPresenter.class, ComponentFactory.create(component("topbar", null)).getClass());
        // A type the factory does not recognise still yields an instance, of UnknownComponent.
        assertEquals(UnknownComponent.class, ComponentFactory.create(component("nothing", null)).getClass());
        // rows: an event through the entity-type registry, news through the list's own rule
        assertEquals(EventListItemComponent.class, ComponentFactory.createWithParent(row("event"), list).getClass());
        assertEquals(NewsComponent.class, ComponentFactory.createWithParent(row("news"), list).getClass());
    }

    private static ComponentObject component(String type, String flag) {
        ViewComponentObject data = new ViewComponentObject();
        data.setType(type);
        // A null flag leaves the params empty, which is the plain case for each type.
        if (flag != null) {
            data.putParam(flag, true);
        }
        return data;
    }

    private static ComponentObject row(String type) {
        EntityObject entity = new EntityObject();
        entity.setType(type);
        entity.setId(1);
        return new ViewComponentObject(entity);
    }
}
