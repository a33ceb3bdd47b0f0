/*
 * Click listener bound to one section component and one entity. Each click forwards the component,
 * that entity and the clicked view to SectionComponent's static onNodeClick, so a separate
 * instance carries each node's entity.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

import ru.zalvero.database.object.EntityObject;

final class NodeClickListener implements View.OnClickListener {
    private final SectionComponent component;
    private final EntityObject entity;

    private NodeClickListener(final SectionComponent component, final EntityObject entity) {
        this.component = component;
        this.entity = entity;
    }

    public static View.OnClickListener create(final SectionComponent component, final EntityObject entity) {
        return new NodeClickListener(component, entity);
    }

    @Override
    public void onClick(final View view) {
        SectionComponent.onNodeClick(component, entity, view);
    }
}
