/*
 * Draws one range-bar thumb, made of its bitmap centred on (centerX, centerY), plus an optional
 * label bubble above it that shows the current value. configure must run before draw or
 * containsPoint, because it creates the paint, the drawables and the hit radius. setValue must
 * also come before any draw that shows the label. press sets a sticky pressedOnce flag and release
 * clears only pressed, so in show-only-when-pressed mode the label stays visible after the first
 * press. The label's text size is refitted to the bubble width on every draw.
 */
package ru.zalvero.ui.widget.rangebar;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.LightingColorFilter;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.TypedValue;
import android.view.View;

class RangeThumb extends View {
    /**
     * Must be a BitmapDrawable, because configure casts it and draw paints its bitmap directly.
     */
    private BitmapDrawable thumbDrawable;
    private float centerY;
    private float centerX;
    /**
     * Bubble radius in whole pixels; a value of zero or less hides the label entirely.
     */
    private int labelRadiusRaw;
    private boolean pressed = false;
    private String mValue;
    /**
     * Reused scratch rect: it first holds the bubble bounds, then the measured text bounds.
     */
    private Rect mBounds = new Rect();
    private float labelOffset;
    private float textPadding;
    private Paint textPaint;
    private float hitRadius;
    private Resources resources;
    private int bitmapWidth;
    private int bitmapHeight;
    private Drawable backgroundDrawable;
    private ColorFilter colorFilter;
    /**
     * Stored divided by density, so fitTextSize can clamp in density-independent units before
     * scaling back.
     */
    private float minTextScale = 8f;
    private float maxTextScale = 24f;
    private float density;
    private boolean showOnlyWhenPressed;
    private boolean pressedOnce = false;
    private com.appyvet.rangebar.IRangeBarFormatter formatter;

    public RangeThumb(Context context) {
        super(context);
    }

    public void setFormatter(com.appyvet.rangebar.IRangeBarFormatter formatter) {
        this.formatter = formatter;
    }

    public void configure(Context context, float thumbCenterY,
                             float labelRadius, int color, int textColor,
                             float minTextScale, float maxTextScale, boolean showOnlyWhenPressed,
                             Drawable backgroundDrawable, Drawable thumbDrawable) {

        this.resources = context.getResources();

        this.backgroundDrawable = backgroundDrawable;
        this.density = getResources().getDisplayMetrics().density;
        // For example, a 24 px maximum on a density-2 screen is stored as 12.
        this.minTextScale = minTextScale / density;
        this.maxTextScale = maxTextScale / density;

        this.showOnlyWhenPressed = showOnlyWhenPressed;

        this.labelOffset = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15,
                this.resources.getDisplayMetrics());

