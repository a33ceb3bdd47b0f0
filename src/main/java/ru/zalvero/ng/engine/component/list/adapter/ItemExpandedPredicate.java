/*
 * Stateless shared predicate that casts each element to ComponentListHost.ListEntryRef and keeps
 * only those whose isExpanded returns true.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class ItemExpandedPredicate implements com.annimon.stream.function.Predicate {

	private static final ItemExpandedPredicate INSTANCE = new ItemExpandedPredicate();

	private ItemExpandedPredicate() {
	}

	public static com.annimon.stream.function.Predicate instance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object r) {
		return ((ComponentListHost.ListEntryRef) r).isExpanded();
	}
}
