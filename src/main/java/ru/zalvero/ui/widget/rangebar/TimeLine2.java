/*
 * Lays out and draws an hour scale made of a base bar, one tick per hour from the range's first
 * hour to its last, and labels at every labelInterval-th tick and at the last tick. Ticks between
 * the two thumb x positions use the active colour and a taller height. The class also maps between
 * x positions, tick indexes and hour values, which lets the range bar snap its thumbs. Geometry is
 * computed in init() from the range and the widths, and setRange recomputes it.
 */
package ru.zalvero.ui.widget.rangebar;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.Pair;
import android.util.SparseIntArray;
import android.util.TypedValue;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.SettingsManager;

public class TimeLine2 {
    private final Paint basePaint = new Paint();
    private final Paint activePaint = new Paint();

    /**
     * Colour for the base bar and for ticks and labels outside the selection.
     */
    private static final int unselectedColor = Color.parseColor("#c1c1c1");

    /**
     * Number of hours spanned, one less than the tick count.
     */
    private int maxIndex;
    private int padding;
    private int activeColor;
    private int labelInterval;
    private float tickSpacing, textSize, normalDividerHeight, paintedDividerHeight;
    private float centerY, barWidth, totalWidth, halfLabelWidth, barThickness, startX, endX;
    private String hourSuffix;
    /**
     * Maps each tick index to its hour, which may exceed 23 when the range wraps past midnight.
     */
    private SparseIntArray tickValues;

    /**
     * Read once when the class loads, so later settings changes do not alter these defaults.
     */
    public static final int MIN_HOUR = SettingsManager.getInstance().getTimeLineStart();
    public static final int MAX_HOUR = SettingsManager.getInstance().getTimeLineEnd();

    private Pair<Integer, Integer> range = new Pair<>(MIN_HOUR, MAX_HOUR);


    //--------------------------------------------------------------------------------------------------
    public TimeLine2(final Context context, final float totalWidth, final float centerY,
                     final float barThickness, final int activeColor,
                     final int padding, int labelInterval) {

        this.centerY = centerY;
        this.totalWidth = totalWidth;
        // barThickness is given in dp and stored in pixels.
        this.barThickness = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, barThickness,
                context.getResources().getDisplayMetrics());
        this.tickValues = new SparseIntArray();
        this.activeColor = activeColor;
        this.padding = padding;
        // A negative interval falls back to 3 here; zero is replaced when the scale is drawn.
        this.labelInterval = labelInterval < 0 ? 3 : labelInterval;

        this.hourSuffix = context.getResources().getString(R.string.short_hour);

