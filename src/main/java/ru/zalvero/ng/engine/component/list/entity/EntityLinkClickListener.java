/*
 * Click handler for an entity link: on each click it builds a screen action from the entity's type
 * and id, read at click time, and passes it to the component's logRecord.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

import ru.zalvero.ng.navigation.ScreenActions;

final class EntityLinkClickListener implements View.OnClickListener {
    private final EntityLinkComponent component;

    private EntityLinkClickListener(EntityLinkComponent component) {
        this.component = component;
    }

    public static View.OnClickListener create(EntityLinkComponent component) {
        return new EntityLinkClickListener(component);
    }

    @Override
    public void onClick(final View view) {
        component.logRecord(ScreenActions.pollScreen(component.entity.getType(), component.entity.getId()));
    }
}
