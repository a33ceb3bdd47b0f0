package ru.zalvero.ng.engine.component.list.adapter;

/**
 * Maps each SectionItem back to the list item it wraps.
 */
final class SectionEntityMapper implements com.a.a.a.d {

	private static final SectionEntityMapper INSTANCE = new SectionEntityMapper();

	private SectionEntityMapper() {
	}

	public static com.a.a.a.d instance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object s) {
		return ((SectionedListAdapter.SectionItem) s).getEntity();
	}
}
