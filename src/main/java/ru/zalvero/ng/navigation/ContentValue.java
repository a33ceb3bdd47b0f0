/*
 * Lazily builds the fullscreen navigation action for a place entity. The result is an action of
 * type next whose content screen takes its title from the entity's parent, or from the entity when
 * it has no parent, and holds an indoor block filtered to that place.
 */
package ru.zalvero.ng.navigation;

import java.util.Collections;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.DCScreenComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.database.object.ViewComponentObject;
import ru.zalvero.database.object.filter.ContentFilter;
import ru.zalvero.database.object.filter.FilterObject;
import ru.zalvero.util.RealmUtils;

final class ContentValue implements RealmUtils.ValueSupplier {
    private final EntityObject entity;

    private ContentValue(EntityObject entity) {
        this.entity = entity;
    }

    /**
     * ScreenActions.lazyFullscreenScreen passes this supplier to RealmUtils.getInTransaction and
     * casts what comes back to ActionObject.
     */
    public static RealmUtils.ValueSupplier forEntity(EntityObject entity) {
        return new ContentValue(entity);
    }

    @Override
    public Object getValue() {
        ActionObject screen = ScreenActions.nextTypeScreen();
        DCScreenComponentObject content = new DCScreenComponentObject("content");

        // Title comes from the parent entity when there is one
        EntityObject contentName = entity.getParent() == null ? entity : entity.getParent();
        content.putParam("name", contentName.getString("name"));
        screen.setComponent(content);
        ViewComponentObject indoor = new ViewComponentObject();
        indoor.setType("indoor");
        FilterObject filter = new ContentFilter();
        // The filter matches the place with this entity's id, and startPlaceId repeats that id for
        // the indoor block.
        filter.putParam("entityType", "place");
        filter.setIdentifiers(Collections.singletonList(entity.getId()));
        indoor.addFilter(filter);
        indoor.putParam("startPlaceId", entity.getId());
        content.addComponent("content", indoor);
        return screen;
    }
}
