/*
 * Stream consumer tied to one ComponentViewHolder; it casts each element to that holder's
 * ActionButtonHolder type and passes both to ComponentViewHolder.dispatchItemEvent, so all buttons
 * route through one holder.
 */
package ru.zalvero.ng.engine.component.list.adapter;

final class ItemEventConsumer implements com.annimon.stream.function.Consumer {

	private final ComponentListAdapter.ComponentViewHolder model;

	private ItemEventConsumer(ComponentListAdapter.ComponentViewHolder model) {
		this.model = model;
	}

	public static com.annimon.stream.function.Consumer of(ComponentListAdapter.ComponentViewHolder model) {
		return new ItemEventConsumer(model);
	}

	@Override
	public void accept(Object b) {
		ComponentListAdapter.ComponentViewHolder.dispatchItemEvent(model, (ComponentListAdapter.ComponentViewHolder.ActionButtonHolder) b);
	}
}
