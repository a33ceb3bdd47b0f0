/*
 * Stateless shared predicate that casts each element to ComponentListHost.ListEntryRef and keeps
 * those accepted by ComponentListHost.isVisibleEntry.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class ItemVisibilityPredicate implements com.annimon.stream.function.Predicate {

	private static final ItemVisibilityPredicate INSTANCE = new ItemVisibilityPredicate();

	private ItemVisibilityPredicate() {
	}

	public static com.annimon.stream.function.Predicate instance() {
		return INSTANCE;
	}

	@Override
	public boolean test(Object r) {
		return ComponentListHost.isVisibleEntry((ComponentListHost.ListEntryRef) r);
	}
}
