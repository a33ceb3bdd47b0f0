package ru.zalvero.ng.engine.component.list.adapter;

/**
 * Holds no state, so one shared instance calls refresh on each ListEntryRef it receives.
 */
final class ItemRefreshConsumer implements com.a.a.a.c {

	private static final ItemRefreshConsumer INSTANCE = new ItemRefreshConsumer();

	private ItemRefreshConsumer() {
	}

	public static com.a.a.a.c instance() {
		return INSTANCE;
	}

	@Override
	public void accept(Object r) {
		((ComponentListHost.ListEntryRef) r).refresh();
	}
}
