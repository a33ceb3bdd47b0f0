/*
 * Stream consumer used by SectionedListAdapter.setItems; it casts each element to
 * BaseListItemComponent and appends it to that adapter's sections through addSection, so stream
 * order becomes section order.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.list.entity.BaseListItemComponent;

final class SectionAddConsumer implements com.annimon.stream.function.Consumer {

	private final SectionedListAdapter adapter;

	private SectionAddConsumer(SectionedListAdapter adapter) {
		this.adapter = adapter;
	}

	public static com.annimon.stream.function.Consumer of(SectionedListAdapter adapter) {
		return new SectionAddConsumer(adapter);
	}

	@Override
	public void accept(Object e) {
		SectionedListAdapter.addSection(adapter, (BaseListItemComponent) e);
	}
}
