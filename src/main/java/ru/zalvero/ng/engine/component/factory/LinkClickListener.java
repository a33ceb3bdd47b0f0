/*
 * Click listener that opens one fixed link with the captured context through CommonUtils.openUrl
 * on every click. LinkComponentFactory creates it only for a link that is not empty.
 */
package ru.zalvero.ng.engine.component.factory;

import android.content.Context;
import android.view.View;

import ru.zalvero.util.CommonUtils;

final class LinkClickListener implements View.OnClickListener {

    private final Context context;
    private final String link;

    private LinkClickListener(Context context, String link) {
        this.context = context;
        this.link = link;
    }

    public static View.OnClickListener create(Context context, String link) {
        return new LinkClickListener(context, link);
    }

    @Override public void onClick(View view) {
        CommonUtils.openUrl(context, link);
    }

}