        init(context);
    }

    //--------------------------------------------------------------------------------------------------
    private void init(Context context) {
        this.textSize = context.getResources().getDimensionPixelSize(R.dimen.timeline_text_size);
        this.basePaint.setTextSize(this.textSize);
        this.basePaint.setAntiAlias(true);
        this.basePaint.setColor(unselectedColor);

        this.activePaint.setTextSize(this.textSize);
        this.activePaint.setAntiAlias(true);
        this.activePaint.setColor(this.activeColor);

        // barWidth is totalWidth less one widest label plus 4 px, i.e. the label inset taken off
        // both sides.
        this.barWidth = this.totalWidth - (this.basePaint.measureText("24 " + this.hourSuffix) + 4);
        this.normalDividerHeight = context.getResources().getDimensionPixelSize(R.dimen.time_line_normal_divider_height);
        this.paintedDividerHeight = context.getResources().getDimensionPixelSize(R.dimen.time_line_painted_divider_height);

        // Must run after barWidth is set, because init() derives endX from it.
        init();
    }

    private void init() {

        // Clearing drops indexes left over from a longer previous range.
        this.tickValues.clear();

        // Insets the first tick by half the widest label, so the label centred on it stays inside
        // the view.
        this.halfLabelWidth =
                (this.basePaint.measureText("24 " + this.hourSuffix) + 4) / 2f;

        this.maxIndex = this.range.second - this.range.first;

        for (int i = 0; i <= this.maxIndex; i++) {
            // For example, the range 20..26 maps indexes 0..6 to hours 20..26.
            tickValues.put(i, this.range.first + i);
        }

        this.startX = this.halfLabelWidth + this.padding;
        this.endX = this.halfLabelWidth + this.barWidth - this.padding;

        // With totalWidth 600 and a label width of 56 (barWidth 540, half 28) plus padding 10,
        // startX is 38 and endX is 558. For the range 8..21 (maxIndex 13), the ticks are 40 px
        // apart.
        this.tickSpacing = (this.endX - this.startX) / this.maxIndex;
    }

    //--------------------------------------------------------------------------------------------------
    public void setRange(Integer start, Integer end) {
        // A null bound falls back to the settings-based default for that end.
        start = start != null ? start : MIN_HOUR;
        end = end != null ? end : MAX_HOUR;

        this.range = new Pair<>(start, end);

        init();
    }

    //--------------------------------------------------------------------------------------------------
    public void draw(Canvas canvas, float startThumb, float endThumb) {
        drawTimeline(canvas, startThumb, endThumb);
    }

    //--------------------------------------------------------------------------------------------------
    /**
     * Draw the Timeline into the provided canvas.
     *
     * @param canvas The canvas to draw to.
     */
    private void drawTimeline(Canvas canvas, float startThumb, float endThumb) {

        // Zero is replaced to avoid a modulo by zero in the label test below.
        if (this.labelInterval == 0) {
            this.labelInterval = 3;
        }
        int labelInterval = this.labelInterval;

        // Draw base line
        float left = this.startX - 2;
        float top = this.centerY - (this.barThickness / 2);
        float right = this.endX;
        float bottom = this.centerY + (this.barThickness / 2);

        canvas.drawRect(left, top, right, bottom, this.basePaint);

        // Draw hour dashes
        for (int i = 0; i <= this.maxIndex; i++) {

            // Each tick is 2 px wide and ends exactly at its computed position.
            float currX = this.startX + i * this.tickSpacing - 2;

            boolean isStart = currX + 2 < startThumb;
            boolean isEnd = currX - 2 > endThumb;

            // True when the tick lies outside the thumbs: its position is left of startThumb, or
            // more than 4 px right of endThumb.
            boolean isBetween = isStart || isEnd;

            Paint linePaint = isBetween
                    ? this.basePaint
                    : this.activePaint;

            float topLineY = isBetween
                    ? this.normalDividerHeight
                    : this.paintedDividerHeight;

            canvas.drawRect(currX, this.centerY, currX + 2, this.centerY + topLineY, linePaint);

            // Labels are counted from the first tick; with interval 3 and maxIndex 13, ticks 0, 3,
            // 6, 9, 12 and 13 are labelled.
            if (i % labelInterval == 0 || i == this.maxIndex) {
                // The modulo wraps hours past midnight, so hour 25 is shown as 1.
                String label = (this.range.first + i) % 24 + this.hourSuffix;

                float textWidth = this.basePaint.measureText(label);
                // The label is centred on the tick using base-paint width and placed two normal
                // tick heights below the bar centre. It takes the tick's paint, so selected labels
                // are coloured too.
                canvas.drawText(label, this.startX + i * this.tickSpacing - textWidth / 2, this.centerY + this.normalDividerHeight * 2, linePaint);
            }
        }
    }


    public int thumbIndex(RangeThumb slider) {
        // Rounds to the nearest tick. With startX 38 and spacing 40, x = 100 gives (62 + 20) / 40
        // = 2.05, so index 2.
        return (int) ((slider.getX() - startX + tickSpacing / 2) / tickSpacing);
    }

    public int indexOfPosition(int pos) {
        int i = 0;

        // Counts ticks whose position minus 4 px is at or before pos. With startX 38 and spacing
        // 40, pos 116 passes thresholds 34, 74 and 114, giving index 2. This floors where
        // thumbIndex rounds, has no upper bound, and never returns below 0.
        while ((int) startX + tickSpacing * i - 4 <= pos) {
            i++;
        }

        return i != 0 ? i - 1 : i;
    }

    public int indexOfThumb(RangeThumb slider) {
        return indexOfPosition((int) slider.getX());
    }

    public float getStartX() {
        return startX;
    }

    public float getEndX() {
        return endX;
    }

    public float snapX(RangeThumb slider) {
        // The result is truncated to whole pixels; none of the snap methods clamp to startX..endX.
        return positionOf(thumbIndex(slider));
    }

    public float snapNextX(RangeThumb slider) {
        return positionOf(thumbIndex(slider) + 1);
    }

    public float snapPrevX(RangeThumb slider) {
        return positionOf(thumbIndex(slider) - 1);
    }

    private int positionOf(final int tickIndex) {
        return (int) (this.startX + tickIndex * this.tickSpacing);
    }

    public int valueAt(int index) {
        // SparseIntArray.get returns 0 for an index outside the range.
        return tickValues.get(index);
    }

    public int valueAtX(int pos) {
        return valueAt(indexOfPosition(pos));
    }

    public int getTickCount() {
        // Equal to maxIndex + 1 after init().
        return tickValues == null
                ? 0
                : tickValues.size();
    }

    public float getBarLength() {
        return this.endX - this.startX;
    }

    public void setLabelInterval(int interval) {
        // Takes effect on the next draw. A negative value is kept, and i % interval == 0 still
        // picks multiples of its magnitude.
        labelInterval = interval;
    }
}
