/*
 * Draws a horizontal hour scale, an event's start-to-end bar with time labels, and an optional
 * current-time marker. hourRange starts from the range in SettingsManager. setEventTime widens
 * that range to cover the event and pads the span to a multiple of three hours. init() then
 * recomputes the side padding and durationMillis, and onSizeChanged sets the track geometry.
 * During draw, every position comes from xForTime, which maps hour and minute to x. One shared
 * Paint serves all draw steps, and each step sets its colour first.
 */
package ru.zalvero.ui.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.format.DateFormat;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;

import com.widget.res.Styleable;

import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

import org.zalvero.optimization.R;

import ru.zalvero.ng.engine.manager.SettingsManager;

public class TimeLine extends View {

    static private final int currentTimeColor = Color.parseColor("#c51520");
    /**
     * Read once when the class loads; each setEventTime restarts from this range instead of the
     * widened one.
     */
    static private final Pair<Integer, Integer> defaultHourRange =
            SettingsManager.getInstance().getTimeLineRange();
    private final Paint paint = new Paint();
    private final Path path = new Path();
    private int scaleColor = Color.parseColor("#c1c1c1");
    private Pair<Integer, Integer> hourRange = SettingsManager.getInstance().getTimeLineRange();
    private float centerY;
    private float viewWidth;
    private float scalePadding;
    private float tickHeight;
    private float trackWidth;
    private float trackHeight;
    private String hourLabel;
    private float textSize;
    private Pair<Date, Date> eventTime;
    private boolean hideCurrentTimeIndicator;
    private long durationMillis;
    private int timeColor;

    public TimeLine(Context context) {
        super(context);
        init(context);
    }

    public TimeLine(Context context, AttributeSet attrs) {
        super(context, attrs);
        readAttributes(context, attrs);
    }

