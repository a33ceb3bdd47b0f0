package ru.zalvero.ng.engine.component.list.adapter;

import android.view.View;

/**
 * Maps each View to its current height, boxed as an Integer.
 */
final class ViewHeightMapper implements com.a.a.a.d {

	private static final ViewHeightMapper INSTANCE = new ViewHeightMapper();

	private ViewHeightMapper() {
	}

	public static com.a.a.a.d instance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object v) {
		return ((View) v).getHeight();
	}
}
