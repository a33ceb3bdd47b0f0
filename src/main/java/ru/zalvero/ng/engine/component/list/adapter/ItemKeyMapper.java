package ru.zalvero.ng.engine.component.list.adapter;

/**
 * Maps each ListEntryRef to its key.
 */
final class ItemKeyMapper implements com.a.a.a.d {

	private static final ItemKeyMapper INSTANCE = new ItemKeyMapper();

	private ItemKeyMapper() {
	}

	public static com.a.a.a.d instance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object e) {
		return ((ComponentListHost.ListEntryRef) e).getKey();
	}
}
