/*
 * Mapping function with a single shared instance; it turns each element, cast to
 * ComponentListHost.ListEntryRef, into the result of its getKey.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class ItemKeyMapper implements com.annimon.stream.function.Function {

	private static final ItemKeyMapper INSTANCE = new ItemKeyMapper();

	private ItemKeyMapper() {
	}

	public static com.annimon.stream.function.Function instance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object e) {
		return ((ComponentListHost.ListEntryRef) e).getKey();
	}
}
