/*
 * Stream consumer that holds one ListItemRef; it casts each element to ListEntryRef and calls
 * ComponentListHost.dispatchEntry with the held item reference and that entry.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class ItemHolderConsumer implements com.annimon.stream.function.Consumer {

	private final ComponentListHost.ListItemRef listener;

	private ItemHolderConsumer(ComponentListHost.ListItemRef listener) {
		this.listener = listener;
	}

	public static com.annimon.stream.function.Consumer of(ComponentListHost.ListItemRef listener) {
		return new ItemHolderConsumer(listener);
	}

	@Override
	public void accept(Object s) {
		ComponentListHost.dispatchEntry(listener, (ComponentListHost.ListEntryRef) s);
	}
}
