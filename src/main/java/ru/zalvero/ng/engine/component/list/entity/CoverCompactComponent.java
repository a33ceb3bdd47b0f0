/*
 * Variant of ExhibitListItemComponent that routes cover taps to CoverCompactClickListener and
 * builds its row actions with NoteListComponent.addItemActions. Unlike the other cover variants,
 * it does not set the "collapsed" parameter.
 */
package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.database.object.EntityObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.NoteListComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;

public class CoverCompactComponent extends ExhibitListItemComponent {

    public CoverCompactComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }

    @Override
    protected void bindCoverClick(ComponentViewHolder viewHolder) {
        viewHolder.swipeLayout.setOnCoverClickListener(CoverCompactClickListener.create(this));
    }

    @Override
    protected void refreshNoteButton(ComponentViewHolder viewHolder, EntityObject oldEntity) {
        NoteListComponent.addItemActions(this, viewHolder, oldEntity);
    }
}