        this.textPadding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 3.5f,
                this.resources.getDisplayMetrics());

        // A radius of -1 selects the 14 dp default.
        if (labelRadius == -1) {
            labelRadius = 14;
        }

        this.labelRadiusRaw = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, labelRadius,
                this.resources.getDisplayMetrics());

        // Only a starting size; fitTextSize replaces it on every draw.
        int textSize = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 15,
                this.resources.getDisplayMetrics());

        this.textPaint = new Paint();
        this.textPaint.setColor(textColor);
        this.textPaint.setAntiAlias(true);
        this.textPaint.setTextSize(textSize);

        this.thumbDrawable = (BitmapDrawable) thumbDrawable;
        this.bitmapWidth = this.thumbDrawable.getIntrinsicWidth();
        this.bitmapHeight = this.thumbDrawable.getIntrinsicHeight();

        // LightingColorFilter multiplies by color and then adds color, which tints the bubble
        // background in draw.
        this.colorFilter = new LightingColorFilter(color, color);
        // The hit radius is the larger of 24 dp converted to pixels and labelRadiusRaw in pixels.
        this.hitRadius = Math.max(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                24,
                this.resources.getDisplayMetrics()), this.labelRadiusRaw);
        this.centerY = (float) thumbCenterY;
    }

    @Override
    public void setX(float centerX) {
        this.centerX = centerX;
    }

    @Override
    public float getX() {
        return this.centerX;
    }

    public void setValue(String value) {
        mValue = value;
    }

    @Override
    public boolean isPressed() {
        return pressed;
    }

    public void press() {
        this.pressed = true;
        this.pressedOnce = true;
    }

    public void setLabelMetrics(float radius, float offset) {
        // Both values are truncated to int, and hitRadius keeps the value computed in configure.
        labelOffset = (int) offset;
        labelRadiusRaw = (int) radius;

        invalidate();
    }

    public void release() {
        this.pressed = false;
    }

    public boolean containsPoint(final float x, final float y) {
        // Tests a square rather than a circle, centred labelOffset above the thumb centre. With
        // centerY 100, labelOffset 30 and hitRadius 48, y is accepted from 22 to 118.
        return (Math.abs(x - this.centerX) <= this.hitRadius)
                && (Math.abs(y - this.centerY + this.labelOffset) <= this.hitRadius);
    }

    @Override
    public void draw(final Canvas canvas) {
        // Integer division of the bitmap size can shift an odd-sized bitmap half a pixel left or
        // up.
        canvas.drawBitmap(this.thumbDrawable.getBitmap(),
                this.centerX - (this.bitmapWidth / 2),
                this.centerY - (this.bitmapHeight / 2),
                null);

        if (labelRadiusRaw > 0 && (pressedOnce || !showOnlyWhenPressed)) {

            int xOffset = (int) this.centerX;
            // The bubble spans 2r up from labelOffset above the centre. With centerX 200, centerY
            // 100, r 28 and offset 30, the bounds are (172, 14, 228, 70).
            int yOffset = (int) this.centerY + (-(labelRadiusRaw) * 2) - (int) labelOffset;

            mBounds.set(xOffset - labelRadiusRaw, yOffset, xOffset + labelRadiusRaw,
                    (int) this.centerY - (int) labelOffset);

            backgroundDrawable.setBounds(mBounds);

            String text = mValue;
            // Pad single-character values so the text size is fitted to at least two characters
            String _textForBoundsCalculation = text;
            while (_textForBoundsCalculation.length() < 2) {
                _textForBoundsCalculation += mValue.substring(0, 1);
            }

            // The formatter is applied to both strings, so the fitted size matches what is
            // actually drawn.
            if (formatter != null) {
                text = formatter.format(text);

                _textForBoundsCalculation = formatter.format(_textForBoundsCalculation);
            }
            fitTextSize(textPaint, _textForBoundsCalculation, mBounds.width());

            // The drawable already holds its own copy of the bubble bounds from setBounds, so
            // overwriting mBounds here leaves the background in place.
            textPaint.getTextBounds(_textForBoundsCalculation, 0, _textForBoundsCalculation.length(), mBounds);
            textPaint.setTextAlign(Paint.Align.CENTER);

            this.backgroundDrawable.setColorFilter(this.colorFilter);
            this.backgroundDrawable.draw(canvas);

            // The baseline sits at the bubble's vertical middle, nudged down by textPadding. For
            // example, 100 - 28 - 30 + 7 = 49, within a bubble running from 14 to 70.
            canvas.drawText(text, centerX,
                    centerY - labelRadiusRaw - labelOffset + textPadding, textPaint);
        }
        super.draw(canvas);
    }

    private void fitTextSize(Paint paint, String reference, float maxWidth) {
        float testTextSize = 10.0f;
        paint.setTextSize(testTextSize);
        // Text width grows linearly with size, so the size that fills maxWidth is 10 × maxWidth /
        // measured width; the factor 8 instead of 10 aims for 80% of that. With maxWidth 56, a
        // measured width of 20 and density 2, this gives 8 × 56 / 20 / 2 = 11.2.
        float desiredWidth = 8.0f * maxWidth / paint.measureText(reference) / density;

        if (desiredWidth < minTextScale) {
            desiredWidth = minTextScale;
        } else if (desiredWidth > maxTextScale) {
            desiredWidth = maxTextScale;
        }

        paint.setTextSize(desiredWidth * density);
    }

    public int getMaxWidth() {
        // Returns the wider of the bubble background and the thumb bitmap, using intrinsic sizes.
        int backgroundDrawableWidth = this.backgroundDrawable.getIntrinsicWidth();
        return backgroundDrawableWidth > this.bitmapWidth
                ? backgroundDrawableWidth
                : this.bitmapWidth;
    }
}
