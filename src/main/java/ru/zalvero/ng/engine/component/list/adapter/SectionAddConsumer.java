package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.list.entity.BaseListItemComponent;

/**
 * Appends one SectionItem per list item to the adapter's sections, keyed by the described entity.
 */
final class SectionAddConsumer implements com.a.a.a.c {

	private final SectionedListAdapter adapter;

	private SectionAddConsumer(SectionedListAdapter adapter) {
		this.adapter = adapter;
	}

	public static com.a.a.a.c of(SectionedListAdapter adapter) {
		return new SectionAddConsumer(adapter);
	}

	@Override
	public void accept(Object e) {
		SectionedListAdapter.addSection(adapter, (BaseListItemComponent) e);
	}
}
