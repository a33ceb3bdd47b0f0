/*
 * A RecyclerView that shifts move events by how much its own height has changed since the current
 * drag began, before normal scrolling handles them.
 */
package ru.zalvero.ui.widget;

import android.content.Context;
import android.support.v4.view.MotionEventCompat;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;

public class OnScrollingResizableRecyclerView extends RecyclerView {
    private int lastHeight;
    private boolean firstMove = true;


    public OnScrollingResizableRecyclerView(Context context) {
        super(context);
    }

    public OnScrollingResizableRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public OnScrollingResizableRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        final int action = MotionEventCompat.getActionMasked(ev);
        switch (action) {
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // An UP or CANCEL starts a new reference for the next gesture.
                firstMove = true;
                break;
            case MotionEvent.ACTION_MOVE:
                if (firstMove) {
                    firstMove = false;
                    // The height at the first move of a gesture is the reference for every later
                    // move in it.
                    lastHeight = getHeight();
                }
                // Compensate for height changes of the view during the gesture
                ev.offsetLocation(0, lastHeight - getHeight());
                break;
        }
        return super.onTouchEvent(ev);
    }
}
