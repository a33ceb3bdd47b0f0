/*
 * RxJava action that receives the filtered section list on the main thread during
 * SectionedListAdapter.search; it passes that list, with the adapter and count listener captured
 * by of, to SectionedListAdapter.deliverResults, which applies it.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import java.util.List;

final class SearchResultConsumer implements rx.functions.Action1 {

	private final SectionedListAdapter adapter;
	private final SectionedListAdapter.ItemCountListener listener;

	private SearchResultConsumer(SectionedListAdapter adapter, SectionedListAdapter.ItemCountListener listener) {
		this.adapter = adapter;
		this.listener = listener;
	}

	public static rx.functions.Action1 of(SectionedListAdapter adapter, SectionedListAdapter.ItemCountListener listener) {
		return new SearchResultConsumer(adapter, listener);
	}

	@Override
	public void call(Object q) {
		SectionedListAdapter.deliverResults(adapter, listener, (List) q);
	}
}
