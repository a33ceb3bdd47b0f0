/*
 * Click listener tied to one ListFilterComponent: each click passes that component and the clicked
 * view to the static ListFilterComponent.onCheckClick. The constructor is private, so instances
 * come only from create.
 */
package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

final class ListFilterClickListener implements View.OnClickListener {

	private final ListFilterComponent component;

	private ListFilterClickListener(ListFilterComponent component) {
        this.component = component;
	}

	public static View.OnClickListener create(ListFilterComponent component) {
        return new ListFilterClickListener(component);
	}

	/**
	 * Passes the bound component and the clicked view to ListFilterComponent.onCheckClick.
	 */
	@Override public void onClick(View view) {
        ListFilterComponent.onCheckClick(component, view);
	}
}
