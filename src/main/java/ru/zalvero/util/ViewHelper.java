/*
 * Provides view utilities: hiding the soft keyboard, one-shot global layout listeners, a full-size
 * progress overlay, height animations, text height measurement, and access to a ClipDrawable's
 * inner drawable. The progress overlay is added to a ViewGroup once and found again by its tag.
 * After that, later calls only switch it between VISIBLE and GONE. showLoading and hideLoading
 * apply the overlay to the current screen's view from ActivityStackManager.
 */
package ru.zalvero.util;

import android.animation.ValueAnimator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ClipDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import java.lang.reflect.Field;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.ActivityStackManager;
import ru.zalvero.ng.engine.manager.ThemeManager;

public class ViewHelper {

    /**
     * Computed once, when the class is first loaded, from whatever screen is current then. A
     * current screen must exist at that moment.
     */
    public static final int whiteColor = ActivityStackManager.getCurrentScreen().getResources().getColor(android.R.color.white);

    public static void hideKeyboard(Activity activity) {
        // Uses the focused view's window token, so nothing happens when no view has focus.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        View focusedView = activity.getCurrentFocus();
        if (focusedView != null) {
            inputMethodManager.hideSoftInputFromWindow(
                    focusedView.getWindowToken(), 0);
        }
    }

    public static void hideKeyboardFromView(Activity activity, View view) {

        // Uses the given view's window token, so this works even when focus has moved elsewhere or
        // is gone.
        InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
        inputMethodManager.hideSoftInputFromWindow(
                view.getWindowToken(), 0);

    }

