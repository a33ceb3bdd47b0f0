/*
 * Predicate that captures a host and a position at construction; it keeps an element when
 * ComponentListHost.isAtPosition returns true for that host, that position and the element cast to
 * ComponentListHost.ListEntryRef.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class ItemPositionPredicate implements com.annimon.stream.function.Predicate {

	private final ComponentListHost adapter;
	private final int position;

	private ItemPositionPredicate(ComponentListHost adapter, int position) {
		this.adapter = adapter;
		this.position = position;
	}

	public static com.annimon.stream.function.Predicate of(ComponentListHost adapter, int position) {
		return new ItemPositionPredicate(adapter, position);
	}

	@Override
	public boolean test(Object r) {
		return ComponentListHost.isAtPosition(adapter, position, (ComponentListHost.ListEntryRef) r);
	}
}
