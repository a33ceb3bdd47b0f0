/*
 * Implements a click listener that opens a fixed URL through CommonUtils.openUrl, using the
 * Context of the view it was created for rather than the clicked view.
 */
package ru.zalvero.util;

import android.view.View;

final class UrlClickListener implements View.OnClickListener {

	private final View view;
	private final String url;

	private UrlClickListener(View view, String url) {
		this.view = view;
		this.url = url;
	}

	public static View.OnClickListener create(View view, String url) {
		return new UrlClickListener(view, url);
	}

	@Override
	public void onClick(View v) {
		CommonUtils.openUrl(view.getContext(), url);
	}

}
