/*
 * Consumer holding one visibility flag; it casts each element to ComponentListHost.ListItemRef and
 * passes it with that flag to ComponentListHost.setItemVisibility.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class VisibilityConsumer implements com.annimon.stream.function.Consumer {

	private final boolean flag;

	private VisibilityConsumer(boolean flag) {
		this.flag = flag;
	}

	public static com.annimon.stream.function.Consumer ofFlag(boolean flag) {
		return new VisibilityConsumer(flag);
	}

	@Override
	public void accept(Object t) {
		ComponentListHost.setItemVisibility(flag, (ComponentListHost.ListItemRef) t);
	}
}
