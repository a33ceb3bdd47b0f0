/*
 * Click listener that holds a Context and opens the address stored in the sponsor_site string
 * resource through CommonUtils.openUrl. addSponsorAd attaches it to the ad image only when
 * EventUtils.hasSpecialTag is true.
 */
package ru.zalvero.ng.engine.component.screen.callbacks;

import android.content.Context;
import android.view.View;

import org.zalvero.optimization.R;

import ru.zalvero.util.CommonUtils;

final class SponsorClickListener implements View.OnClickListener {
    private final Context context;

    private SponsorClickListener(Context context) {
        this.context = context;
    }

    public static View.OnClickListener of(Context context) {
        return new SponsorClickListener(context);
    }

    @Override
    public void onClick(View view) {
        CommonUtils.openUrl(context, context.getString(R.string.sponsor_site));
    }
}
