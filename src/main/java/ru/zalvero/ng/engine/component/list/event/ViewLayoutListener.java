/*
 * Android layout-change listener tied to one ListComponent; on each layout change of a view it is
 * attached to, it passes the view and its new and old bounds unchanged to
 * ListComponent.onLayoutChanged, which does all the handling.
 */
package ru.zalvero.ng.engine.component.list.event;

import android.view.View;

final class ViewLayoutListener implements View.OnLayoutChangeListener {

	private final ListComponent owner;

	private ViewLayoutListener(ListComponent owner) {
		this.owner = owner;
	}

	public static View.OnLayoutChangeListener ofOwner(ListComponent owner) {
		return new ViewLayoutListener(owner);
	}

	@Override
	public void onLayoutChange(View v, int left, int top, int right, int bottom, int oldLeft, int oldTop, int oldRight, int oldBottom) {
		ListComponent.onLayoutChanged(owner, v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom);
	}
}
