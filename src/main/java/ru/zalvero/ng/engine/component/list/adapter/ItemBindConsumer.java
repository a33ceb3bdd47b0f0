package ru.zalvero.ng.engine.component.list.adapter;

/**
 * Binds each ListItemRef it receives to the host through ComponentListHost.bindItemRef.
 */
final class ItemBindConsumer implements com.a.a.a.c {

	private final ComponentListHost adapter;

	private ItemBindConsumer(ComponentListHost adapter) {
		this.adapter = adapter;
	}

	public static com.a.a.a.c of(ComponentListHost adapter) {
		return new ItemBindConsumer(adapter);
	}

	@Override
	public void accept(Object r) {
		ComponentListHost.bindItemRef(adapter, (ComponentListHost.ListItemRef) r);
	}
}
