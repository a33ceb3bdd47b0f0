package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

/**
 * Click listener that ties a view click to one DiscussionListComponent.
 */
final class ComponentClickListener implements View.OnClickListener {

	private final DiscussionListComponent component;

	private ComponentClickListener(DiscussionListComponent component) {
        this.component = component;
	}

	public static View.OnClickListener create(DiscussionListComponent component) {
        return new ComponentClickListener(component);
	}

	/**
	 * Passes the bound component and the clicked view to DiscussionListComponent.access$2100.
	 */
	@Override public void onClick(View view) {
        DiscussionListComponent.access$2100(component, view);
	}
}
