package ru.zalvero.ng.engine.component.list.adapter;

import java.util.List;

import ru.zalvero.ng.model.KeyValue;

/**
 * Receives whole List values and replaces the model's items with each one through replaceItems.
 */
final class ListUpdateConsumer implements com.a.a.a.c {

	private final KeyValue model;

	private ListUpdateConsumer(KeyValue model) {
		this.model = model;
	}

	public static com.a.a.a.c of(KeyValue model) {
		return new ListUpdateConsumer(model);
	}

	@Override
	public void accept(Object l) {
		ComponentListAdapter.replaceItems(model, (List) l);
	}
}
