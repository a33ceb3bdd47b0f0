/*
 * Filter row whose checkbox stays inert. After the parent's bindItem has run, the checkbox is made
 * non-checkable and disabled, and its listener is removed, so it can neither toggle nor notify.
 * These settings must come after the parent's binding step.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.content.Context;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;

public class NonFilterableComponent extends ListFilterComponent {

    public NonFilterableComponent(final ComponentObject componentObject, final BaseComponent parent, final String type) {
        super(componentObject, parent, type);
    }

    @Override
    public void bindItem(final Context context, final EntityObject entity, final ComponentViewHolder holder) {
        super.bindItem(context, entity, holder);
        checkBox.setCheckable(false);
        checkBox.setEnabled(false);
        checkBox.setListener(null);
    }
}
