package ru.zalvero.ng.engine.component.list.adapter;

/**
 * Maps a query String to the sections that match it, through filterSections.
 */
final class SearchFilterFunction implements rx.b.e {

	private final SectionedListAdapter adapter;

	private SearchFilterFunction(SectionedListAdapter adapter) {
		this.adapter = adapter;
	}

	public static rx.b.e of(SectionedListAdapter adapter) {
		return new SearchFilterFunction(adapter);
	}

	@Override
	public Object bb(Object s) {
		return adapter.filterSections((String) s);
	}
}
