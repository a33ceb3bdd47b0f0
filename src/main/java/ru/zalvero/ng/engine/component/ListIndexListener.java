/*
 * Receives item-count changes from a SectionedListAdapter. It forwards the new count, with the
 * FilterableListComponent captured at creation, to the static
 * FilterableListComponent.onListItemCountChanged.
 */
package ru.zalvero.ng.engine.component;

import ru.zalvero.ng.engine.component.list.adapter.SectionedListAdapter;

final class ListIndexListener implements SectionedListAdapter.ItemCountListener {
    private final FilterableListComponent component;

    private ListIndexListener(FilterableListComponent component) {
        this.component = component;
    }

    public static SectionedListAdapter.ItemCountListener create(FilterableListComponent component) {
        return new ListIndexListener(component);
    }

    @Override
    public void onItemCountChanged(int i) {
        FilterableListComponent.onListItemCountChanged(component, i);
    }
}
