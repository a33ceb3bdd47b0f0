/*
 * Click handler for one filter row: when the row is tapped, it passes the action of the entity
 * bound to that row to the owning component's logRecord.
 */
package ru.zalvero.ng.engine.component.filter;

import android.view.View;

import ru.zalvero.database.object.EntityObject;

final class FilterClickListener implements View.OnClickListener {
    private final FilterItemComponent component;
    private final EntityObject note;

    private FilterClickListener(FilterItemComponent component, EntityObject note) {
        this.component = component;
        this.note = note;
    }

    /**
     * Returns the listener as a plain OnClickListener; bindItem makes a new one on every bind, so
     * each listener keeps that bind's entity.
     */
    public static View.OnClickListener create(final FilterItemComponent component, final EntityObject entity) {
        return new FilterClickListener(component, entity);
    }

    @Override
    public void onClick(View v) {
        component.logRecord(note.getAction());
    }
}
