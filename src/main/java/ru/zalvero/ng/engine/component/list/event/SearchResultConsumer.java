/*
 * Applies a finished search. An empty result replaces the rows with the owner's emptyMessage,
 * while hits hide any message and replace the adapter's rows. In both cases it hides the progress
 * shown on the list container's parent when the search started.
 */
package ru.zalvero.ng.engine.component.list.event;

import java.util.List;

import android.view.View;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.ng.engine.component.list.adapter.ComponentListAdapter;
import ru.zalvero.util.ViewHelper;

final class SearchResultConsumer implements rx.functions.Action1 {

    private final ListComponent owner;

    private SearchResultConsumer(ListComponent owner) { this.owner = owner; }

    public static rx.functions.Action1 create(ListComponent owner) { return new SearchResultConsumer(owner); }

    @SuppressWarnings("unchecked")
    @Override public void call(Object o) {
        List<BaseComponent> items = (List<BaseComponent>) o;
        if (items.isEmpty()) {
            owner.showMessage(owner.emptyMessage);
        } else {
            owner.hideMessage();
            ComponentListAdapter adapter = owner.getAdapter();
            // Saved before the swap, just as setItems in ListComponent does.
            owner.previousCount = adapter.getDataCount();
            adapter.setItems(items);
            owner.invalidate();
        }
        ViewHelper.hideProgress((View) owner.holder.container.getParent());
    }
}
