package ru.zalvero.ng.engine.component.list.event;

/**
 * Maps a query string to the matching, grouped items.
 */
final class SearchMapper implements rx.b.e {

    private final ListComponent owner;

    private SearchMapper(ListComponent owner) { this.owner = owner; }

    public static rx.b.e create(ListComponent owner) { return new SearchMapper(owner); }

    @Override public Object bb(Object s) {
        return ListComponent.findItemsWithGrouping(owner, (String) s);
    }
}
