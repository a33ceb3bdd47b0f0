/*
 * Implements an animator update listener that writes each animated int into the view's layout
 * height and reassigns the params so the view is laid out again.
 */
package ru.zalvero.util;

import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

final class HeightAnimatorListener implements ValueAnimator.AnimatorUpdateListener {

    private final View view;

    private HeightAnimatorListener(View view) {
        this.view = view;
    }

    public static ValueAnimator.AnimatorUpdateListener forView(View view) {
        return new HeightAnimatorListener(view);
    }

    @Override public void onAnimationUpdate(ValueAnimator valueAnimator) {
        // The cast needs the animator to produce Integer values, as ValueAnimator.ofInt does in
        // ViewHelper.createHeightAnimator. A float animator would throw ClassCastException here.
        int val = (int) valueAnimator.getAnimatedValue();
        ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
        layoutParams.height = val;
        view.setLayoutParams(layoutParams);
    }

}
