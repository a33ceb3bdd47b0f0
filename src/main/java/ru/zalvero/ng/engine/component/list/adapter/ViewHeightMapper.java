/*
 * Stateless shared mapping function that casts each element to an Android View and returns its
 * getHeight, boxed as Integer, which is 0 before the view is laid out.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import android.view.View;

final class ViewHeightMapper implements com.annimon.stream.function.Function {

	private static final ViewHeightMapper INSTANCE = new ViewHeightMapper();

	private ViewHeightMapper() {
	}

	public static com.annimon.stream.function.Function instance() {
		return INSTANCE;
	}

	@Override
	public Object apply(Object v) {
		return ((View) v).getHeight();
	}
}
