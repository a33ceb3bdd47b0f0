/*
 * Shows coloured snackbars on the current screen. The static methods take raw text or a string
 * resource, pick a background colour and fill a SnackbarBuilder. Its show() finds the current
 * ScreenActivity, builds the Snackbar and hands a SnackbarShowTask to the UI thread to style and
 * display it. A colour of 0 in the builder means unset, so the task uses white text or the theme's
 * base colour. Nothing is shown when there is no current screen.
 */
package ru.zalvero.ng.engine.manager;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Color;
import android.support.design.widget.Snackbar;
import android.text.SpannableStringBuilder;
import android.text.style.ImageSpan;
import android.view.ViewGroup;

import org.zalvero.optimization.R;

import ru.zalvero.ZalveroApplication;
import ru.zalvero.database.object.ActionObject;
import ru.zalvero.ui.activity.ScreenActivity;
import rx.functions.Func0;

public class SnackbarHelper {

    public static final int errorColor = Color.parseColor("#db5454");
    /**
     * The colour is fetched when the supplier is called, so this static field does not freeze it.
     */
    public static final Func0<Integer> additionalColorSupplier = AdditionalColorSupplier.getInstance();
    public static final int warningColor = Color.parseColor("#e9bc01");

    private static void showSnackbar(String text, int bgColor, int textColor) {
        new SnackbarBuilder()
                .setText(text)
                .setBackgroundColor(bgColor)
                .setTextColor(textColor)
                .show();
    }

    private static void showMessage(String text, int bgColor) {
        // A text colour of 0 counts as unset and becomes white when the snackbar is styled.
        showSnackbar(text, bgColor, 0);
    }

    private static void showResource(int stringRes, int bgColor) {
        showMessage(ZalveroApplication.getInstance().getString(stringRes), bgColor);
    }

    public static void showInfo(int stringRes) {
        showResource(stringRes, ThemeManager.getColor(ThemeManager.ColorType.BASE_COLOR));
    }

    public static void showAdditionalColor(int stringRes) {
        showResource(stringRes, additionalColorSupplier.call());
    }

    public static void showErrorText(String text) {
        showMessage(text, errorColor);
    }

    public static void error(int stringRes) {
        showResource(stringRes, errorColor);
    }

    public static void showWarning(int stringRes) {
        showResource(stringRes, warningColor);
    }

    public static class SnackbarBuilder {
        private int iconRes;
        private String text;
        /**
         * Package-private so that SnackbarShowTask and ActionClickListener can read these fields;
         * 0 for either colour means use the default.
         */
        int backgroundColor;
        int textColor;
        ActionObject action;

        public SnackbarBuilder setText(String text) {
            this.text = text;
            return this;
        }

        public SnackbarBuilder setTextResource(int textRes) {
            setText(ZalveroApplication.getInstance().getResources().getString(textRes));
            return this;
        }

        public SnackbarBuilder setBackgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public SnackbarBuilder setAction(ActionObject action) {
            this.action = action;
            return this;
        }

        public SnackbarBuilder setTextColor(int color) {
            this.textColor = color;
            return this;
        }

        public SnackbarBuilder setIconRes(int iconRes) {
            this.iconRes = iconRes;
            return this;
        }

        public void show() {
            final ScreenActivity activity = ActivityStackManager.getCurrentScreen();
            // With no current screen there is nowhere to attach the snackbar, so the call is
            // silently dropped.
            if (activity == null) return;
            ViewGroup snackbarParent = (ViewGroup) activity.findViewById(R.id.activity_base_drawer);
            assert snackbarParent != null;
            Resources resources = snackbarParent.getContext().getResources();
            Snackbar snackbar;
            final Context context = ActivityStackManager.getCurrentScreen();
            // Without an icon the plain text is used; otherwise a single space is appended and an
            // ImageSpan covers exactly that character (0 to 1), so the icon is drawn before the
            // text.
            if (iconRes == 0) {
                //noinspection ResourceType
                snackbar = Snackbar.make(snackbarParent, text, Snackbar.LENGTH_LONG);
            } else {
                final SpannableStringBuilder builder = new SpannableStringBuilder();
                builder.append(" ");
                builder.setSpan(new ImageSpan(context, iconRes), builder.length() - 1, builder.length(), 0);
                builder.append(text);
                //noinspection ResourceType
                snackbar = Snackbar.make(snackbarParent, builder, Snackbar.LENGTH_LONG);
            }
            // Styling and show() go through runOnUiThread, which runs them at once when already on
            // the UI thread.
            activity.runOnUiThread(SnackbarShowTask.create(this, snackbar, resources, activity));
        }
    }
}
