/*
 * Builds a fresh search index from a list of items by filling a new MultiMap through
 * MultiMapConsumer, then swaps it into the owner in one assignment. Only after the swap does it
 * mark search ready and clear held substringFilter events, so searches arriving through onEvent
 * wait for the finished index.
 */
package ru.zalvero.ng.engine.component.list.event;

import java.util.List;

import ru.zalvero.ng.engine.component.BaseComponent;
import ru.zalvero.util.MultiMap;

final class SetItemsAction implements rx.functions.Action0 {

    private final ListComponent owner;
    private final List items;

    private SetItemsAction(ListComponent owner, List items) {
        this.owner = owner;
        this.items = items;
    }

    public static rx.functions.Action0 create(ListComponent owner, List items) {
        return new SetItemsAction(owner, items);
    }

    @Override public void call() {
        MultiMap<String, BaseComponent> temp = new MultiMap<>();
        com.annimon.stream.Stream.of(items).forEach(MultiMapConsumer.of(temp));
        owner.substringIndex = temp;
        owner.searchReady.set(true);
        owner.clearPendingEvents("substringFilter");
    }
}
