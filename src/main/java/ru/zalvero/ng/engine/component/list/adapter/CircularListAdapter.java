/*
 * Presents the content items as an endless ring. The count becomes Integer.MAX_VALUE whenever
 * there is at least one item, and each adapter position is reduced modulo the real item count.
 * nearestWrappedPosition finds the position closest to a given one that lands on a chosen real
 * item.
 */
package ru.zalvero.ng.engine.component.list.adapter;

import android.content.Context;

import ru.zalvero.ng.engine.component.BaseComponent;

public class CircularListAdapter extends ComponentListAdapter {
    public CircularListAdapter(Context context, int i) {
        super(context, i);
    }

    @Override
    public int getContentItemCount() {
        // Reports an effectively endless count when there is content; every position is folded back
        // onto the real items through wrapIndex.
        if (super.getContentItemCount() == 0) {
            return 0;
        }
        return Integer.MAX_VALUE;
    }

    @Override
    public BaseComponent getItem(int i) {
        return super.getItem(wrapIndex(i));
    }

    @Override
    protected int getContentItemViewType(int i) {
        return super.getContentItemViewType(wrapIndex(i));
    }

    /**
     * Folds any adapter position onto a real item, for example 12 with 5 items gives 2.
     */
    public int wrapIndex(int i) {
        return i % super.getContentItemCount();
    }

    /**
     * Returns the position nearest to i2 whose wrapped index is i, and a tie goes backward; with 5
     * items, i 3 and i2 11 give 13, and i 1 and i2 13 give 11.
     */
    public int nearestWrappedPosition(int i, int i2) {
        int size = super.getContentItemCount();
        int wrapIndex = wrapIndex(i2);
        int backward;
        int forward;
        if (wrapIndex < i) {
            backward = wrapIndex + (size - i);
            forward = i - wrapIndex;
        } else {
            backward = wrapIndex - i;
            forward = size - wrapIndex + i;
        }
        return backward <= forward ? i2 - backward : forward + i2;
    }
}
