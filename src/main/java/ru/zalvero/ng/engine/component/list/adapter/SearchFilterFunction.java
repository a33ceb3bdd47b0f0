/*
 * RxJava mapping function that SectionedListAdapter.search runs on a background thread; it takes
 * the query as a String and returns filterSections of the captured adapter.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class SearchFilterFunction implements rx.functions.Func1 {

	private final SectionedListAdapter adapter;

	private SearchFilterFunction(SectionedListAdapter adapter) {
		this.adapter = adapter;
	}

	public static rx.functions.Func1 of(SectionedListAdapter adapter) {
		return new SearchFilterFunction(adapter);
	}

	@Override
	public Object call(Object s) {
		return adapter.filterSections((String) s);
	}
}
