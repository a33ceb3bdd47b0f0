package ru.zalvero.ng.engine.component.list.adapter;

import java.util.List;

import ru.zalvero.ng.model.KeyValue;

/**
 * Receives whole List values and delivers the KeyValue event to each of their components through replaceItems.
 */
final class ListUpdateConsumer implements com.annimon.stream.function.Consumer {

	private final KeyValue model;

	private ListUpdateConsumer(KeyValue model) {
		this.model = model;
	}

	public static com.annimon.stream.function.Consumer of(KeyValue model) {
		return new ListUpdateConsumer(model);
	}

	@Override
	public void accept(Object l) {
		ComponentListAdapter.replaceItems(model, (List) l);
	}
}
