/*
 * Click handler for the slider's developer info area; it opens a fixed web address through
 * CommonUtils.openUrl, using the context it was created with.
 */
package ru.zalvero.ng.engine.component.gallery.slider;

import android.content.Context;
import android.view.View;

import ru.zalvero.util.CommonUtils;

final class SliderClickListener implements View.OnClickListener {
    private final Context context;

    private SliderClickListener(Context context) {
        this.context = context;
    }

    public static View.OnClickListener create(Context context) {
        return new SliderClickListener(context);
    }

    @Override
    public void onClick(View view) {
        CommonUtils.openUrl(context, "http://studio.example");
    }
}
