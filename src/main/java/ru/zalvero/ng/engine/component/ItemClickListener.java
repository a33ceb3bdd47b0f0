/*
 * Click listener bound to a single entity that forwards each click, together with the clicked
 * view, to the static ItemPresenter.onItemClicked.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

import ru.zalvero.database.object.EntityObject;

final class ItemClickListener implements View.OnClickListener {

    private final EntityObject item;

    private ItemClickListener(EntityObject item) {
        this.item = item;
    }

    /**
     * The constructor is private, so instances are made only here.
     */
    public static View.OnClickListener of(EntityObject item) {
        return new ItemClickListener(item);
    }

    @Override
    public void onClick(View view) {
        ItemPresenter.onItemClicked(item, view);
    }
}
