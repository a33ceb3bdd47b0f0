/*
 * After the expanded pager is laid out, records the indicator and helper heights from their layout
 * params, takes the indicator height off scrollLimit and marks the holder ready for scrolling.
 */
package ru.zalvero.ng.engine.component;

import android.view.ViewTreeObserver;

final class HolderLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {

    private final DatePagerComponent.DatePagerHolder holder;

    private HolderLayoutListener(DatePagerComponent.DatePagerHolder holder) {
        this.holder = holder;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(DatePagerComponent.DatePagerHolder holder) {
        return new HolderLayoutListener(holder);
    }

    @Override
    public void onGlobalLayout() {
        holder.indicatorHeight = holder.indicatorLayoutParams.height;
        holder.helperHeight = holder.helperLayout.getLayoutParams().height;
        // Each run subtracts again, so this is correct only for a single call; the holder
        // registers it through addGlobalLayoutListenerOnce.
        holder.scrollLimit -= holder.indicatorHeight;
        holder.scrollReady = true;
    }
}
