/*
 * Stream consumer that casts each element to ComponentListHost.ListItemRef and binds it through
 * ComponentListHost.bindItemRef together with the host given to of.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class ItemBindConsumer implements com.annimon.stream.function.Consumer {

	private final ComponentListHost adapter;

	private ItemBindConsumer(ComponentListHost adapter) {
		this.adapter = adapter;
	}

	public static com.annimon.stream.function.Consumer of(ComponentListHost adapter) {
		return new ItemBindConsumer(adapter);
	}

	@Override
	public void accept(Object r) {
		ComponentListHost.bindItemRef(adapter, (ComponentListHost.ListItemRef) r);
	}
}
