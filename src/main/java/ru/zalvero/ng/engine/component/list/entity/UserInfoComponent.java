/*
 * Makes a user list row with swiping turned off, whose swipe layout sends a tap to
 * InfoClickListener for this component in place of UserListComponent's cover click.
 */
package ru.zalvero.ng.engine.component.list.entity;

import ru.zalvero.database.object.ComponentObject;
import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter.ComponentViewHolder;

public class UserInfoComponent extends UserListComponent {

    public UserInfoComponent(ComponentObject component, BaseComponent parent) {
        super(component, parent);
    }

    @Override
    protected void bindCoverClick(ComponentViewHolder viewHolder) {
        viewHolder.swipeLayout.setOnClickListener(InfoClickListener.create(this));
    }

    @Override
    public boolean supportsSwipe() {
        return false;
    }
}
