/*
 * Mapping function that casts each element to ListFilterComponent and converts it with
 * ComponentListHost.toFilterItem, passing along the host given to of.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import ru.zalvero.ng.engine.component.list.entity.ListFilterComponent;

final class FilterMapper implements com.annimon.stream.function.Function {

	private final ComponentListHost adapter;

	private FilterMapper(ComponentListHost adapter) {
		this.adapter = adapter;
	}

	public static com.annimon.stream.function.Function of(ComponentListHost adapter) {
		return new FilterMapper(adapter);
	}

	@Override
	public Object apply(Object c) {
		return ComponentListHost.toFilterItem(adapter, (ListFilterComponent) c);
	}
}