    /**
     * Only index 0 of the styleable is read, as the hide-indicator flag; recycle runs in finally,
     * so the TypedArray is released even if reading fails.
     */
    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, Styleable.TimeLine, 0, 0);
        try {
            hideCurrentTimeIndicator = a.getBoolean(0, false);
        } finally {
            a.recycle();
        }
        init(context);
    }

    private void init(Context context) {
        Resources r = context.getResources();
        hourLabel = r.getString(R.string.short_hour);
        eventTime = new Pair<>(new Date(), new Date());
        timeColor = r.getColor(R.color.base_color);
        textSize = r.getDimensionPixelSize(R.dimen.timeline_text_size);
        paint.setTextSize(textSize);
        paint.setAntiAlias(true);
        init();
    }

    private void init() {
        // Half the width of the widest label "24 h" plus 4 px, so labels centred on the first and
        // last ticks fit inside the view.
        scalePadding = (paint.measureText("24 " + hourLabel) + 4) / 2;
        // xForTime divides by this value, so it must be recomputed every time hourRange changes.
        durationMillis = TimeUnit.HOURS.toMillis(
                hourRange.second - hourRange.first);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // The track spans the width minus the padding on both sides; with w 600 and scalePadding
        // 30 it is 544 px.
        trackWidth = w - (scalePadding - 2) * 2;
        centerY = h / 2;
        trackHeight = h;
        viewWidth = w;
        // Ticks take 60% of the space between the centre line and the text height.
        tickHeight = (centerY - textSize) * .6f;
    }

    public void setTimeColor(int color) {
        timeColor = color;
        invalidate();
    }

    /**
     * Example, if the settings range were 9 to 18 and the event ran 10:30 to 19:15 on one day:
     * startHour 10 drops to 9, endHour 19 goes up to 20 for the 15 minutes, 20 is kept over 18,
     * and the span 11 is padded to 12, giving 9 to 21.
     */
    public void setEventTime(Pair<Date, Date> time) {
        hourRange = defaultHourRange;
        Calendar start = Calendar.getInstance(TimeZone.getDefault());
        Calendar end = Calendar.getInstance(TimeZone.getDefault());
        start.setTime(time.first);
        end.setTime(time.second);
        int startHour = start.get(Calendar.HOUR_OF_DAY);
        if (hourRange.first < startHour) {
            startHour = hourRange.first;
        }
        // Each extra day between start and end adds 24 hours, so an event ending at 02:00 on the
        // next day gives endHour 26.
        int endHour = end.get(Calendar.HOUR_OF_DAY) +
                (end.get(Calendar.DAY_OF_YEAR) - start.get(Calendar.DAY_OF_YEAR)) * 24;
        if (end.get(Calendar.MINUTE) != 0) {
            endHour++;
        }
        // When end is before start, end is moved forward one day and written back into the
        // caller's Date object.
        if (start.after(end)) {
            endHour += 24;
            end.add(Calendar.DAY_OF_YEAR, 1);
            time.second.setTime(end.getTimeInMillis());
        }
        if (endHour < hourRange.second) {
            endHour = hourRange.second;
        }
        // Pads the span so that drawScale's three-hour label step divides it evenly.
        while ((endHour - startHour) % 3 != 0) {
            endHour++;
        }
        hourRange = new Pair<>(startHour, endHour);
        eventTime = time;
        init();
        invalidate();
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        Calendar today = Calendar.getInstance(TimeZone.getDefault());
        Calendar start = Calendar.getInstance(TimeZone.getDefault());
        Calendar end = Calendar.getInstance(TimeZone.getDefault());
        end.setTime(eventTime.second);
        start.setTime(eventTime.first);
        // The start calendar is passed as drawScale's today parameter, so hour labels that would
        // overlap the start-time text are skipped.
        drawScale(canvas, start);
        // The bar and both labels appear only if the event overlaps the visible range; the scale
        // is always drawn.
        if (!isOutsideRange(start, end)) {
            drawEventRange(canvas, start, end);
            drawEventEnd(canvas, start, today, end);
        }
        int now_day = today.get(Calendar.DAY_OF_YEAR);
        // The marker needs today's day of year to lie between the start and end days; its hour is
        // not checked against the range.
        if (!hideCurrentTimeIndicator &&
                start.get(Calendar.DAY_OF_YEAR) <= now_day &&
                now_day <= end.get(Calendar.DAY_OF_YEAR)) {
            drawCurrentTimeMarker(canvas, today);
        }
    }

    /**
     * rs is the event's start day at the first range hour and re is the end day at the last range
     * hour; a last hour of 24 or more rolls over into the next day.
     */
    private boolean isOutsideRange(Calendar start, Calendar end) {
        Calendar rs = Calendar.getInstance(TimeZone.getDefault());
        rs.setTime(eventTime.first);
        rs.set(Calendar.HOUR_OF_DAY, hourRange.first);
        rs.set(Calendar.MINUTE, 0);


        Calendar re = Calendar.getInstance(TimeZone.getDefault());
        re.setTime(eventTime.second);
        re.set(Calendar.HOUR_OF_DAY, hourRange.second);
        re.set(Calendar.MINUTE, 0);
        boolean bs = start.before(rs) && end.before(rs);
        boolean bd = start.after(re) && end.after(re);
        boolean reversed = start.after(end) && start.after(re) && end.before(rs);
        return bd || bs || reversed;
    }

    private void drawScale(Canvas canvas, Calendar today) {
        paint.setColor(scaleColor);
        canvas.drawRect(
                scalePadding - 2, centerY - 3,
                trackWidth + scalePadding, centerY + 3, paint);
        int hour_count = hourRange.second - hourRange.first;
        float hour_width = trackWidth / hour_count;
        for (int i = 0; i <= hour_count; i++) {
            float x = scalePadding + i * hour_width - 2;
            canvas.drawRect(x, centerY, x + 2, centerY + tickHeight, paint);
        }
        int tickStep = 3;
        while (hour_count % tickStep != 0) tickStep++;
        float rX = xForTime(today);
        float startX = rX + paint.measureText(formatTime(eventTime.first));
        for (int i = 0; i <= hour_count; i += tickStep) {
            // Hours past midnight wrap, so hour 25 prints as 1.
            String hour = (hourRange.first + i) % 24 + hourLabel;
            float w = paint.measureText(hour);
            // A label is drawn only if it ends left of the start marker or begins right of the
            // start-time text.
            if (rX > w + (scalePadding + i * hour_width - w / 2) ||
                    scalePadding + i * hour_width - w / 2 > startX) {
                canvas.drawText(hour, scalePadding + i * hour_width - w / 2,
                        centerY + 2 * tickHeight, paint);
            }
        }
    }

    private void drawEventRange(Canvas canvas, Calendar start, Calendar end) {
        paint.setColor(timeColor);
        float markerHeight = ((float) (tickHeight * .7));
        // _end is the same object as end, so the 23:59 change also reaches drawEventEnd.
        Calendar _end = end;
        // An end of exactly midnight is pulled back to 23:59, so the bar does not map to the range
        // start.
        if (_end.get(Calendar.HOUR_OF_DAY) == 0 && _end.get(Calendar.MINUTE) == 0) {
            _end.set(Calendar.HOUR, 23);
            _end.set(Calendar.MINUTE, 59);
        }
        float startX = xForTime(start);
        canvas.drawRect(startX, centerY - 3, xForTime(_end), centerY + markerHeight, paint);
        // A 4 px wide vertical line marks the start and reaches down to the text band.
        canvas.drawRect(startX - 2, centerY - 3, startX + 2, trackHeight - textSize, paint);
        String startTime = formatTime(eventTime.first);
        float sW = paint.measureText(startTime);
        // A label that would pass the right edge is shifted to end at the view's width.
        float sX = startX + sW < viewWidth ? startX : viewWidth - sW;
        canvas.drawText(startTime, sX, centerY + 2 * tickHeight, paint);
    }

    private void drawEventEnd(Canvas canvas, Calendar start, Calendar today, Calendar end) {
        float markerHeight = ((float) (tickHeight * .7));
        // When the event has not ended yet, a bar is drawn from now, or from the start if that is
        // later, up to the end.
        boolean isMoreStart = !end.before(today);
        float endX = xForTime(end);
        float tickY = trackHeight - (markerHeight + centerY);
        if (isMoreStart) {
            float todayX = xForTime(today.before(start) ? start : today);
            canvas.drawRect(todayX - 2, tickY, endX, centerY, paint);
        }
        String endTime = formatTime(eventTime.second);
        float eW = paint.measureText(endTime);
        boolean isStartShiftNeeded = endX + eW < viewWidth;
        canvas.drawText(endTime,
                isStartShiftNeeded ? endX : viewWidth - eW,
                isMoreStart && !isStartShiftNeeded ? tickY - 1 : centerY - 3 - 1, paint);
    }

    private void drawCurrentTimeMarker(Canvas canvas, Calendar today) {
        paint.setColor(currentTimeColor);
        path.rewind();
        float x = xForTime(today);
        // Outlines a 10 px wide cap at the top that narrows to a 2 px stem ending below the centre
        // line at tick depth.
        path.moveTo(x - 5, 0);
        path.lineTo(x + 5, 0);
        path.lineTo(x + 5, 4.8f);
        path.lineTo(x + 1, 8f);
        path.lineTo(x + 1, centerY + tickHeight);
        path.lineTo(x - 1, centerY + tickHeight);
        path.lineTo(x - 1, 8f);
        path.lineTo(x - 5, 4.8f);
        path.close();
        canvas.drawPath(path, paint);
    }

    private float xForTime(Calendar time) {
        // Hours before the range start count as the next day; days are otherwise ignored.
        long hour = time.get(Calendar.HOUR_OF_DAY) - hourRange.first;
        if (time.get(Calendar.HOUR_OF_DAY) < hourRange.first) {
            hour += 24;
        }
        // Example with range 9 to 21, trackWidth 544 and scalePadding 30: 15:30 is 6.5 of 12
        // hours, so x is 294.7 + 30 = 324.7.
        return (hour * 60 * 60 * 1000 + time.get(Calendar.MINUTE) * 60 * 1000) *
                trackWidth / durationMillis + scalePadding;
    }

    public float getScalePadding() {
        return scalePadding;
    }

    private String formatTime(Date time) {
        Calendar today = Calendar.getInstance(TimeZone.getDefault());
        today.setTime(time);
        // Uses the k:mm pattern, a 24-hour clock with an unpadded hour.
        return DateFormat.format("k:mm", time).toString();
    }

    /**
     * Neither this nor setScaleColor calls invalidate, so the change shows at the next redraw.
     */
    public void setHideCurrentTimeIndicator(boolean current) {
        hideCurrentTimeIndicator = current;
    }

    public void setScaleColor(int scaleColor) {
        this.scaleColor = scaleColor;
    }
}
