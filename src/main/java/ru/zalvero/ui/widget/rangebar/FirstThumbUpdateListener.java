package ru.zalvero.ui.widget.rangebar;

import android.animation.ValueAnimator;

/**
 * An animator callback bound to one bar and one thumb; every animation frame goes to
 * ZalveroRangeBar.onThumbPressUpdate together with both.
 */
final class FirstThumbUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {
    private final ZalveroRangeBar bar;
    private final RangeThumb thumb;

    private FirstThumbUpdateListener(ZalveroRangeBar bar, RangeThumb thumb) {
        this.bar = bar;
        this.thumb = thumb;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ZalveroRangeBar bar, RangeThumb thumb) {
        return new FirstThumbUpdateListener(bar, thumb);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ZalveroRangeBar.onThumbPressUpdate(this.bar, this.thumb, animation);
    }
}