    public static void removeGlobalLayoutListener(View target, ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener) {
        ViewTreeObserver observer = target.getViewTreeObserver();
        // The method was renamed in API 16 (Jelly Bean), so older devices use the old spelling.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            observer.removeOnGlobalLayoutListener(globalLayoutListener);
        } else {
            observer.removeGlobalOnLayoutListener(globalLayoutListener);
        }
    }
    /**
     * The wrapper forwards the first layout pass and then removes itself, passing this (the
     * wrapper, not the caller's listener). A null listener adds nothing.
     */
    public static void addGlobalLayoutListenerOnce(final View view, final ViewTreeObserver.OnGlobalLayoutListener listener) {
        if (listener != null) {
            view.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    listener.onGlobalLayout();
                    ViewHelper.removeGlobalLayoutListener(view, this);
                }
            });
        }
    }
    public static void showProgress(View view) {
        if (view instanceof ViewGroup) {
            addProgressView((ViewGroup) view, 0);
        }
    }

    public static void showProgressWithColor(View view, int color) {
        if (view instanceof ViewGroup) {
            addProgressView((ViewGroup) view, color);
        }
    }

    /**
     * A bgColor of 0 keeps the layout's own background. An existing overlay is reused, so repeated
     * calls do not stack spinners.
     */
    private static void addProgressView(ViewGroup viewGroup, int bgColor) {
        View progressView = findProgressView(viewGroup);
        if (progressView == null) {
            progressView = createProgressView(viewGroup.getContext());
            if (bgColor != 0) {
                progressView.setBackgroundColor(bgColor);
            }
            viewGroup.addView(progressView);
        } else {
            progressView.setVisibility(View.VISIBLE);
        }
    }

    public static void hideProgress(View view) {
        if (view instanceof ViewGroup) {
            View progressView = findProgressView((ViewGroup) view);
            if (progressView != null) {
                progressView.setVisibility(View.GONE);
            }
        }
    }

    private static View createProgressView(Context context) {
        // The view is inflated without a parent and then given -1/-1 (MATCH_PARENT) params, so it
        // covers the container. Its tag is what findProgressView looks for.
        RelativeLayout parent = (RelativeLayout) LayoutInflater.from(context).inflate(R.layout.circular_pg, null, false);
        parent.setLayoutParams(new android.view.ViewGroup.LayoutParams(-1, -1));
        CircularProgressView pg = (CircularProgressView) parent.findViewById(R.id.pg);
        parent.setTag("progress_bar_tag");
        pg.setColor(ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR));
        return parent;

    }

    /**
     * Scans only direct children. String.valueOf turns a null tag into "null", so untagged
     * children compare without throwing. Returns null when no child matches.
     */
    private static View findProgressView(ViewGroup viewGroup) {
        View progress = null;
        for (int i = 0, n = viewGroup.getChildCount(); i < n; i++) {
            progress = viewGroup.getChildAt(i);
            if (String.valueOf(progress.getTag()).equals("progress_bar_tag")) {
                return progress;
            }
            progress = null;
        }

        return progress;
    }

    public static void showLoading() {
        showProgressWithColor(getMainView(), 0);
    }

    public static void hideLoading() {
        hideProgress(getMainView());
    }

    private static View getMainView() {
        return ActivityStackManager.getScreenState().getView();
    }

    /**
     * The button's own show() fades and scales it in.
     */
    public static void showAnimated(android.support.design.widget.FloatingActionButton button) {
        button.show();
    }

    public static void toggleVisibility(View view) {
        // isShown also checks ancestors. A VISIBLE view under a hidden parent counts as not shown,
        // so it is set to VISIBLE rather than GONE.
        view.setVisibility(view.isShown() ? View.GONE : View.VISIBLE);
    }

    public static void animateHeight(View view, int heightStart, int heightEnd) {
        // Uses a default duration of 395 ms.
        animateHeightWithDuration(view, heightStart, heightEnd, 395L);
    }

    public static void animateHeightWithDuration(View view, int heightStart, int heightEnd, long duration) {
        ValueAnimator heightAnimator = createHeightAnimator(view, heightStart, heightEnd, duration);
        heightAnimator.start();
    }

    /**
     * Returns the animator unstarted, so callers can add listeners before starting it. Heights are
     * in pixels, and every frame sets the view's layout height.
     */
    public static ValueAnimator createHeightAnimator(View view, int heightStart, int heightEnd, long duration) {
        ValueAnimator heightAnimator = ValueAnimator.ofInt(heightStart, heightEnd);
        heightAnimator.addUpdateListener(HeightAnimatorListener.forView(view));
        heightAnimator.setDuration(duration);
        return heightAnimator;
    }

    public static int getScreenWidth(Context context) {
        // Returns the default display's width in pixels.
        return ((WindowManager) context.getSystemService(Activity.WINDOW_SERVICE)).getDefaultDisplay().getWidth();
    }

    /**
     * Measures a detached copy that has the same padding, typeface, text and size, so the real
     * view's layout is not disturbed.
     */
    public static int measureTextHeight(TextView textView, int width) {
        // create a new textview to calculate height
        Context context = textView.getContext();
        TextView textViewSample = new TextView(context);
        textViewSample.setPadding(textView.getPaddingLeft(), textView.getPaddingTop(), textView.getPaddingRight(), textView.getPaddingBottom());
        textViewSample.setTypeface(textView.getTypeface());
        textViewSample.setText(textView.getText(), TextView.BufferType.SPANNABLE);
        // getTextSize returns pixels, while setTextSize(float) reads its argument as sp, so the
        // value is converted back through pxToDp.
        textViewSample.setTextSize(CommonUtils.pxToDp(context.getResources(), textView.getTextSize()));

        // On API 17 and below the width mode is 0 (UNSPECIFIED), which ignores the width. Newer
        // versions bound the text to the width with AT_MOST.
        int widthMeasure = View.MeasureSpec.makeMeasureSpec(width, Build.VERSION.SDK_INT <= 17 ? 0 : View.MeasureSpec.AT_MOST);
        // The UNSPECIFIED height lets the copy take its full wrapped height.
        int heightMeasure = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        textViewSample.measure(widthMeasure, heightMeasure);

        return textViewSample.getMeasuredHeight();
    }

    @SuppressLint("NewApi")
    public static Drawable unwrapClipDrawable(ClipDrawable clipDrawable) {
        // API 23 added a public getDrawable. Older versions read private fields by reflection:
        // "mState" on API 22 and "mClipState" below it, then "mDrawable" on that state object. Any
        // reflection failure prints the stack trace and returns null.
        if (Build.VERSION.SDK_INT >= 23) {
            return clipDrawable.getDrawable();
        }
        Field f;
        int sdk = Build.VERSION.SDK_INT;
        try {
            f = ClipDrawable.class.getDeclaredField(sdk >= 22 ? "mState" : "mClipState");
            f.setAccessible(true);
            Object clipState = f.get(clipDrawable);
            f = clipState.getClass().getDeclaredField("mDrawable");
            f.setAccessible(true);
            return (Drawable) f.get(clipState);
        } catch (NoSuchFieldException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
        return null;
    }

}
