/*
 * Predicate holding a search string; it keeps section items whose lowercase search key contains
 * that string, as checked by SectionedListAdapter.keyContains.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class SectionKeyPredicate implements com.annimon.stream.function.Predicate {

	private final String key;

	private SectionKeyPredicate(String key) {
		this.key = key;
	}

	public static com.annimon.stream.function.Predicate ofKey(String key) {
		return new SectionKeyPredicate(key);
	}

	@Override
	public boolean test(Object s) {
		return SectionedListAdapter.keyContains(key, (SectionedListAdapter.SectionItem) s);
	}
}
