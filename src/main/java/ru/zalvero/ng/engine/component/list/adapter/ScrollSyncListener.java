package ru.zalvero.ng.engine.component.list.adapter;

import android.support.v7.widget.RecyclerView;

import com.github.ksoichiro.android.observablescrollview.ObservableScrollView;
import com.github.ksoichiro.android.observablescrollview.ObservableScrollViewCallbacks;
import com.github.ksoichiro.android.observablescrollview.ScrollState;

import ru.zalvero.api.ModelCallback;
import ru.zalvero.ng.engine.component.list.event.ListComponent;
import ru.zalvero.ng.navigation.EventFactory;

/**
 * Sends scroll positions of a RecyclerView or an ObservableScrollView to the callback as scroll
 * events tagged with listIndex. Each instance watches only the view given to its constructor; the
 * other view field stays null.
 */
public class ScrollSyncListener extends RecyclerView.OnScrollListener implements ObservableScrollViewCallbacks {
    private final ModelCallback callback;
    private final int listIndex;
    private RecyclerView mRecyclerView;
    private ObservableScrollView scrollView;

    /**
     * Constructor to use when creating a ScrollSyncListener for a RecyclerView
     *
     * @param callback  ModelCallback to event back to
     * @param i  index to refer to in the event
     * @param recyclerView  RecyclerView to watch
     */
    public ScrollSyncListener(ModelCallback callback, int i, RecyclerView recyclerView) {
        this.callback = callback;
        this.listIndex = i;
        this.mRecyclerView = recyclerView;
    }

    /**
     * Constructor to use when creating a ScrollSyncListener for a vertical scrollview
     *
     * @param callback  ModelCallback to event back to
     * @param i  index to refer to in the event
     * @param observableScrollView  ObservableScrollView to watch
     */
    public ScrollSyncListener(ModelCallback callback, int i, ObservableScrollView observableScrollView) {
        this.callback = callback;
        this.listIndex = i;
        this.scrollView = observableScrollView;
    }

    @Override
    public void onScrolled(RecyclerView recyclerView, int i, int i2) {
        super.onScrolled(recyclerView, i, i2);
        // Offsets are read from the stored RecyclerView, not the argument, so this path needs the
        // RecyclerView constructor.
        ListComponent.ScrollState2.Point2 point = new ListComponent.ScrollState2.Point2(this.mRecyclerView.computeHorizontalScrollOffset(),
                this.mRecyclerView.computeVerticalScrollOffset());
        this.callback.onResult(EventFactory.scrollEvent(this.listIndex, point, i, i2));
    }

    @Override
    public void onScrollChanged(int i, boolean z, boolean z2) {
        // The scroll view reports only the vertical offset, so x is read from the view; no deltas
        // are known, so 0 is sent.
        ListComponent.ScrollState2.Point2 point = new ListComponent.ScrollState2.Point2(this.scrollView.getScrollX(), i);
        this.callback.onResult(EventFactory.scrollEvent(this.listIndex, point, 0, 0));
    }

    /**
     * Touch callbacks are required by the interface but carry nothing to report.
     */
    @Override
    public void onDownMotionEvent() {
    }

    @Override
    public void onUpOrCancelMotionEvent(ScrollState scrollState) {
    }
}
