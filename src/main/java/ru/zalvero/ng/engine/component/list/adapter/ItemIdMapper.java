/*
 * Stateless shared mapping function that casts each element to ComponentListHost.ListEntryRef and
 * returns its getKey value.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class ItemIdMapper implements com.annimon.stream.function.Function {

	private static final ItemIdMapper INSTANCE = new ItemIdMapper();

	private ItemIdMapper() {
	}

	public static com.annimon.stream.function.Function instance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object r) {
		return ((ComponentListHost.ListEntryRef) r).getKey();
	}
}
