/*
 * Predicate that checks a list entry reference against a fixed host and position, both captured by
 * create. Each test calls ComponentListHost.matchesEntry with these values.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import com.annimon.stream.function.Predicate;

final class ItemPositionPredicate2 implements Predicate {
    private final ComponentListHost adapter;
    private final int position;

    private ItemPositionPredicate2(ComponentListHost componentListHost, int i) {
        this.adapter = componentListHost;
        this.position = i;
    }

    public static Predicate create(ComponentListHost componentListHost, int i) {
        return new ItemPositionPredicate2(componentListHost, i);
    }

    @Override
    public boolean test(Object obj) {
        return ComponentListHost.matchesEntry(this.adapter, this.position, (ComponentListHost.ListEntryRef) obj);
    }
}
