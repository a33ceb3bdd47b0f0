/*
 * Stateless mapping function that casts each element to SectionedListAdapter.SectionItem and
 * returns the list item it wraps; rebuildSections uses it before handing items to the base
 * adapter.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class SectionEntityMapper implements com.annimon.stream.function.Function {

	private static final SectionEntityMapper INSTANCE = new SectionEntityMapper();

	private SectionEntityMapper() {
	}

	public static com.annimon.stream.function.Function instance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object s) {
		return ((SectionedListAdapter.SectionItem) s).getEntity();
	}
}
