/*
 * Stateless shared consumer that casts each element to ComponentListHost.ListEntryRef and calls
 * its refresh method.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class ItemRefreshConsumer implements com.annimon.stream.function.Consumer {

	private static final ItemRefreshConsumer INSTANCE = new ItemRefreshConsumer();

	private ItemRefreshConsumer() {
	}

	public static com.annimon.stream.function.Consumer instance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object r) {
		((ComponentListHost.ListEntryRef) r).refresh();
	}
}
