package ru.zalvero.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * A list row that slides its content (the cover) to the left to show the action buttons behind it.
 * The first child is the substrate with the buttons, laid out at the right edge; the last child
 * added after it is the cover. A swipe that passes half the substrate's width opens the row, a
 * shorter one springs back.
 */
public class SwipeLayout extends FrameLayout {

    public interface SwipeListener {
        void onStartOpen(SwipeLayout swipeLayout);

        void onOpen(SwipeLayout swipeLayout);

        void onStartClose(SwipeLayout swipeLayout);

        void onClose(SwipeLayout swipeLayout);

        /**
         * Called on every drag step with the cover's new horizontal and vertical offsets.
         */
        void onUpdate(SwipeLayout swipeLayout, int leftOffset, int topOffset);

        void onHandRelease(SwipeLayout swipeLayout, float xVelocity, float yVelocity);
    }

    private static final long SETTLE_DURATION = 200;

    private final int touchSlop;
    private boolean swipeEnabled = true;
    private boolean dragging;
    private float downX;
    private float downY;
    private float startOffset;
    private VelocityTracker velocityTracker;
    private SwipeListener swipeListener;
    private OnClickListener coverClickListener;

    public SwipeLayout(Context context) {
        this(context, null);
    }

    public SwipeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setSwipeEnabled(boolean swipeEnabled) {
        this.swipeEnabled = swipeEnabled;
    }

    public void setSwipeListener(SwipeListener swipeListener) {
        this.swipeListener = swipeListener;
    }

    /**
     * The listener goes on the cover, now and on any cover added later.
     */
    public void setOnCoverClickListener(OnClickListener listener) {
        coverClickListener = listener;
        View cover = getCoverView();
        if (cover != null) {
            cover.setOnClickListener(listener);
        }
    }

    @Override
    public void onViewAdded(View child) {
        super.onViewAdded(child);
        if (coverClickListener != null && child == getCoverView()) {
            child.setOnClickListener(coverClickListener);
        }
    }

    private View getSubstrateView() {
        return getChildCount() > 0 ? getChildAt(0) : null;
    }

    /**
     * The last child, or null while the substrate is the only one.
     */
    private View getCoverView() {
        return getChildCount() > 1 ? getChildAt(getChildCount() - 1) : null;
    }

    public void close() {
        settle(0, true);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        View substrate = getSubstrateView();
        if (substrate != null) {
            int width = substrate.getMeasuredWidth();
            int rightEdge = right - left - getPaddingRight();
            substrate.layout(rightEdge - width, substrate.getTop(), rightEdge, substrate.getBottom());
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getCoverView() == null) {
            return false;
        }
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(event);
                return false;
            case MotionEvent.ACTION_MOVE:
                return startDragIfSwiped(event);
            default:
                dragging = false;
                return false;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || getCoverView() == null) {
            return super.onTouchEvent(event);
        }
        trackVelocity(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                startTracking(event);
                super.onTouchEvent(event);
                return true;
            case MotionEvent.ACTION_MOVE:
                if (startDragIfSwiped(event)) {
                    dragTo(startOffset + event.getX() - downX);
                    return true;
                }
                return super.onTouchEvent(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                    return true;
                }
                return super.onTouchEvent(event);
            default:
                return super.onTouchEvent(event);
        }
    }

    private void startTracking(MotionEvent event) {
        downX = event.getX();
        downY = event.getY();
        startOffset = getCoverView().getTranslationX();
        dragging = false;
    }

    /**
     * A drag starts once the finger has moved further than the touch slop, and more sideways than
     * up or down, so vertical scrolling of the list is left alone.
     */
    private boolean startDragIfSwiped(MotionEvent event) {
        if (!dragging) {
            float dx = event.getX() - downX;
            float dy = event.getY() - downY;
            if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                dragging = true;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                if (swipeListener != null) {
                    if (startOffset == 0) {
                        swipeListener.onStartOpen(this);
                    } else {
                        swipeListener.onStartClose(this);
                    }
                }
            }
        }
        return dragging;
    }

    /**
     * The cover moves between 0 (closed) and minus the substrate's width (open).
     */
    private void dragTo(float offset) {
        View substrate = getSubstrateView();
        float clamped = Math.max(-substrate.getWidth(), Math.min(0, offset));
        getCoverView().setTranslationX(clamped);
        if (swipeListener != null) {
            swipeListener.onUpdate(this, (int) clamped, 0);
        }
    }

    private void release() {
        float xVelocity = 0;
        float yVelocity = 0;
        if (velocityTracker != null) {
            velocityTracker.computeCurrentVelocity(1000);
            xVelocity = velocityTracker.getXVelocity();
            yVelocity = velocityTracker.getYVelocity();
            velocityTracker.recycle();
            velocityTracker = null;
        }
        if (swipeListener != null) {
            swipeListener.onHandRelease(this, xVelocity, yVelocity);
        }
        int width = getSubstrateView().getWidth();
        settle(getCoverView().getTranslationX() < -width / 2f ? -width : 0, false);
    }

    private void settle(final float target, boolean notifyStart) {
        final View cover = getCoverView();
        // close() on a closed row reports nothing; a released drag always ends with onOpen or
        // onClose, even when the finger left the cover where it settles.
        if (cover == null || (notifyStart && cover.getTranslationX() == target)) {
            return;
        }
        if (notifyStart && swipeListener != null) {
            if (target == 0) {
                swipeListener.onStartClose(this);
            } else {
                swipeListener.onStartOpen(this);
            }
        }
        cover.animate().translationX(target).setDuration(SETTLE_DURATION).withEndAction(new Runnable() {
            @Override
            public void run() {
                if (swipeListener != null) {
                    if (target == 0) {
                        swipeListener.onClose(SwipeLayout.this);
                    } else {
                        swipeListener.onOpen(SwipeLayout.this);
                    }
                }
            }
        });
    }

    private void trackVelocity(MotionEvent event) {
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
    }
}
