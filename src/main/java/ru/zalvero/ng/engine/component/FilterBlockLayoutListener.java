/*
 * Global-layout listener that calls FilterBlockComponent.onRefreshLayout with the LinearLayout and
 * FilterViewHolder captured at creation.
 */
package ru.zalvero.ng.engine.component;

import android.view.ViewTreeObserver;
import android.widget.LinearLayout;

final class FilterBlockLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    private final LinearLayout layout;
    private final FilterBlockComponent.FilterViewHolder callback;

    private FilterBlockLayoutListener(LinearLayout layout, FilterBlockComponent.FilterViewHolder callback) {
        this.layout = layout;
        this.callback = callback;
    }

    public static ViewTreeObserver.OnGlobalLayoutListener create(LinearLayout layout, FilterBlockComponent.FilterViewHolder callback) {
        return new FilterBlockLayoutListener(layout, callback);
    }

    @Override
    public void onGlobalLayout() {
        // The view tree calls this on every layout pass while the listener stays registered, so
        // the handler can run many times.
        FilterBlockComponent.onRefreshLayout(this.layout, this.callback);
    }
}
