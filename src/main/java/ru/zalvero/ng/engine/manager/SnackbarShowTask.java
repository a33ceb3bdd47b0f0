/*
 * Runnable that styles a built Snackbar from the builder's settings on the UI thread and then
 * shows it. It sets the message's text size, centring and colour, and fills the background. When
 * the builder holds an action, it adds a tinted arrow icon after the text and makes the whole
 * snackbar clickable through ActionClickListener.
 */
package ru.zalvero.ng.engine.manager;

import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.design.widget.Snackbar;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import org.zalvero.optimization.R;

import ru.zalvero.ui.activity.ScreenActivity;
import ru.zalvero.util.DrawableUtils;

final class SnackbarShowTask implements Runnable {
    private final SnackbarHelper.SnackbarBuilder builder;
    private final Snackbar snackbar;
    private final Resources resources;
    private final ScreenActivity activity;

    private SnackbarShowTask(SnackbarHelper.SnackbarBuilder builder, Snackbar snackbar, Resources resources, ScreenActivity activity) {
        this.builder = builder;
        this.snackbar = snackbar;
        this.resources = resources;
        this.activity = activity;
    }

    public static Runnable create(SnackbarHelper.SnackbarBuilder builder, Snackbar snackbar, Resources resources, ScreenActivity activity) {
        return new SnackbarShowTask(builder, snackbar, resources, activity);
    }

    @Override
    public void run() {
        ViewGroup snackbarLayout = (ViewGroup) snackbar.getView();
        TextView tv = (TextView) snackbarLayout.findViewById(R.id.snackbar_text);
        // 0 marks an unset colour, so fully transparent black cannot be requested; unset text
        // becomes white, and an unset background becomes the theme's base colour below.
        final int textColor = builder.textColor == 0 ? Color.WHITE : builder.textColor;
        tv.setTextSize(TypedValue.COMPLEX_UNIT_PX, resources.getDimensionPixelSize(R.dimen.design_snackbar_text_size));
        tv.setGravity(Gravity.CENTER);
        tv.setTextColor(textColor);
        snackbarLayout.setBackgroundColor(builder.backgroundColor == 0 ? ThemeManager.getColor(ThemeManager.ColorType.BASE_COLOR) : builder.backgroundColor);
        if (builder.action != null) {
            int bIconSize = resources.getDimensionPixelSize(R.dimen.button_image_length);
            // The arrow is tinted with the same text colour, so icon and message match.
            Drawable icon = DrawableUtils.getTintedDrawable(resources, R.drawable.siis_icon_arrow_right_white, textColor);
            icon.setBounds(0, 0, bIconSize, bIconSize);
            tv.setCompoundDrawablesWithIntrinsicBounds(null, null, icon, null);
            // The listener goes on the whole layout, not just the text, so a tap anywhere on the
            // snackbar triggers it.
            snackbarLayout.setOnClickListener(ActionClickListener.create(builder, activity));
        }
        snackbar.show();
    }
}
