/*
 * Predicate that checks a list item reference against a fixed host and position, both captured by
 * create. Each test calls ComponentListHost.matchesItem with these values.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import com.annimon.stream.function.Predicate;

final class SecondaryItemPredicate implements Predicate {
    private final ComponentListHost adapter;
    private final int position;

    private SecondaryItemPredicate(ComponentListHost componentListHost, int i) {
        this.adapter = componentListHost;
        this.position = i;
    }

    public static Predicate create(ComponentListHost componentListHost, int i) {
        return new SecondaryItemPredicate(componentListHost, i);
    }

    @Override
    public boolean test(Object obj) {
        return ComponentListHost.matchesItem(this.adapter, this.position, (ComponentListHost.ListItemRef) obj);
    }
}
