/*
 * Click listener tied to one ItemPresenter that passes that owner and the clicked view to the
 * static ItemPresenter.onViewClicked on each click.
 */
package ru.zalvero.ng.engine.component;

import android.view.View;

final class ViewClickListener implements View.OnClickListener {

    private final ItemPresenter owner;

    private ViewClickListener(ItemPresenter owner) {
        this.owner = owner;
    }

    public static View.OnClickListener of(ItemPresenter owner) {
        return new ViewClickListener(owner);
    }

    @Override
    public void onClick(View view) {
        ItemPresenter.onViewClicked(owner, view);
    }
}
