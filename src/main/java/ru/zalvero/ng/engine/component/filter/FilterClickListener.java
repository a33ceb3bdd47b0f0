package ru.zalvero.ng.engine.component.filter;

import android.view.View;

import ru.zalvero.database.object.ActionObject;
import ru.zalvero.database.object.EntityObject;

/**
 * Click on a filter row. Passes the action of the entity captured at bind time, marked as chosen
 * from the menu, to the component's logRecord.
 */
final class FilterClickListener implements View.OnClickListener {
    private final FilterItemComponent component;
    private final EntityObject note;

    private FilterClickListener(FilterItemComponent component, EntityObject note) {
        this.component = component;
        this.note = note;
    }

    public static View.OnClickListener create(final FilterItemComponent component, final EntityObject entity) {
        return new FilterClickListener(component, entity);
    }

    @Override
    public void onClick(View v) {
        ActionObject action = note.getAction3();
        action.putParam("from_menu", true);
        component.logRecord(action);
    }
}
