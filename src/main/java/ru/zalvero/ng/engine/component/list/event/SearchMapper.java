/*
 * The Rx map step of searchItems, which turns a query string into the owner's matching, grouped
 * rows through findItemsWithGrouping.
 */
package ru.zalvero.ng.engine.component.list.event;

final class SearchMapper implements rx.functions.Func1 {

    private final ListComponent owner;

    private SearchMapper(ListComponent owner) { this.owner = owner; }

    public static rx.functions.Func1 create(ListComponent owner) { return new SearchMapper(owner); }

    @Override public Object call(Object s) {
        return ListComponent.findItemsWithGrouping(owner, (String) s);
    }
}
