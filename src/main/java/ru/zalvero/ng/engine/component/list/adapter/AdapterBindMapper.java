/*
 * Stream mapping function that casts each element to BaseComponent and returns the list item
 * reference produced by toListItemRef on the ComponentListHost captured when of was called.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.BaseComponent;

final class AdapterBindMapper implements com.annimon.stream.function.Function {

	private final ComponentListHost adapter;

	private AdapterBindMapper(ComponentListHost adapter) {
		this.adapter = adapter;
	}

	public static com.annimon.stream.function.Function of(ComponentListHost adapter) {
		return new AdapterBindMapper(adapter);
	}

	@Override
	public Object apply(Object c) {
		return adapter.toListItemRef((BaseComponent) c);
	}
}
