package ru.zalvero.ng.engine.component.list.adapter;

/**
 * Stateless mapper that returns the key of each ListEntryRef.
 */
final class ItemIdMapper implements com.a.a.a.d {

	private static final ItemIdMapper INSTANCE = new ItemIdMapper();

	private ItemIdMapper() {
	}

	public static com.a.a.a.d instance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object r) {
		return ((ComponentListHost.ListEntryRef) r).getKey();
	}
}
