package ru.zalvero.ui.widget.rangebar;

import android.animation.ValueAnimator;

/**
 * An animator callback bound to one bar and one thumb; every animation frame goes to
 * ZalveroRangeBar.onThumbReleaseUpdate together with both.
 */
final class SecondThumbUpdateListener
        implements ValueAnimator.AnimatorUpdateListener {
    private final ZalveroRangeBar bar;
    private final RangeThumb thumb;

    private SecondThumbUpdateListener(ZalveroRangeBar bar, RangeThumb thumb) {
        this.bar = bar;
        this.thumb = thumb;
    }

    public static ValueAnimator.AnimatorUpdateListener create(ZalveroRangeBar bar, RangeThumb thumb) {
        return new SecondThumbUpdateListener(bar, thumb);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ZalveroRangeBar.onThumbReleaseUpdate(this.bar, this.thumb, animation);
    }
}
