/*
 * Handles taps on a menu row and keeps the entity the row was bound with. On a tap it takes that
 * entity's action, sets from_menu to true on it, and hands it to the component's logRecord.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.EntityObject;

final class MenuItemClickListener implements View.OnClickListener {

    private final MenuComponent component;
    private final EntityObject entity;

    private MenuItemClickListener(MenuComponent component, EntityObject entity) {
        this.component = component;
        this.entity = entity;
    }

    public static View.OnClickListener create(MenuComponent component, EntityObject entity) {
        return new MenuItemClickListener(component, entity);
    }

    @Override
    public void onClick(View v) {
        ActionObject action = entity.getAction();
        action.putParam("from_menu", true);
        component.logRecord(action);
    }
}
