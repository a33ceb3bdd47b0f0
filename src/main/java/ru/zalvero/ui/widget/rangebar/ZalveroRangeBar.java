package ru.zalvero.ui.widget.rangebar;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

import ru.zalvero.ng.engine.manager.ThemeManager;

/**
 * The time-range bar of the time filter: an hour timeline (TimeLine2) with a left and a right
 * thumb that snap to whole hours. Pin indices count ticks from the range start, pin values are the
 * hours as text. While a thumb is pressed its value shows in a bubble above it; the bubble grows
 * on press and shrinks away on release.
 */
public class ZalveroRangeBar extends View {

    public interface OnRangeBarChangeListener {
        void onRangeChangeListener(ZalveroRangeBar rangeBar, int leftPinIndex, int rightPinIndex,
                                   String leftPinValue, String rightPinValue);
    }

    /**
     * Turns a tick's hour into the pin value handed to the listener and shown on the pin.
     */
    public interface LabelFormatter {
        String format(String value);
    }

    private static final float BAR_THICKNESS_DP = 2;
    private static final float THUMB_RADIUS_DP = 8;
    private static final float LABEL_RADIUS_DP = 14;
    private static final float LABEL_OFFSET_DP = 15;
    private static final long LABEL_ANIMATION_DURATION = 150;

    private final float density;
    private final int activeColor;
    private final RangeThumb leftThumb;
    private final RangeThumb rightThumb;
    private TimeLine2 timeLine;
    private LineSegmentRenderer connectingLine;
    private RangeThumb pressedThumb;

    private int rangeStart = TimeLine2.MIN_HOUR;
    private int rangeEnd = TimeLine2.MAX_HOUR;
    private int leftIndex = 0;
    private int rightIndex = TimeLine2.MAX_HOUR - TimeLine2.MIN_HOUR;
    private int numbersInterval = 3;
    private float expandedLabelRadius;
    private float labelPadding;

    private LabelFormatter labelFormatter = LabelFormatterDefault.getInstance();
    private OnRangeBarChangeListener listener;

    public ZalveroRangeBar(Context context) {
        this(context, null);
    }

