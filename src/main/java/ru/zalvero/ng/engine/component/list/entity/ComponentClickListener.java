package ru.zalvero.ng.engine.component.list.entity;

import android.view.View;

/**
 * Click listener that ties a view click to one DiscussionItemComponent.
 */
final class ComponentClickListener implements View.OnClickListener {

	private final DiscussionItemComponent component;

	private ComponentClickListener(DiscussionItemComponent component) {
        this.component = component;
	}

	public static View.OnClickListener create(DiscussionItemComponent component) {
        return new ComponentClickListener(component);
	}

	/**
	 * Passes the bound component and the clicked view to DiscussionItemComponent.onDiscussionClick.
	 */
	@Override public void onClick(View view) {
        DiscussionItemComponent.onDiscussionClick(component, view);
	}
}
