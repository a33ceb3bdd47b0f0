/*
 * Stream consumer that takes each element as a Class and calls
 * ComponentListAdapter.addItemsOfClass with the owning adapter, that class and the list captured
 * at construction, so every call shares that one list.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import java.util.List;

final class ClassListConsumer implements com.annimon.stream.function.Consumer {

	private final ComponentListAdapter owner;
	private final List items;

	private ClassListConsumer(ComponentListAdapter owner, List items) {
		this.owner = owner;
		this.items = items;
	}

	public static com.annimon.stream.function.Consumer of(ComponentListAdapter owner, List items) {
		return new ClassListConsumer(owner, items);
	}

	@Override
	public void accept(Object c) {
		ComponentListAdapter.addItemsOfClass(owner, items, (Class) c);
	}
}
