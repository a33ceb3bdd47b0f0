package ru.zalvero.ng.engine.component.list.adapter;

/**
 * Applies the single visibility flag fixed at construction to each ListItemRef it receives.
 */
final class VisibilityConsumer implements com.a.a.a.c {

	private final boolean flag;

	private VisibilityConsumer(boolean flag) {
		this.flag = flag;
	}

	public static com.a.a.a.c ofFlag(boolean flag) {
		return new VisibilityConsumer(flag);
	}

	@Override
	public void accept(Object t) {
		ComponentListHost.setItemVisibility(flag, (ComponentListHost.ListItemRef) t);
	}
}
