/*
 * Builds a RippleDrawable whose ripple color is given for the pressed state, with no content
 * drawable and no mask.
 */
package ru.zalvero.util;

import android.annotation.TargetApi;
import android.content.res.ColorStateList;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RippleDrawable;
import android.os.Build;

public class RippleUtils {

    /**
     * RippleDrawable exists only from API 21 (Lollipop), so callers must check the version before
     * calling this.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public static Drawable createRippleDrawable(int color) {
        int[][] states = new int[][] { new int[] { android.R.attr.state_pressed}};
        int[] colors = new int[] { color};

        RippleDrawable drawable = new RippleDrawable(new ColorStateList(states, colors), null, null);

        return drawable;
    }

}