    public ZalveroRangeBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        density = getResources().getDisplayMetrics().density;
        activeColor = ThemeManager.getColor(ThemeManager.ColorType.GRADIENT_START_COLOR);
        expandedLabelRadius = LABEL_RADIUS_DP * density;
        labelPadding = LABEL_OFFSET_DP * density;
        leftThumb = new RangeThumb(context);
        rightThumb = new RangeThumb(context);
    }

    public void setOnRangeBarChangeListener(OnRangeBarChangeListener listener) {
        this.listener = listener;
    }

    public void setFormatter(com.appyvet.rangebar.IRangeBarFormatter formatter) {
        leftThumb.setFormatter(formatter);
        rightThumb.setFormatter(formatter);
        invalidate();
    }

    /**
     * Every interval-th hour gets a label under its tick; the last hour always does.
     */
    public void setNumbersInterval(int interval) {
        numbersInterval = interval;
        if (timeLine != null) {
            timeLine.setLabelInterval(interval);
            invalidate();
        }
    }

    /**
     * The bar shows the hours start..end; pins outside the new range are pulled back into it.
     */
    public void setBarRange(int start, int end) {
        rangeStart = start;
        rangeEnd = end;
        int maxIndex = end - start;
        leftIndex = Math.max(0, Math.min(leftIndex, maxIndex));
        rightIndex = Math.max(leftIndex, Math.min(rightIndex, maxIndex));
        if (timeLine != null) {
            timeLine.setRange(start, end);
            placeThumbs();
        }
        invalidate();
    }

    /**
     * Indices outside 0..tick count - 1, or a left index past the right one, are ignored.
     */
    public void setRangePinsByIndices(int leftPinIndex, int rightPinIndex) {
        if (leftPinIndex < 0 || rightPinIndex > rangeEnd - rangeStart || leftPinIndex > rightPinIndex) {
            return;
        }
        leftIndex = leftPinIndex;
        rightIndex = rightPinIndex;
        if (timeLine != null) {
            placeThumbs();
        }
        invalidate();
        notifyListener();
    }

    private String getPinValue(int index) {
        return labelFormatter.format(String.valueOf(rangeStart + index));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        Context context = getContext();
        float centerY = h * 0.6f;
        // TimeLine2 insets its ends by half a label and widens the given width by 4 px; a first
        // pass measures that inset, so the second fits the bar exactly between the two insets.
        TimeLine2 probe = new TimeLine2(context, w, centerY, BAR_THICKNESS_DP, activeColor, 0, numbersInterval);
        float inset = probe.getStartX();
        timeLine = new TimeLine2(context, w - 2 * inset - 4, centerY, BAR_THICKNESS_DP, activeColor, 0,
                numbersInterval);
        timeLine.setRange(rangeStart, rangeEnd);
        connectingLine = new LineSegmentRenderer(context, centerY, BAR_THICKNESS_DP, activeColor);
        configureThumb(leftThumb, centerY);
        configureThumb(rightThumb, centerY);
        placeThumbs();
    }

    private void configureThumb(RangeThumb thumb, float centerY) {
        Context context = getContext();
        thumb.configure(context, centerY, LABEL_RADIUS_DP, activeColor, Color.WHITE,
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 8, getResources().getDisplayMetrics()),
                TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 24, getResources().getDisplayMetrics()),
                true, createLabelBackground(), createThumbDrawable());
        // The bubble is hidden until the thumb is pressed.
        thumb.setLabelMetrics(0, 0);
    }

    private BitmapDrawable createThumbDrawable() {
        int size = Math.max(1, Math.round(2 * THUMB_RADIUS_DP * density));
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(activeColor);
        new Canvas(bitmap).drawCircle(size / 2f, size / 2f, size / 2f, paint);
        return new BitmapDrawable(getResources(), bitmap);
    }

    /**
     * Black, so that the thumb's lighting filter paints it exactly in the thumb colour.
     */
    private GradientDrawable createLabelBackground() {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(Color.BLACK);
        return drawable;
    }

    private void placeThumbs() {
        float start = timeLine.getStartX();
        float spacing = timeLine.getBarLength() / Math.max(1, rangeEnd - rangeStart);
        leftThumb.setX(start + leftIndex * spacing);
        rightThumb.setX(start + rightIndex * spacing);
        leftThumb.setValue(getPinValue(leftIndex));
        rightThumb.setValue(getPinValue(rightIndex));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (timeLine != null) {
            timeLine.draw(canvas, leftThumb.getX(), rightThumb.getX());
            connectingLine.drawLine(canvas, leftThumb, rightThumb);
            leftThumb.draw(canvas);
            rightThumb.draw(canvas);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || timeLine == null) {
            return false;
        }
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                pressedThumb = findThumb(x, event.getY());
                if (pressedThumb != null) {
                    pressThumb(pressedThumb);
                    if (getParent() != null) {
                        getParent().requestDisallowInterceptTouchEvent(true);
                    }
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (pressedThumb != null) {
                    moveThumb(pressedThumb, x);
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pressedThumb != null) {
                    releaseThumb(pressedThumb);
                    pressedThumb = null;
                } else {
                    // A tap beside the thumbs moves the nearer one there.
                    RangeThumb nearest = Math.abs(x - leftThumb.getX()) <= Math.abs(x - rightThumb.getX())
                            && !(leftThumb.getX() == rightThumb.getX() && x > rightThumb.getX())
                            ? leftThumb : rightThumb;
                    moveThumb(nearest, x);
                    releaseThumb(nearest);
                }
                return true;
            case MotionEvent.ACTION_CANCEL:
                if (pressedThumb != null) {
                    releaseThumb(pressedThumb);
                    pressedThumb = null;
                }
                return true;
            default:
                return false;
        }
    }

    /**
     * When both thumbs sit on one tick, the one that can still move towards the touch is taken.
     */
    private RangeThumb findThumb(float x, float y) {
        boolean onLeft = leftThumb.containsPoint(x, y);
        boolean onRight = rightThumb.containsPoint(x, y);
        if (onLeft && onRight) {
            return x < leftThumb.getX() ? leftThumb : rightThumb;
        }
        return onLeft ? leftThumb : onRight ? rightThumb : null;
    }

    /**
     * The thumb follows the finger between the bar's ends and never passes the other thumb; the
     * pins are reported whenever the nearest tick changes.
     */
    private void moveThumb(RangeThumb thumb, float x) {
        float min = thumb == leftThumb ? timeLine.getStartX() : leftThumb.getX();
        float max = thumb == rightThumb ? timeLine.getEndX() : rightThumb.getX();
        thumb.setX(Math.max(min, Math.min(max, x)));
        int index = Math.max(0, Math.min(rangeEnd - rangeStart, timeLine.thumbIndex(thumb)));
        thumb.setValue(getPinValue(index));
        boolean changed;
        if (thumb == leftThumb) {
            changed = index != leftIndex;
            leftIndex = index;
        } else {
            changed = index != rightIndex;
            rightIndex = index;
        }
        invalidate();
        if (changed) {
            notifyListener();
        }
    }

    private void pressThumb(RangeThumb thumb) {
        thumb.press();
        ValueAnimator animator = ValueAnimator.ofFloat(0, expandedLabelRadius);
        animator.setDuration(LABEL_ANIMATION_DURATION);
        animator.addUpdateListener(FirstThumbUpdateListener.create(this, thumb));
        animator.start();
    }

    /**
     * The thumb snaps to its pin's tick.
     */
    private void releaseThumb(RangeThumb thumb) {
        placeThumbs();
        thumb.release();
        ValueAnimator animator = ValueAnimator.ofFloat(expandedLabelRadius, 0);
        animator.setDuration(LABEL_ANIMATION_DURATION);
        animator.addUpdateListener(SecondThumbUpdateListener.create(this, thumb));
        animator.start();
        invalidate();
    }

    private void notifyListener() {
        if (listener != null) {
            listener.onRangeChangeListener(this, leftIndex, rightIndex, getPinValue(leftIndex),
                    getPinValue(rightIndex));
        }
    }

    /**
     * Pin values longer than four characters are cut to four, so they fit the bubble.
     */
    static String formatLabel(String value) {
        return value.length() > 4 ? value.substring(0, 4) : value;
    }

    static void onThumbPressUpdate(ZalveroRangeBar bar, RangeThumb thumb, ValueAnimator animation) {
        thumb.setLabelMetrics((Float) animation.getAnimatedValue(),
                bar.labelPadding * animation.getAnimatedFraction());
        bar.invalidate();
    }

    static void onThumbReleaseUpdate(ZalveroRangeBar bar, RangeThumb thumb, ValueAnimator animation) {
        thumb.setLabelMetrics((Float) animation.getAnimatedValue(),
                bar.labelPadding - bar.labelPadding * animation.getAnimatedFraction());
        bar.invalidate();
    }
}
