/*
 * RxJava action that takes each emitted value as an Integer and passes it to
 * ListComponent.updateItemCount with the owning component.
 */
package ru.zalvero.ng.engine.component.list.event;

final class IntegerConsumer implements rx.functions.Action1 {

	private final ListComponent owner;

	private IntegerConsumer(ListComponent owner) {
		this.owner = owner;
	}

	public static rx.functions.Action1 ofOwner(ListComponent owner) {
		return new IntegerConsumer(owner);
	}

	@Override
	public void call(Object i) {
		ListComponent.updateItemCount(owner, (Integer) i);
	}
}
